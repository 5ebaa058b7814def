package com.zentetia.android.ibex.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.DayOfWeek
import java.time.LocalTime
import java.util.Date

/**
 * This class is used to parse raw opening hours.
 * @property dayOfWeek Which day of the week the opening hours are for.
 * @property validFrom Start of the period in which these opening hours apply.
 * @property validUntil End of the period in which these opening hours apply.
 * @property opens Represents the time at which the business opens.
 * @property closes Represents the time at which the business closes.
 */
@Keep
@JsonClass(generateAdapter = true)
data class RawOpeningHours (
    @Json(name = "day_of_week") val dayOfWeek: DayOfWeek? = null,
    @Json(name = "valid_from") val validFrom: Date? = null,
    @Json(name = "valid_until") val validUntil: Date? = null,
    val opens: LocalTime? = null,
    val closes: LocalTime? = null,
)
