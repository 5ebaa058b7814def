/*
 * Turns a JSON array of opening-hour entries into typed OpeningHours values. Each element is
 * decoded into RawOpeningHours, then sorted by which of its fields are set into weekly hours,
 * dated hours, a closed date range or a closed weekday. Entries that fail to decode or fit no case
 * are dropped, so the result can be shorter than the input. Range ends pass through
 * getEndRangeDate so that an exclusive midnight end becomes an inclusive last day, and
 * toFormattedString renders times for display.
 */
package com.zentetia.android.ibex.model

import com.zentetia.android.ibex.network.decodeFromJson
import com.zentetia.android.ibex.utils.toLocalDate
import com.zentetia.android.ibex.utils.toLocalDateTime
import org.json.JSONArray
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Date

sealed class OpeningHours {
    data class DailyHours(
        val dayOfWeek: DayOfWeek,
        val opens: LocalTime,
        val closes: LocalTime
    ) : OpeningHours()

    data class DateRange(
        val from: LocalDate,
        val through: LocalDate,
        val opens: LocalTime,
        val closes: LocalTime
    ) : OpeningHours()

    data class DateRangeClosed(
        val from: LocalDate,
        val through: LocalDate
    ) : OpeningHours()

    data class ClosedDay(
        val dayOfWeek: DayOfWeek
    ) : OpeningHours()
}

fun LocalTime.toFormattedString(): String {
    return if (hour == 23 && minute == 59) {
        "24:00"  // display 23:59 as 24:00
    } else {
        // The pattern H:mm drops the leading zero on the hour and hides seconds, so 09:05:30
        // becomes "9:05".
        format(DateTimeFormatter.ofPattern("H:mm"))
    }
}

fun parseOpeningHours(jsonData: JSONArray): List<OpeningHours> {
    if (jsonData.length() == 0) {
        return emptyList()
    }

    val rawOpeningHours = mutableListOf<RawOpeningHours>()
    for (i in 0 until jsonData.length()) {
        // Each element is decoded on its own, so a failure is printed and skipped without losing
        // the other entries.
        try {
            val json = jsonData.getJSONObject(i).toString()
            val rawItem = decodeFromJson(RawOpeningHours::class.java, json)
            if (rawItem != null) {
                rawOpeningHours.add(rawItem)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    val openingHours = rawOpeningHours.map { item ->
        when {
            item.opens != null && item.closes != null && item.dayOfWeek != null -> {
                OpeningHours.DailyHours(
                    dayOfWeek = item.dayOfWeek,
                    opens = item.opens,
                    closes = item.closes
                )
            }
            item.opens != null && item.closes != null && item.validFrom != null && item.validUntil != null -> {
                OpeningHours.DateRange(
                    from = item.validFrom.toLocalDate(),
                    through = getEndRangeDate(item.validUntil),
                    opens = item.opens,
                    closes = item.closes
                )
            }
            item.validFrom != null && item.validUntil != null -> {
                OpeningHours.DateRangeClosed(
                    from = item.validFrom.toLocalDate(),
                    through = getEndRangeDate(item.validUntil)
                )
            }
            item.dayOfWeek != null -> {
                OpeningHours.ClosedDay(item.dayOfWeek)
            }
            else -> null
        }
    }

    // Items with none of these field combinations map to null and are removed here, for example an
    // item with only opens set.
    return openingHours.filterNotNull()
}

// An end exactly at midnight belongs to the previous day
private fun getEndRangeDate(date: Date): LocalDate {
    val localDateTime = date.toLocalDateTime()
    // An end at 00:00 on day N gives day N-1 as the last day, while 00:30 on day N stays on day N.
    return if (localDateTime.toLocalTime() == LocalTime.MIDNIGHT) {
        localDateTime.toLocalDate().minusDays(1)
    } else {
        localDateTime.toLocalDate()
    }
}
