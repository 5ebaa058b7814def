package com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zentetia.android.ibex.databinding.SubscriptionDialogItemLayoutBinding

abstract class ItemModel : EpoxyModelWithHolder<ItemModel.Holder>() {
    //attributes set on the model and bound to the layout
    @EpoxyAttribute
    lateinit var clickListener: View.OnClickListener

    @EpoxyAttribute
    @JvmField
    var isSelected = false

    @EpoxyAttribute
    lateinit var name: String


    /**
     * Every attribute is applied on each bind because holders are reused across items.
     */
    override fun bind(holder: Holder) {
        holder.layout.text = name
        holder.layout.setSelected(isSelected)
        holder.layout.setClickListener(clickListener)
    }

    /**
     * Clearing the listener stops a recycled view from firing the previous item's click handler.
     */
    override fun unbind(holder: Holder) {
        //on unbind, remove clickListener
        holder.layout.setClickListener(null)
    }

    class Holder : EpoxyHolder() {
        //initialized in bindView function
        lateinit var layout: SubscriptionDialogItemLayoutBinding
        //bind layout to item view
        override fun bindView(itemView: View) {
            // The binding is created once per item view and reused on every bind.
            layout = SubscriptionDialogItemLayoutBinding.bind(itemView)
        }
    }
}
