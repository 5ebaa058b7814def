package com.zentetia.android.ibex.utils

import java.time.LocalDate

/**
 * Allows iterating over dates with an optional step value default 1 day.
 */
class DateProgression(
    override val start: LocalDate,
    override val endInclusive: LocalDate,
    private val stepDays: Long = 1L
) : Iterable<LocalDate>, ClosedRange<LocalDate> {

    /**
     * Each call returns a new iterator, so the progression can be iterated more than once.
     */
    override fun iterator(): Iterator<LocalDate> =
        DateIterator(start, endInclusive, stepDays)

}
