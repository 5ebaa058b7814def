/*
 * Epoxy model for a swipeable search row. The row has a text with a tinted, shrunken start icon, a
 * tinted end button, and a swipe menu with a delete action and an optional alert action. The
 * hiddenMenuWithAlertOption flag picks the mode. When it is false, the swipe background is the
 * error color, the alert action is gone, and a continuous swipe fires the delete action by
 * clicking itemDelete. When it is true, the background is the brand color, continuous swipe is
 * off, and the alert action is visible. bind wires every listener and closes the swipe layout.
 * unbind clears the row, delete, end-button and swipe listeners.
 */
package com.zentetia.android.ibex.ui.search.epoxy

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.SearchItemLayoutBinding
import com.zentetia.android.ibex.widgets.SwipeLayout

abstract class SearchItemModel : EpoxyModelWithHolder<SearchItemModel.Holder>() {

    @EpoxyAttribute
    lateinit var text: String

    @EpoxyAttribute
    lateinit var clickListener: View.OnClickListener

    @EpoxyAttribute
    lateinit var endIconClickListener: View.OnClickListener

    @EpoxyAttribute
    lateinit var deleteListener: View.OnClickListener

    @EpoxyAttribute
    @JvmField
    var alertsMenuListener: View.OnClickListener? = null

    @EpoxyAttribute
    @JvmField
    var hiddenMenuWithAlertOption: Boolean = false

    @EpoxyAttribute
    @JvmField
    var alertsMenuText: String = ""

    @EpoxyAttribute
    @DrawableRes
    @JvmField
    var endDrawable: Int = 0

    @EpoxyAttribute
    @DrawableRes
    @JvmField
    var startDrawable: Int = 0

    @EpoxyAttribute
    @ColorRes
    @JvmField
    var startDrawableColor: Int = 0

    @EpoxyAttribute
    @ColorRes
    @JvmField
    var endDrawableColor: Int = 0

    override fun bind(holder: Holder) {
        with(holder.layout) {
            searchItemText.run {
                this.text = this@SearchItemModel.text
                // setCompoundDrawables, unlike the IntrinsicBounds variant, draws the icon at the
                // bounds set in getStartDrawable, so the reduced size takes effect.
                setCompoundDrawables(
                    context.getStartDrawable(startDrawable, startDrawableColor),
                    null,
                    null,
                    null
                )

            }
            searchItemButton.run {
                icon = ContextCompat.getDrawable(context, endDrawable)
                setIconTintResource(endDrawableColor)
                setOnClickListener(endIconClickListener)
            }

            itemSwipeLayout.run {
                // Continuous swipe is enabled only when the flag is false, that is, only when the
                // alert action is hidden.
                continuousSwipe = !hiddenMenuWithAlertOption
                setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        if (hiddenMenuWithAlertOption) R.color.color_brand
                        else R.color.red_error,
                        null
                    )
                )
                setEnabledSwipe(true)
                // This puts a recycled row back in its closed state, so a row left open by an
                // earlier item doesn't show up open.
                close(false)
                // A full (continuous) swipe deletes the item
                setOnActionsListener(object : SwipeLayout.SwipeActionsListener {
                    override fun onOpen(direction: Int, isContinuous: Boolean) {
                        if (isContinuous) {
                            // callOnClick runs the deleteListener set on itemDelete further down.
                            // A full swipe and a tap on delete therefore take the same path.
                            holder.layout.itemDelete.callOnClick()
                        }
                    }

                    override fun onClose() {

                    }
                })
            }

            itemAlert.run {
                // The alert text and listener are set in both modes; only the visibility depends
                // on the flag.
                this.text = alertsMenuText
                setOnClickListener(alertsMenuListener)
                visibility = if (hiddenMenuWithAlertOption) View.VISIBLE else View.GONE
            }

            itemDelete.setOnClickListener(deleteListener)
            // Tapping anywhere on the row itself goes to clickListener, separate from the end
            // button's listener.
            itemLayout.setOnClickListener(clickListener)
        }
    }

    /**
     * Loads the start icon, tints it with the given color and sizes its bounds to 40% of its
     * intrinsic size. It returns null when no drawable comes back, and setCompoundDrawables then
     * shows no start icon.
     */
    private fun Context.getStartDrawable(
        @DrawableRes startDrawable: Int,
        @ColorRes startDrawableColor: Int
    ): Drawable? {
        val drawable = ContextCompat.getDrawable(this, startDrawable)
        // SRC_IN replaces the icon's colors with the given color while keeping its alpha shape.
        drawable?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(this, startDrawableColor),
            PorterDuff.Mode.SRC_IN
        )
        // Each dimension is truncated after scaling. For example, a 24×24 icon gets bounds
        // 0,0,9,9, because 24 × 0.4 = 9.6 truncates to 9.
        drawable?.setBounds(
            0,
            0,
            (drawable.intrinsicWidth * 0.4).toInt(),
            (drawable.intrinsicHeight * 0.4).toInt()
        )
        return drawable
    }


    /**
     * Clearing these listeners stops a reused view from calling into this model's callbacks.
     */
    override fun unbind(holder: Holder) {
        with(holder.layout) {
            itemLayout.setOnClickListener(null)
            itemDelete.setOnClickListener(null)
            itemSwipeLayout.setOnActionsListener(null)
            searchItemButton.setOnClickListener(null)
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var layout: SearchItemLayoutBinding

        override fun bindView(itemView: View) {
            layout = SearchItemLayoutBinding.bind(itemView)
        }
    }
}
