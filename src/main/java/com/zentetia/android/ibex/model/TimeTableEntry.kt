/*
 * One weekday's state in a store timetable: not yet decided, closed, or open between two times.
 */
package com.zentetia.android.ibex.model

import java.time.LocalTime

sealed class TimeTableEntry {
    object Unspecified : TimeTableEntry()

    object Closed : TimeTableEntry()

    data class OpenTime(
        val opens: LocalTime,
        val closes: LocalTime
    ) : TimeTableEntry()
}
