/*
 * Epoxy model for one selectable business card in the onboarding grid. bind sets the title and
 * click listener, picks a selected or unselected rounded background and loads imgPath into the
 * image view with a cross-fade. It keeps the Glide request manager in a field so that unbind can
 * cancel that same load and drop the listener, leaving a recycled view with neither. Holder
 * creates the view binding once per item view, and bind and unbind both read it.
 */
package com.zentetia.android.ibex.ui.onboard

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.OnboardBusinessCardBinding

abstract class FavoriteCardModel : EpoxyModelWithHolder<FavoriteCardModel.Holder>() {

    /**
     * imgPath and imgTitle must be set before bind; reading either one unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imgPath: String
    lateinit var imgTitle: String
    @JvmField
    var selection: Boolean = false

    @JvmField
    var clickListener: View.OnClickListener? = null

    /**
     * Set in bind and read in unbind. If unbind runs before any bind, it is null and no image
     * request is cleared.
     */
    private var requestManager: RequestManager? = null

    override fun bind(holder: Holder) {
        holder.layout.logoName.text = imgTitle

        holder.layout.imgStore.context.let { context ->
            requestManager = Glide.with(context)

            holder.layout.root.setOnClickListener(clickListener)

            // The background is chosen again on every bind, so a recycled view takes the current
            // selection and not the one from its previous item.
            holder.layout.imgStore.background =
                if (selection) {
                    AppCompatResources.getDrawable(context, R.drawable.store_background_rounded_selected)
                } else {
                    AppCompatResources.getDrawable(context, R.drawable.store_background_rounded_unselected)
                }
            requestManager?.load(imgPath)
                ?.transition(DrawableTransitionOptions.withCrossFade())
                ?.into(holder.layout.imgStore)

        }
    }

    override fun unbind(holder: Holder) {
        requestManager?.clear(holder.layout.imgStore)
        holder.layout.root.setOnClickListener(null)
    }

    /**
     * Makes Epoxy save and restore this card's view state as it is recycled or rebuilt.
     */
    override fun shouldSaveViewState(): Boolean = true

    class Holder : EpoxyHolder() {
        lateinit var layout: OnboardBusinessCardBinding

        override fun bindView(itemView: View) {
            layout = OnboardBusinessCardBinding.bind(itemView)
        }
    }
}
