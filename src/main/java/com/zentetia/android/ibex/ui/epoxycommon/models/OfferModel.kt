/*
 * Binds one offer tile in an Epoxy list. bind loads the offer image with Glide, fills the title,
 * price, dealer and quantity text, shows or hides the dealer label, add shortcut, new badge and
 * quantity row, and attaches the click, long-click and add listeners. unbind removes those
 * listeners and cancels the image request that bind started. unbind depends on the Glide manager
 * stored by bind, so it must run after bind on the same model. The holder creates the view binding
 * once for each item view.
 */
package com.zentetia.android.ibex.ui.epoxycommon.models

import android.view.View
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.GlideApp
import com.zentetia.android.ibex.databinding.OfferLayoutBinding
import com.zentetia.android.ibex.utils.DurationState
import com.zentetia.android.ibex.utils.glidetransformations.CropTransformation
import com.norvera.android.materialcolorcreator.MaterialColor

@EpoxyModelClass(layout = R.layout.offer_layout)
abstract class OfferModel : EpoxyModelWithHolder<OfferModel.Holder>() {
    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var brandName: String

    @EpoxyAttribute
    lateinit var brandColor: MaterialColor

    @EpoxyAttribute
    lateinit var imageUrl: String

    @EpoxyAttribute
    lateinit var price: String

    /**
     * DoNotHash keeps this value out of the hash Epoxy uses to spot changed models, so a new value
     * alone does not force a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var durationState: DurationState

    @EpoxyAttribute
    @JvmField
    var showDealerLabel: Boolean = true

    @EpoxyAttribute
    @JvmField
    var showAddShortcut: Boolean = false

    @EpoxyAttribute
    @JvmField
    var showNewBadge: Boolean = false

    @EpoxyAttribute
    lateinit var quantityAndUnitPrice: String

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var longClickListener: View.OnLongClickListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var addListener: View.OnClickListener? = null

    /**
     * Assigned in bind and read in unbind, which would throw if unbind ran before any bind.
     */
    private lateinit var requestManager: RequestManager

    override fun bind(holder: Holder) {
        // Takes the context from the image view, so the request is tied to the screen that shows
        // the tile.
        requestManager = GlideApp.with(holder.layout.offerImage.context)
        requestManager
                .load(imageUrl)
                .apply(RequestOptions().transform(CropTransformation()))
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .into(holder.layout.offerImage)

        holder.layout.apply {
            offerHeading.text = title
            offerPrice.setPrice(price, durationState, 255)
            offerDealer.setDealer(brandName, brandColor, 255)
            // Hides the dealer label without affecting the text set on the line above.
            offerDealer.isVisible = showDealerLabel

            offerQuantityAndUnitPrice.apply {
                text = quantityAndUnitPrice
                // An empty string hides the whole row instead of leaving a blank line.
                isVisible = quantityAndUnitPrice.isNotEmpty()
            }

            offerAddToShoppinglist.isVisible = showAddShortcut
            offerNewBadge.isVisible = showNewBadge
            // A null listener clears any listener left on a recycled view by an earlier model.
            offerModel.setOnClickListener(clickListener)
            offerModel.setOnLongClickListener(longClickListener)
            offerAddToShoppinglist.setOnClickListener(addListener)
        }
    }

    /**
     * Detaches the listeners so a recycled view can't call back into this model, and clears the
     * image view so an unfinished load can't fill it after reuse.
     */
    override fun unbind(holder: Holder) {
        holder.layout.apply {
            offerModel.setOnClickListener(null)
            offerModel.setOnLongClickListener(null)
            offerAddToShoppinglist.setOnClickListener(null)
            // Uses the manager saved in bind, so the request it started is the one cancelled.
            requestManager.clear(offerImage)
        }
    }


    class Holder : EpoxyHolder() {
        lateinit var layout: OfferLayoutBinding
        /**
         * Runs once per item view, so the binding is created once and reused each time the view is
         * rebound.
         */
        override fun bindView(itemView: View) {
            layout = OfferLayoutBinding.bind(itemView)
        }
    }
}
