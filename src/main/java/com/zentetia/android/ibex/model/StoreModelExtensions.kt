/*
 * Turns a store's opening hours into a weekday timetable for the coming week and derives whether
 * the store is open right now. The parsed hours feed the private getTimeTable, which runs three
 * passes in order. Date-range entries come first. Weekly day entries then fill only the days still
 * Unspecified, and any day left over becomes Closed. getStoreState reads that map against the
 * current local time and uses nextOpenDay to find the following weekday with an OpenTime entry.
 */
package com.zentetia.android.ibex.model

import com.zentetia.android.ibex.model.TimeTableEntry.Closed
import com.zentetia.android.ibex.model.TimeTableEntry.Unspecified
import com.zentetia.android.ibex.utils.DateProgression
import com.zentetia.android.ibex.utils.rangeTo
import com.norvera.android.sdk.model.Store
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime

fun Store.hasOpeningHours(): Boolean {
    // A null or zero-length openingHours value yields an empty timetable, which getStoreState
    // reports as Closed.
    return openingHours != null && openingHours.length() > 0
}

fun Store.getTimeTable(): Map<DayOfWeek, TimeTableEntry> =
    if (!hasOpeningHours()) emptyMap() else getTimeTable(
        parseOpeningHours(this.openingHours)
    )

private fun getTimeTable(openingHours: List<OpeningHours>): Map<DayOfWeek, TimeTableEntry> {
    if (openingHours.isEmpty()) return emptyMap()

    // We need to look some finite amount of time into the future. We choose the next 7 days and
    // generate a timetable from that.
    val dateRange = LocalDate.now()..LocalDate.now().plusDays(6)
    // Each weekday in the window starts Unspecified so that the later passes can tell which days
    // are still unset.
    val timeTable = HashMap<DayOfWeek, TimeTableEntry>(7)
    for (date in dateRange) {
        timeTable[date.dayOfWeek] = Unspecified
    }

    val hasDateRanges =
        openingHours.any { it is OpeningHours.DateRange || it is OpeningHours.DateRangeClosed }
    if (hasDateRanges) {
        val dateRanges: List<OpeningHours> = openingHours.filter {
            it is OpeningHours.DateRange || it is OpeningHours.DateRangeClosed
        }
        // Ranges are applied in list order, so a later range covering the same date overwrites an
        // earlier one.
        dateRanges.forEach { hours ->
            val isTimeRange = hours is OpeningHours.DateRange
            val from = when {
                hours is OpeningHours.DateRange -> hours.from
                hours is OpeningHours.DateRangeClosed -> hours.from
                else -> LocalDate.now()
            }
            val through = when {
                hours is OpeningHours.DateRange -> hours.through
                hours is OpeningHours.DateRangeClosed -> hours.through
                else -> LocalDate.now()
            }
            val dateRangeInOpeningHours = DateProgression(from, through)
            dateRange.forEach { date ->
                if (dateRangeInOpeningHours.contains(date)) {
                    timeTable[date.dayOfWeek] = if (isTimeRange) {
                        (hours as OpeningHours.DateRange).let { TimeTableEntry.OpenTime(it.opens, it.closes) }
                    } else {
                        if (hours is OpeningHours.DateRangeClosed) Closed else Unspecified
                    }
                }
            }
        }
    }

    // Weekly entries only fill days still Unspecified, so a date range covering that date takes
    // precedence, and with duplicate entries for one weekday the first one wins. Example: a
    // DateRangeClosed covering this Monday plus DailyHours for Monday leaves Monday Closed.
    openingHours.forEach { hours ->
        when (hours) {
            is OpeningHours.ClosedDay -> {
                if (timeTable[hours.dayOfWeek] is Unspecified) {
                    timeTable[hours.dayOfWeek] = Closed
                }
            }
            is OpeningHours.DailyHours -> {
                if (timeTable[hours.dayOfWeek] is Unspecified) {
                    timeTable[hours.dayOfWeek] = TimeTableEntry.OpenTime(
                        hours.opens, hours.closes
                    )
                }
            }
            else -> {}
        }
    }

    // Days that nothing covered default to Closed, so the returned map holds no Unspecified entry
    // for dates in the window.
    dateRange.forEach { date ->
        if (timeTable[date.dayOfWeek] is Unspecified) {
            timeTable[date.dayOfWeek] = Closed
        }
    }
    return timeTable
}

fun Store.getStoreState(): StoreState {
    val timeTable = getTimeTable()
    if (timeTable.isEmpty()) return StoreState.Closed
    val now = LocalTime.now()
    val today = LocalDate.now().dayOfWeek
    return when (val todayEntry = timeTable[today]) {
        is TimeTableEntry.OpenTime -> {
            // isBefore and isAfter are strict, so the exact opening or closing minute counts as
            // OpenToday. Example: with 09:00–18:00, 08:30 gives NotYetOpenToday, 18:00 gives
            // OpenToday and 18:01 searches the following days.
            when {
                now.isBefore(todayEntry.opens) -> StoreState.NotYetOpenToday(todayEntry)
                now.isAfter(todayEntry.closes) -> nextOpenDay(timeTable)
                else -> StoreState.OpenToday(todayEntry)
            }
        }
        else -> nextOpenDay(timeTable)
    }
}

private fun nextOpenDay(timeTable: Map<DayOfWeek, TimeTableEntry>): StoreState {
    val today = LocalDate.now()
    // Checks only the six following days and skips today. Example: on Friday evening with Saturday
    // Closed and Sunday open, this returns ClosedUntil(SUNDAY, Sunday's hours).
    for (i in 1 until 7) {
        val nextDay = today.plusDays(i.toLong()).dayOfWeek
        if (timeTable[nextDay] is TimeTableEntry.OpenTime) {
            return StoreState.ClosedUntil(nextDay, timeTable[nextDay] as TimeTableEntry.OpenTime)
        }
    }
    return StoreState.Closed
}
