/*
 * Text view that shows a store's opening hours as a day label followed by the opening and closing
 * times. ClosedUntil names the reopening weekday in the supported locale. Both open-today states
 * use the localized today string, and Closed clears the text.
 */
package com.zentetia.android.ibex.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.model.StoreState
import com.zentetia.android.ibex.model.TimeTableEntry
import com.zentetia.android.ibex.model.toFormattedString
import com.zentetia.android.ibex.utils.getSupportedLocale
import java.time.DayOfWeek
import java.time.format.TextStyle

class OpenHoursLabel(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setState(storeState: StoreState) {
        text = when (storeState) {
            is StoreState.OpenToday -> formatString(storeState.hours)
            is StoreState.NotYetOpenToday -> formatString(storeState.hours)
            is StoreState.ClosedUntil -> formatString(storeState.hours, storeState.dayOfWeek)
            StoreState.Closed -> ""
        }
    }

    /**
     * With weekDay null the label is the today string; a ClosedUntil state for MONDAY gives
     * "Monday <opens> - <closes>" in an English locale.
     */
    private fun formatString(time: TimeTableEntry.OpenTime, weekDay: DayOfWeek? = null): String = String.format(
        "%s %s - %s",
        when (weekDay) {
            null -> resources.getString(R.string.today_capital_t)
            else -> weekDay.getDisplayName(TextStyle.FULL, getSupportedLocale())
        },
        time.opens.toFormattedString(),
        time.closes.toFormattedString()
    )
}
