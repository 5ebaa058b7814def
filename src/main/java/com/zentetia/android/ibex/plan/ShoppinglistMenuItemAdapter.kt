/*
 * Draws ShoppinglistMenuItem rows through an ArrayAdapter and builds the fixed menu for a shopping
 * list. getView lets ArrayAdapter inflate or reuse the row, binds it, then restyles its root text
 * view with the item's label, color, enabled state and a scaled left icon tinted to match.
 * getShoppinglistMenus returns five entries in a fixed order; the caller's flags decide some icons
 * and labels and which entries are enabled.
 */
package com.zentetia.android.ibex.plan

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.ShoppinglistMenuItemLayoutBinding

class ShoppinglistMenuItemAdapter(context: Context, resource: Int, list: List<ShoppinglistMenuItem>):
ArrayAdapter<ShoppinglistMenuItem>(context, resource, list){

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // super.getView fills the row with the item's toString text, which is overwritten below.
        // That requires resource to be a layout whose root is the TextView the binding exposes as
        // root.
        val view: View = super.getView(position, convertView, parent)
        val binding = ShoppinglistMenuItemLayoutBinding.bind(view)
        getItem(position)?.let {item->
            binding.root.apply {
                val textColor = ResourcesCompat.getColor(resources, item.color, null)
                text = resources.getString(item.textRes)
                setTextColor(textColor)
                // setCompoundDrawables keeps the reduced bounds from getLeftDrawable, unlike the
                // intrinsic-bounds variant.
                setCompoundDrawables(getLeftDrawable(item.drawableRes), null, null, null)
                compoundDrawables[0].apply {
                    // MULTIPLY blends the icon's pixels with the text color, so icon and label
                    // share one tint per entry.
                    colorFilter = PorterDuffColorFilter(textColor, PorterDuff.Mode.MULTIPLY)
                }
                isEnabled = item.isEnabled
                // A disabled entry is drawn at half opacity as well as made non-interactive.
                alpha = if (item.isEnabled) 1f else 0.5f
            }
        }
        return binding.root
    }

    private fun getLeftDrawable(@DrawableRes drawableRes: Int): Drawable? {
        return ContextCompat.getDrawable(context, drawableRes)?.apply {
            // Bounds shrink to 80% of intrinsic size and truncate to whole pixels, so a 24px icon
            // becomes 19px (19.2).
            val scaleFactor = 0.8
            this.setBounds(
                0,
                0,
                (intrinsicWidth * scaleFactor).toInt(),
                (intrinsicHeight * scaleFactor).toInt()
            )
        }
    }
}

/**
 * The result always holds five entries in this order: rename, switch checkmark, remove expired,
 * empty list, delete or unfollow. Only the last three can be disabled.
 */
fun getShoppinglistMenus(
    checkmarkPosition: CheckmarkPosition,
    removeAllEnabled: Boolean,
    removeExpiredEnabled: Boolean,
    deleteEnabled: Boolean,
    isOwnList: Boolean,
): List<ShoppinglistMenuItem> {
    return listOf(
        ShoppinglistMenuItem(R.string.rename, R.drawable.ic_pencil_alt_solid, ShoppinglistMenuItemAction.RenameList),
        ShoppinglistMenuItem(
            R.string.switch_check_mark,
            when (checkmarkPosition) {
                CheckmarkPosition.Left -> R.drawable.ic_arrow_to_right_regular
                CheckmarkPosition.Right -> R.drawable.ic_arrow_to_left_regular
            },
            ShoppinglistMenuItemAction.SwitchCheckmark
        ),
        ShoppinglistMenuItem(
            R.string.remove_expired_items,
            R.drawable.ic_times_circle_regular,
            ShoppinglistMenuItemAction.RemoveExpired,
            isEnabled = removeExpiredEnabled
        ),
        ShoppinglistMenuItem(
            R.string.empty_list,
            R.drawable.ic_minus_circle_regular,
            ShoppinglistMenuItemAction.RemoveAll,
            isEnabled = removeAllEnabled
        ),
        ShoppinglistMenuItem(
            if (isOwnList) R.string.delete_shopping_list else R.string.unfollow_list,
            if (isOwnList) R.drawable.ic_trash_alt_solid else R.drawable.ic_user_slash_solid,
            ShoppinglistMenuItemAction.DeleteList,
            R.color.color_3,
            deleteEnabled
        ),
    )
}
