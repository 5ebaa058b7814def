package com.zentetia.android.ibex.model

import java.time.DayOfWeek

/**
 * Where the store stands at the current local time, derived from its weekly timetable. ClosedUntil
 * also covers days without hours today.
 */
sealed class StoreState {
    /**
     * Store is not yet open today but will open at the given hours.
     */
    data class NotYetOpenToday(val hours: TimeTableEntry.OpenTime) : StoreState()

    /**
     * Store is open today until the given hours.
     */
    data class OpenToday(val hours: TimeTableEntry.OpenTime) : StoreState()

    /**
     * Store is currently closed, and will reopen later at the given [hours].
     */
    data class ClosedUntil(val dayOfWeek: DayOfWeek, val hours: TimeTableEntry.OpenTime) : StoreState()

    /**
     * Store is permanently closed or there is no timetable information available.
     */
    object Closed : StoreState()
}
