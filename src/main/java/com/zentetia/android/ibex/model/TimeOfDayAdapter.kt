/*
 * Moshi adapter that writes LocalTime as HH:mm:ss and reads colon-separated time strings
 * leniently, ignoring any parts after the third.
 */
package com.zentetia.android.ibex.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class TimeOfDayAdapter {
    @ToJson
    fun toJson(value: LocalTime): String {
        return value.format(DateTimeFormatter.ofPattern("HH:mm:ss", Locale.US))
    }

    @FromJson
    fun fromJson(value: String): LocalTime {
        return try {
            val parts = value.split(':').map { it.toIntOrNull() ?: 0 }
            // unparsable or missing parts become 0
            val hours = if (parts.isNotEmpty()) parts[0] else 0
            val minutes = if (parts.size > 1) parts[1] else 0
            val seconds = if (parts.size > 2) parts[2] else 0
            // Out-of-range values such as 25:00 make LocalTime.of throw, and the catch returns
            // MIDNIGHT instead of failing the parse. Example: "9:30" gives 09:30:00.
            LocalTime.of(hours, minutes, seconds)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalTime.MIDNIGHT
        }
    }
}
