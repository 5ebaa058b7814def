/*
 * Renders one catalog tile in an Epoxy list, showing its label, validity duration, read tick and
 * cover image. bind fills the views, dims read catalogs, starts a Glide image load and attaches
 * the click listener. unbind removes the listener and clears that image request. Holder inflates
 * the view binding once per item view. bind must run before unbind, because the request manager
 * that unbind uses is only assigned in bind.
 */
package com.zentetia.android.ibex.ui.storedetails.epoxy

import android.view.View
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.GlideApp
import com.zentetia.android.ibex.databinding.StoreDetailsCatalogLayoutBinding
import com.zentetia.android.ibex.utils.DurationState
import com.zentetia.android.ibex.utils.glidetransformations.CropTransformation

@EpoxyModelClass(layout = R.layout.store_details_catalog_layout)
abstract class CatalogModel : EpoxyModelWithHolder<CatalogModel.Holder>() {

    @EpoxyAttribute
    lateinit var label: String
    @EpoxyAttribute
    lateinit var imageUrl: String
    @EpoxyAttribute
    @JvmField
    var clickListener: View.OnClickListener? = null
    @EpoxyAttribute
    @JvmField
    var isRead: Boolean = false
    @EpoxyAttribute
    lateinit var validity: DurationState

    /**
     * Kept from bind so unbind can clear the same request, and reading it before any bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var requestManager: RequestManager


    override fun bind(holder: Holder) {
        // Read catalogs are drawn at 60% opacity on the image, label and duration, and unread ones
        // at full opacity.
        val colorValue = if (isRead) 0.6f else 1.0f
        holder.layout.catalogLabel.text = label
        // An empty label hides the label view instead of leaving a blank line.
        holder.layout.catalogLabel.isVisible = label.isNotEmpty()
        holder.layout.catalogDuration.setDuration(validity)
        holder.layout.catalogTick.isVisible = isRead == true
        holder.layout.catalogImage.alpha = colorValue
        holder.layout.catalogLabel.alpha = colorValue
        holder.layout.catalogDuration.alpha = colorValue
        requestManager = GlideApp.with(holder.layout.catalogImage.context)
        // The crop keeps the top part of the image and uses the view's width and height as they
        // are at bind time, followed by a 200 ms cross-fade.
        requestManager.load(imageUrl)
            .transform(
                CropTransformation(
                    holder.layout.catalogImage.width,
                    holder.layout.catalogImage.height,
                    CropTransformation.CropType.TOP
                )
            )
            .transition(DrawableTransitionOptions.withCrossFade(200))
            .into(holder.layout.catalogImage)
        holder.layout.catalogLayout.setOnClickListener(clickListener)
    }

    override fun unbind(holder: Holder) {
        holder.layout.catalogLayout.setOnClickListener(null)
        // Clearing cancels a pending load and releases the image, so a recycled view does not
        // receive this tile's picture later.
        requestManager.clear(holder.layout.catalogImage)
    }

    class Holder : EpoxyHolder() {
        /**
         * Assigned in bindView, which Epoxy calls when the holder's view is created and before
         * bind.
         */
        lateinit var layout: StoreDetailsCatalogLayoutBinding
        override fun bindView(itemView: View) {
            layout = StoreDetailsCatalogLayoutBinding.bind(itemView)
        }
    }
}
