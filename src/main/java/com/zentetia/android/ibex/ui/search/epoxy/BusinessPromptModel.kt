/*
 * Epoxy model for a prompt that offers to subscribe to a dealer, with both texts built from the
 * dealer name. Binding shows the message and hides the animation view. Tapping the yes button
 * calls the supplied click listener, then swaps the message for the animation view, which reports
 * to the supplied animator listener. Unbinding detaches the animator and button listeners before
 * the view is reused.
 */
package com.zentetia.android.ibex.ui.search.epoxy

import android.animation.Animator
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.PromptSubscribeDealerBinding

abstract class BusinessPromptModel : EpoxyModelWithHolder<BusinessPromptModel.Holder>() {

    @EpoxyAttribute
    lateinit var dealerName: String

    @EpoxyAttribute
    lateinit var clickListener: View.OnClickListener

    @EpoxyAttribute
    lateinit var animationListener: Animator.AnimatorListener

    override fun bind(holder: Holder) {
        with(holder.layout) {
            // Visibility is reset on every bind, because a recycled view may still be in the state
            // the yes tap left it in.
            messageContainer.visibility = View.VISIBLE
            animationView.visibility = View.GONE
            title.text =
                root.context.getString(R.string.subscribe_to_dealer, dealerName)
            description.text =
                root.context.getString(R.string.get_notified_when_store_has_a_new_catalog, dealerName)

            yesBtn.setOnClickListener {
                clickListener.onClick(it)
                // INVISIBLE rather than GONE keeps the container's space in the layout while the
                // animation view is shown.
                messageContainer.visibility = View.INVISIBLE
                animationView.visibility = View.VISIBLE
            }
            // This listener is added on each bind and removed in unbind, so listeners don't pile
            // up on a reused view.
            animationView.addAnimatorListener(animationListener)
        }
    }


    override fun unbind(holder: Holder) {
        with(holder.layout) {
            animationView.removeAnimatorListener(animationListener)
            yesBtn.setOnClickListener(null)
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var layout: PromptSubscribeDealerBinding

        override fun bindView(itemView: View) {
            layout = PromptSubscribeDealerBinding.bind(itemView)
        }
    }
}
