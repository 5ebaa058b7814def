/*
 * Binds one store row that is drawn either as a flat list row or as an outlined, elevated, rounded
 * card. bind first fills the dealer, street, distance and zip code, and shows the opening state,
 * icon and hours only when a store state is present. It then styles the card from showAsCard:
 * stroke width, side padding, elevation, corner radius and left margin. Each branch sets every one
 * of these values, so a view reused from the other mode is fully reset. unbind only detaches the
 * click listener.
 */
package com.zentetia.android.ibex.ui.epoxycommon.models

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.blankj.utilcode.util.ConvertUtils
import com.garneLor.garneLor.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.zentetia.android.ibex.databinding.StoreCardLayoutBinding
import com.zentetia.android.ibex.model.StoreState
import com.norvera.android.sdk.model.Branding

@EpoxyModelClass(layout = R.layout.store_card_layout)
abstract class StoreCardModel : EpoxyModelWithHolder<StoreCardModel.Holder>() {

    @EpoxyAttribute
    @JvmField
    var showAsCard: Boolean = false


    @EpoxyAttribute
    @JvmField
    var showDealerLabel: Boolean = true

    /**
     * Left out of the change hash, so a new branding value alone does not trigger a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var dealerBranding: Branding

    @EpoxyAttribute
    lateinit var street: String

    @EpoxyAttribute
    lateinit var distance: String

    @EpoxyAttribute
    lateinit var zipCode: String

    /**
     * A null state hides the open-state text, icon and hours views.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var storeState: StoreState? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        // The street is bold exactly when the dealer label is hidden.
        val showOpeningHours = !showDealerLabel
        val hasStoreState = storeState != null

        holder.layout.apply {
            cardStoreDealer.apply {
                setDealer(dealerBranding, 255)
                isVisible = showDealerLabel
            }
            cardStoreStreet.apply {
                text = street
                // Builds the style from the current typeface so its family is kept and only the
                // weight changes.
                typeface = Typeface.create(typeface, if (showOpeningHours) Typeface.BOLD else Typeface.NORMAL)
            }
            cardStoreDistance.text = distance
            cardStoreZipcode.text = zipCode
            // isInvisible keeps the views' space, so rows with and without a state have the same
            // layout.
            cardStoreOpenState.isInvisible = !hasStoreState
            cardStoreIcon.isInvisible = !hasStoreState

            cardStoreOpenHours.isInvisible = !hasStoreState
            // Kotlin can't smart-cast a mutable property, so the null check is repeated with !!
            // inside the branch.
            if (storeState != null) {
                cardStoreOpenState.setState(storeState!!)
                // Tints the icon with the text color that setState has just applied, so it must
                // run after that call.
                cardStoreIcon.setColorFilter(cardStoreOpenState.currentTextColor)
                cardStoreOpenHours.setState(storeState!!)
            }
        }

        val context = holder.layout.root.context

        // Gives card mode a 1 dp outline and the flat row no outline.
        holder.layout.cardView.strokeWidth = ConvertUtils.dp2px(if (showAsCard) 1F else 0F)

        // Vertical padding is always 7 dp, which is 14 px at a density of 2. Horizontal padding is
        // 7 dp in card mode and 0 otherwise.
        val padding = ConvertUtils.dp2px(7F)
        holder.layout.cardLayout.setPadding(
                if (showAsCard) padding else 0,
                padding,
                if (showAsCard) padding else 0,
                padding
        )

        if (showAsCard) {
            // Take the elevation from a card styled with the app's card style
            val elevation = MaterialCardView(ContextThemeWrapper(context, R.style.Widget_CardStyle), null, 0).cardElevation
            holder.layout.cardView.setCardElevation(elevation)

            val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.card_corner_radius)
            // Rounds all four corners to the card corner radius from the app's resources.
            holder.layout.cardView.shapeAppearanceModel = holder.layout.cardView.shapeAppearanceModel
                    .toBuilder().setAllCorners(CornerFamily.ROUNDED, cornerRadius.toFloat())
                    .build()
        } else {
            holder.layout.cardView.setCardElevation(0F)
            // Makes the corners square again, in case the view was last bound in card mode.
            holder.layout.cardView.shapeAppearanceModel = holder.layout.cardView.shapeAppearanceModel
                    .toBuilder().setAllCornerSizes(0F)
                    .build()
        }

        (holder.layout.cardView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Only the left margin is changed. The right margin keeps whatever value the layout
            // gives it.
            leftMargin = if (showAsCard) {
                context.resources.getDimensionPixelSize(R.dimen.discovery_horizontal_padding)
            } else {
                0
            }
        }

        // A null listener removes any listener left on a recycled view.
        holder.layout.cardView.setOnClickListener(clickListener)
    }

    override fun unbind(holder: Holder) {
        holder.layout.apply {
            cardView.setOnClickListener(null)
        }
    }


    class Holder : EpoxyHolder() {
        lateinit var layout: StoreCardLayoutBinding
        override fun bindView(itemView: View) {
            layout = StoreCardLayoutBinding.bind(itemView)
        }
    }
}
