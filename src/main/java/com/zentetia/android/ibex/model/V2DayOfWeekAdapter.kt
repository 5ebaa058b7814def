package com.zentetia.android.ibex.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.DayOfWeek
import java.util.Locale

/// A Moshi adapter for day of week names written in lowercase, e.g. "monday".
class V2DayOfWeekAdapter {
    @ToJson
    fun toJson(value: DayOfWeek): String {
        return value.name.lowercase(java.util.Locale.ENGLISH)
    }

    @FromJson
    fun fromJson(value: String): DayOfWeek {
        // Any casing is accepted. A name that is not an English weekday makes valueOf throw
        // IllegalArgumentException.
        return DayOfWeek.valueOf(value.uppercase(Locale.ENGLISH))
    }
}
