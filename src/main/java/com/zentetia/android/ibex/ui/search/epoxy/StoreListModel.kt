/*
 * Epoxy model for a selectable store row with a title, a logo and a checkbox image chosen from
 * isChecked. Glide loads the logo from the logo string with a cross-fade. The whole row carries
 * the click listener. bind keeps the RequestManager it creates, so unbind can clear that image
 * load before the view is reused.
 */
package com.zentetia.android.ibex.ui.search.epoxy

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.StoreListElementLayoutBinding

abstract class StoreListModel : EpoxyModelWithHolder<StoreListModel.Holder>() {

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var logo: String

    @EpoxyAttribute
    lateinit var clickListener: View.OnClickListener

    @EpoxyAttribute
    @JvmField
    var isChecked: Boolean = false

    /**
     * This is set on each bind and stays null before the first one. If it is null, the ?. in
     * unbind skips clearing.
     */
    private var requestManager: RequestManager? = null

    override fun bind(holder: Holder) {
        holder.layout.text.text = title
        holder.layout.root.setOnClickListener(clickListener)
        // The checked state is shown by swapping between two drawables, not through a checkable
        // widget state.
        holder.layout.checkBox.setImageDrawable(
            ResourcesCompat.getDrawable(
                holder.layout.checkBox.resources,
                if (isChecked) R.drawable.ic_checkbox_check
                else R.drawable.ic_checkbox_uncheck, null
            )
        )
        setupLogo(holder)
    }

    private fun setupLogo(holder: Holder) {
        requestManager = Glide.with(holder.layout.image.context)
        requestManager?.load(logo)
            ?.transition(DrawableTransitionOptions.withCrossFade())
            ?.into(holder.layout.image)
    }

    override fun unbind(holder: Holder) {
        // Clearing cancels a load still in flight and releases the image, so a reused view doesn't
        // later receive an earlier store's logo.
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
