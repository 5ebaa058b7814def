/*
 * Epoxy model for a conversion survey card: it formats a question around the brand name, colours
 * and underlines the '*'-marked part, and wires the yes, no and dismiss buttons to the supplied
 * listeners. Epoxy calls Holder.bindView to attach the view binding, then bind with the model's
 * current attributes.
 */
package com.zentetia.android.ibex.ui.home.epoxy.models

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.PublicationConversionSurveyLayoutBinding

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass(layout = R.layout.publication_conversion_survey_layout)
abstract class PublicationConversionSurveyModel :
    EpoxyModelWithHolder<PublicationConversionSurveyModel.Holder>() {

    /**
     * ARGB colour for the highlighted span; the default 0 is fully transparent.
     */
    @EpoxyAttribute
    @JvmField
    var brandColor = 0

    /**
     * Must be set before bind, because it is substituted into the question string.
     */
    @EpoxyAttribute
    lateinit var brandName: String

    /**
     * Excluded from equality, so fresh listener instances alone do not mark the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var yesListener: View.OnClickListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var noListener: View.OnClickListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var dismissListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        val layout = holder.layout

        val context = layout.root.context

        val question = context.getString(R.string.conversion_survey_question, brandName)
        // The highlighted part is wrapped in '*' markers; after removing them the
        // span ends one position before the closing marker's original index.
        val startPos =
            question.indexOfFirst { it == '*' }
        // For "Try *X* now" the markers sit at 4 and 6, giving the span 4 until 5, which is "X" in
        // the stripped text; the question is expected to contain exactly one pair of markers.
        val endPos =
            question.indexOfLast { it == '*' } - 1

        val spannableString = SpannableStringBuilder(question.replace("*", ""))
        spannableString.setSpan(
            ForegroundColorSpan(brandColor),
            startPos,
            endPos,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(UnderlineSpan(), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        layout.surveyQuestion.text = spannableString
        // A null listener clears any click handler left on the recycled view from an earlier
        // binding.
        layout.surveyYes.setOnClickListener(yesListener)
        layout.surveyNo.setOnClickListener(noListener)
        layout.surveyDismiss.setOnClickListener(dismissListener)
    }

    class Holder : EpoxyHolder() {
        lateinit var layout: PublicationConversionSurveyLayoutBinding

        /**
         * Runs when Epoxy creates the view, before any bind on this holder.
         */
        override fun bindView(itemView: View) {
            layout = PublicationConversionSurveyLayoutBinding.bind(itemView)
        }
    }
}
