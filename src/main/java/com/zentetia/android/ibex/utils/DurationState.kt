/*
 * Classifies a validity window (from, till) against the current time as expired, inactive, active
 * or ending today, and turns it into localized labels and a color. The init block first moves a
 * midnight end time back by 1 ms and then computes the state once. The state is not refreshed
 * later, but the day counts read the clock each time they are called. Secondary constructors start
 * at Unknown, which init always overwrites.
 */
package com.zentetia.android.ibex.utils

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.garneLor.garneLor.R
import com.norvera.android.sdk.model.Catalog
import com.norvera.android.sdk.model.Offer
import com.norvera.android.utils.DateUtils
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Being a data class, equality and copy use the adjusted till and the computed state. copy reruns
 * init, and the adjusted till is no longer midnight, so it stays as it is.
 */
data class DurationState(
    private val from: Date,
    private var till: Date,
    private var state: ValidityState
) {

    constructor(offer: Offer) : this(offer.runFrom, offer.runTill)
    constructor(catalog: Catalog) : this(catalog.runFrom, catalog.runTill)
    constructor(from: Date, till: Date) : this(from, till, ValidityState.Unknown)

    /**
     * adjustTill must run before setState so the today check sees the adjusted end. A window
     * ending at tomorrow's midnight becomes 23:59:59.999 today and is classed ActiveRush, not
     * Active.
     */
    init {
        adjustTill()
        setState()
    }

    @ColorInt
    fun getColor(c: Context) = ContextCompat.getColor(c, state.colorRes)

    private fun adjustTill() {
        // If it's midnight, change the value to the end of the previous day
        // Otherwise it will be grouped into the next day
        if (DateUtils.isMidnight(till)) {
            val date = Date()
            date.time = till.time - 1
            till = date
        }
    }

    private fun setState() {
        val today = Date()
        // Checks are ordered, so a window whose end has passed is Expired even if its start lies
        // in the future. Active means the window started, has not ended, and does not end today.
        state = when {
            till.before(today) -> ValidityState.Expired
            from.after(today) -> ValidityState.Inactive
            till.isToday() -> ValidityState.ActiveRush
            else -> ValidityState.Active
        }
    }

    /**
     * Gets a readable text that represents how long the validity is based on start date and end date
     */
    fun getFromToLabel(context: Context): String = when (state) {
        ValidityState.Active, ValidityState.ActiveRush -> getEndLabel(context)
        ValidityState.Inactive -> getStartLabel(context)
        ValidityState.Expired -> context.resources.getString(R.string.expired)
        ValidityState.Unknown -> ""
    }

    /**
     * Gets a human readable text that represents how long till the validity of the element will end or begin
     */
    fun getDaysToGoString(c: Context): String = when (state) {
        ValidityState.Active, ValidityState.ActiveRush -> {
            // toDays truncates, so 36 hours left gives 1 and the one_day_to_go text, while under
            // 24 hours gives 0 and an empty string.
            val day = TimeUnit.MILLISECONDS
                .toDays(till.time - Date().time)
            when (day) {
                0L -> ""
                1L -> getString(R.string.one_day_to_go, c)
                else -> getString(R.string.x_days_to_go, day.toString(), c)
            }
        }
        ValidityState.Inactive -> {
            // Counts days until the start the same way; a start 50 hours away gives 2 and the
            // in_x_days text with "2".
            val day = TimeUnit.MILLISECONDS
                .toDays(from.time - Date().time)
            when (day) {
                0L -> ""
                1L -> getString(R.string.in_one_day, c)
                else -> getString(R.string.in_x_days, day.toString(), c)
            }
        }
        // Expired and Unknown windows show no countdown text.
        ValidityState.Expired, ValidityState.Unknown -> ""
    }

    val isExpired: Boolean
        get() = state == ValidityState.Expired

    val isInactive: Boolean
        get() = state == ValidityState.Inactive

    /**
     * The date predicates are tried in order and the first match wins, going from today and
     * tomorrow through weekday, month-day and month to month-year for the start date.
     */
    private fun getStartLabel(context: Context): String = when {
        from.isToday() -> getString(
            R.string.from_date,
            getString(R.string.today, context),
            context
        )
        from.isTomorrow() -> getString(
            R.string.from_date,
            getString(R.string.tomorrow, context),
            context
        )
        from.isWithinAWeek() -> getString(
            R.string.from_date, from.formatAsShortWeekday(context),
            context
        )
        from.isWithinTwoMonths() -> getString(
            R.string.from_date, from.formatAsMonthDay(context),
            context
        )
        from.isWithinAYear() -> getString(
            R.string.from_date, from.formatAsMonth(context),
            context
        )
        else -> getString(
            R.string.from_date, from.formatAsMonthYear(context),
            context
        )
    }

    /**
     * Uses the same ladder as the start label, but nearer end dates read "through" and dates from
     * the within-a-year case on read "until".
     */
    private fun getEndLabel(context: Context): String = when {

        till.isToday() -> getString(
            R.string.through_date, getString(R.string.today, context),
            context
        )
        till.isTomorrow() -> getString(
            R.string.through_date, getString(R.string.tomorrow, context),
            context
        )
        till.isWithinAWeek() -> getString(
            R.string.through_date, till.formatAsShortWeekday(context),
            context
        )
        till.isWithinTwoMonths() -> getString(
            R.string.through_date, till.formatAsMonthDay(context),
            context
        )
        till.isWithinAYear() -> getString(
            R.string.until_date, till.formatAsMonth(context),
            context
        )
        else -> getString(
            R.string.until_date, till.formatAsMonthYear(context),
            context
        )
    }

    /**
     * Both helpers resolve string resources through the given context; the second fills the single
     * format argument.
     */
    private fun getString(@StringRes message: Int, context: Context): String {
        return context.resources.getString(message)
    }

    private fun getString(@StringRes message: Int, arg1: String, context: Context): String {
        return context.resources.getString(message, arg1)
    }
}
