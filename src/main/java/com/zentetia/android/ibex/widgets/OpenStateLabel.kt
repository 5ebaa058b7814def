/*
 * Text view that shows whether a store is open, with matching text and color. Only OpenToday
 * counts as open; NotYetOpenToday, ClosedUntil and Closed all show the closed text.
 */
package com.zentetia.android.ibex.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.model.StoreState

class OpenStateLabel(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    /**
     * Both colors are resolved once at construction, so setState does no color lookups.
     */
    private val openColor = ContextCompat.getColor(context, R.color.state_open)
    private val closedColor = ContextCompat.getColor(context, R.color.state_closed)

    fun setState(storeState: StoreState) {
        val isOpen = storeState is StoreState.OpenToday
        text = when (isOpen) {
            true -> resources.getString(R.string.store_open)
            false -> resources.getString(R.string.store_closed)
        }
        setTextColor(when (isOpen) {
            true -> openColor
            false -> closedColor
        })
    }
}
