package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.zentetia.android.ibex.model.PriceFilter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Defaults let a JSON object omit any key. createdAt, updatedAt and lastViewedAt then become the
 * time of parsing rather than a server value, and maxRadius, pauseUntil and newResultsAt stay
 * null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class OfferAgent(
    val id: String = "",
    @Json(name = "created_at")
    val createdAt: Date = Date(),
    @Json(name = "updated_at")
    val updatedAt: Date = Date(),
    val term: String = "",
    val geohash: String = "",
    @Json(name = "country_code")
    val countryCode: String = "",
    @Json(name = "max_radius")
    val maxRadius: Int? = null,
    @Json(name = "include_upcoming")
    val includeUpcoming: Boolean = true,
    @Json(name = "price_range")
    val priceRange: PriceFilter = PriceFilter(),
    @Json(name = "notifications_paused_until")
    val pauseUntil: Date? = null,
    @Json(name = "is_push_notifications_enabled")
    val pushNotificationEnabled: Boolean = false,
    @Json(name = "is_email_notifications_enabled")
    val emailNotificationEnabled: Boolean = false,
    @Json(name = "last_viewed_at")
    val lastViewedAt: Date = Date(),
    @Json(name = "new_results_at")
    val newResultsAt: Date? = null,
    val businesses: List<Business> = listOf()
)
