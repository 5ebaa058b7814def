/*
 * Shows one row of a store list in an Epoxy list: the title, a checked or unchecked checkbox icon,
 * and a logo loaded by Glide over a background tinted with the brand colour. Epoxy calls bind when
 * the row is shown and unbind when it is recycled. unbind clears the Glide load and click listener
 * that bind set, so a reused holder shows no old logo and fires no old handler.
 */
package com.norvera.android.norvera.search.models

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.garneLor.garneLor.R
import com.norvera.android.norvera.databinding.StoreListElementLayoutBinding

abstract class StoreListModel : EpoxyModelWithHolder<StoreListModel.Holder>() {

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var logo: String

    @EpoxyAttribute
    lateinit var clickListener: View.OnClickListener

    @EpoxyAttribute
    var isChecked: Boolean = false

    /**
     * Set as the colour of the logo container's background. The default 0 is fully transparent
     * ARGB.
     */
    @EpoxyAttribute
    var brandColor: Int = 0

    /**
     * Kept from setupLogo so that unbind can clear the load on the same image view.
     */
    private var requestManager: RequestManager? = null

    override fun bind(holder: Holder) {
        holder.layout.text.text = title
        holder.layout.root.setOnClickListener(clickListener)
        val res = holder.layout.checkBox.resources

        val drawableRes = if (isChecked) {
            R.drawable.ic_checkbox_check
        } else {
            R.drawable.ic_checkbox_uncheck
        }
        val drawable = ResourcesCompat.getDrawable(res, drawableRes, null)
        holder.layout.checkBox.setImageDrawable(drawable)
        setupLogo(holder)
    }

    private fun setupLogo(holder: Holder) {
        // mutate gives this view its own drawable state, so tinting it does not recolour other
        // views that use the same background resource. Background types other than the three below
        // keep their colour.
        val drawable = holder.layout.imageContainer.background.mutate()
        when (drawable) {
            is ShapeDrawable -> drawable.paint.color = brandColor
            is GradientDrawable -> drawable.setColor(brandColor)
            is ColorDrawable -> drawable.color = brandColor
        }
        requestManager = Glide.with(holder.layout.image.context)
        requestManager?.load(logo)?.transition(DrawableTransitionOptions.withCrossFade())?.into(holder.layout.image)
    }

    override fun unbind(holder: Holder) {
        requestManager?.clear(holder.layout.image)
        holder.layout.root.setOnClickListener(null)
    }

    class Holder : EpoxyHolder() {
        lateinit var layout: StoreListElementLayoutBinding
        override fun bindView(itemView: View) {
            layout = StoreListElementLayoutBinding.bind(itemView)
        }
    }
}
