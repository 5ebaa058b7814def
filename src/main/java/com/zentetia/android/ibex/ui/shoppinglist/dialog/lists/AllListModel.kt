/*
 * Renders one shopping list row in an Epoxy list: bind copies the attributes into the view
 * binding, bolds the text when the row is selected, and picks the owner and delete labels by
 * ownership. With swiping enabled, a fully opened swipe fires the delete button's click, so
 * deleteListener runs either way. unbind clears the listeners that bind set.
 */
package com.zentetia.android.ibex.ui.shoppinglist.dialog.lists

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.ShoppinglistListLayoutBinding
import com.zentetia.android.ibex.widgets.SwipeLayout

@EpoxyModelClass
abstract class AllListModel : EpoxyModelWithHolder<AllListModel.Holder>() {

    @EpoxyAttribute
    @JvmField
    var isOwned = true

    @EpoxyAttribute
    @JvmField
    var isSwipeEnabled = false

    @EpoxyAttribute
    @JvmField
    var isSelected = false

    @EpoxyAttribute
    lateinit var listId: String

    @EpoxyAttribute
    lateinit var name: String

    @EpoxyAttribute
    lateinit var owner: String

    @EpoxyAttribute
    lateinit var count: String

    /**
     * Excluded from the model's hashing and equality, so a new listener instance alone does not
     * count as a change; deleteListener is treated the same way.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var deleteListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        holder.layout.shoppinglistName.text = name
        holder.layout.shoppinglistName.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        holder.layout.shoppinglistCount.text = count
        holder.layout.shoppinglistCount.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        holder.layout.shoppinglistOwner.text = getOwnerText(holder.layout.shoppinglistCount.context, owner)
        holder.layout.shoppinglistOwner.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // The owner line shows only when isOwned is false, which is also when the delete button
        // reads unfollow.
        holder.layout.shoppinglistOwner.visibility = if (!isOwned) View.VISIBLE else View.GONE

        holder.layout.itemDelete.text =
                if (isOwned) holder.layout.itemDelete.context.getString(R.string.delete)
                else holder.layout.itemDelete.context.getString(R.string.unfollow)

        holder.layout.itemSwipeLayout.setEnabledSwipe(isSwipeEnabled)
        // Holders are recycled, so any swipe left open by a previously bound row is closed before
        // reuse.
        holder.layout.itemSwipeLayout.close(false)

        holder.layout.itemDelete.setOnClickListener(if (isSwipeEnabled) deleteListener else null)

        holder.layout.itemSwipeLayout.setOnActionsListener(if (isSwipeEnabled) object : SwipeLayout.SwipeActionsListener {

            override fun onOpen(position: Int, fullyOpened: Boolean) {
                // Only a full open acts, and it calls the delete button's click, which runs
                // deleteListener.
                if (fullyOpened)
                    holder.layout.itemDelete.callOnClick()
            }

            override fun onClose() {
            }
        } else null)

        holder.layout.itemLayout.setOnClickListener(clickListener)
    }

    override fun unbind(holder: Holder) {
        holder.layout.itemLayout.setOnClickListener(null)
        holder.layout.itemDelete.setOnClickListener(null)
        holder.layout.itemSwipeLayout.setOnActionsListener(null)
    }

    private fun getOwnerText(context: Context, owner: String): String = if (owner.startsWith("account+") && owner.endsWith("@company.example")) {
        // lists owned by a service account get a generic shared label
        context.getString(R.string.shared_shopping_list)
    } else {
        context.getString(R.string.shared_by, owner)
    }

    /**
     * bindView creates the binding from the item view, so layout is uninitialised until then.
     */
    class Holder : EpoxyHolder() {
        lateinit var layout: ShoppinglistListLayoutBinding
        override fun bindView(itemView: View) {
            layout = ShoppinglistListLayoutBinding.bind(itemView)
        }
    }
}
