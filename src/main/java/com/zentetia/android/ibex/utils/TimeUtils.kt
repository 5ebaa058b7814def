/*
 * Date helpers for display and freshness checks. The format functions render a Date with
 * SimpleDateFormat in the locale from getSupportedLocale(). The day checks compare against the
 * current clock. The conversions map a Date to java.time values in UTC. isNewSession and
 * dataAreTooOld share one rule: more than 30 whole minutes have passed.
 */
package com.zentetia.android.ibex.utils

import android.content.Context
import android.text.format.DateUtils
import com.zentetia.android.ibex.utils.data.Settings
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

fun Date.formatAsWeekdayMonthDay(context: Context): String {
    return SimpleDateFormat("EEE MMM d", getSupportedLocale()).format(this)
}

fun Date.formatAsShortWeekday(context: Context): String {
    return SimpleDateFormat("EEE", getSupportedLocale()).format(this)
}

fun Date.formatAsMonthDay(context: Context): String {
    return SimpleDateFormat("MMM d", getSupportedLocale()).format(this)
}

fun Date.formatAsMonth(context: Context): String {
    return SimpleDateFormat("MMM", getSupportedLocale()).format(this)
}

fun Date.formatAsMonthYear(context: Context): String {
    return SimpleDateFormat("MMM yyyy", getSupportedLocale()).format(this)
}

fun Date.isToday(): Boolean {
    return DateUtils.isToday(this.time)
}

private fun isSameDate(beforeDate: Date, afterDate: Date): Boolean {
    val two = Calendar.getInstance().apply {
        time = beforeDate
    }
    val one = Calendar.getInstance().apply {
        time = afterDate
    }

    // True only when day of month, month and year all match, each read in the default time zone
    // used by Calendar.getInstance().
    return two[Calendar.DATE] == one[Calendar.DATE] && two[Calendar.MONTH] == one[Calendar.MONTH] && two[Calendar.YEAR] == one[Calendar.YEAR]
}

fun Date.isTomorrow(): Boolean {
    val tomorrow = Calendar.getInstance().apply {
        add(Calendar.DATE, 1) // number of days to add
    }.time
    return isSameDate(this, tomorrow)
}

fun Date.isWithinAWeek(): Boolean {
    // toDays truncates toward zero, so 5 days 23 hours ahead gives 5 and passes, while exactly 6
    // days gives 6 and fails; any past date gives zero or less and also passes.
    val daysBetween = TimeUnit.MILLISECONDS.toDays(this.time - Date().time)
    return daysBetween < 6
}

fun Date.isWithinTwoMonths(): Boolean {
    val daysBetween = TimeUnit.MILLISECONDS.toDays(this.time - Date().time)
    return daysBetween < 60
}

fun Date.isWithinAYear(): Boolean {
    val daysBetween = TimeUnit.MILLISECONDS.toDays(this.time - Date().time)
    return daysBetween < 365
}

fun Date.toLocalDate(): LocalDate {
    // This uses UTC rather than the device zone, so near midnight the day can differ from the one
    // isToday or isTomorrow sees.
    return this.toInstant().atZone(ZoneOffset.UTC).toLocalDate()
}

fun Date.toLocalDateTime(): LocalDateTime {
    return this.toInstant().atZone(ZoneOffset.UTC).toLocalDateTime()
}

fun isNewSession(settings: Settings): Boolean {
    val diff = System.currentTimeMillis() - settings.getLastFgTimestamp()
    val diffMins = TimeUnit.MILLISECONDS.toMinutes(diff)
    // Only whole minutes count: 30 min 59 s gives 30 and is not a new session.
    return diffMins > 30
}

fun dataAreTooOld(timeToCheck: Long): Boolean {
    val diff = System.currentTimeMillis() - timeToCheck
    val diffMins = TimeUnit.MILLISECONDS.toMinutes(diff)
    return diffMins > 30
}

/** Creates a range from this LocalDate to the specified [other] LocalDate. */
operator fun LocalDate.rangeTo(other: LocalDate) = DateProgression(this, other)
