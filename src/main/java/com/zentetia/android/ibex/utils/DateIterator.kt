/*
 * Yields dates from startDate up to and including endDateInclusive, advancing stepDays each time.
 * For example, the 1st to the 5th with step 2 gives the 1st, 3rd and 5th.
 */
package com.zentetia.android.ibex.utils

import java.time.LocalDate

class DateIterator(
    private val startDate: LocalDate,
    private val endDateInclusive: LocalDate,
    private val stepDays: Long
) : Iterator<LocalDate> {

    private var currentDate = startDate

    override fun hasNext(): Boolean = currentDate <= endDateInclusive

    override fun next(): LocalDate {
        val result = currentDate
        currentDate = currentDate.plusDays(stepDays)
        return result
    }
}
