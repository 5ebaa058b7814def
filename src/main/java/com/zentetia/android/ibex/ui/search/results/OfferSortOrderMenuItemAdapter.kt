/*
 * Renders sort-order options as text rows in a popup list. ArrayAdapter inflates or reuses the row
 * layout, and getView binds it and sets the label and text color. Only the selected item gets a
 * trailing checkmark, which is tinted to match the text.
 */
package com.zentetia.android.ibex.ui.search.results

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.PopupMenuItemLayoutBinding

class OfferSortOrderMenuItemAdapter(context: Context, list: MutableList<OfferSortOrderMenuItem>) : ArrayAdapter<OfferSortOrderMenuItem>(context, R.layout.popup_menu_item_layout, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return PopupMenuItemLayoutBinding.bind(super.getView(position, convertView, parent)).apply {
            getItem(position)?.let {
                val textColor = ResourcesCompat.getColor(root.resources, R.color.text, null)
                root.text = it.text
                root.setTextColor(textColor)
                // Drawables passed here need bounds set beforehand, which the checkmark getter
                // supplies; passing null also clears a checkmark left on a recycled row.
                root.setCompoundDrawables(null, null, if (it.isSelected) checkmark else null, null)
                // Index 2 is the right-hand drawable, which is null on unselected rows, so the
                // tint is skipped there.
                root.compoundDrawables[2]?.colorFilter = PorterDuffColorFilter(textColor, PorterDuff.Mode.MULTIPLY)
            }

        }.root
    }

    private val checkmark: Drawable?
        get() {
            val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_check_24)
            // Scales the intrinsic size to 90 percent with truncation, so for example 48 px
            // becomes 43 px.
            drawable?.setBounds(0, 0, (drawable.intrinsicWidth * .9).toInt(), (drawable.intrinsicHeight * .9).toInt())
            return drawable
        }
}
