package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.zentetia.android.ibex.model.AdvancedSearch
import com.zentetia.android.ibex.model.Notifications
import com.zentetia.android.ibex.model.SavedSearch
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * priceRange and businessIds have no defaults, so every caller must pass them, and the JSON
 * adapter rejects input where either is missing or null. The other fields fall back to empty
 * strings or null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class OfferAgentInput(
    /*
     * A search term to filter offers by
     */
    val term: String = "",
    /*
     * geohash of the centre of the search area
     */
    val geohash: String = "",
    /*
     * country code filter
     */
    @Json(name = "country_code") val countryCode: String = "",
    /*
     * Maximum radius around the search location for offer results
     */
    @Json(name = "max_radius") val maxRadius: Int? = null,
    /*
     * Whether to include upcoming offers in search results
     */
    @Json(name = "include_upcoming") val includeUpcoming: Boolean? = null,
    /*
     * price range to filter search results by
     */
    @Json(name = "price_range") val priceRange: PriceRangeForOfferAgentInput,
    /*
     * date before which to defer notifications until or null for no deferral
     */
    @Json(name = "notifications_paused_until") val pauseUntil: Date? = null,
    /*
     * Whether push notifications are enabled
     */
    @Json(name = "is_push_notifications_enabled") val pushNotificationEnabled: Boolean? = null,
    /*
     * Whether email notifications are enabled
     */
    @Json(name = "is_email_notifications_enabled") val emailNotificationEnabled: Boolean? = null,
    /*
     * the date the user last viewed the saved search results or null if they have not viewed any yet
     */
    @Json(name = "last_viewed_at") val lastViewedAt: Date? = null,
    /*
     *  IDs of the businesses to get offers for.
     */
    @Json(name = "business_ids") val businessIds: List<String>
) {
    /**
     * Builds the request from a search and its notification settings. An absent price becomes a
     * default PriceRangeForOfferAgentInput and absent business IDs become an empty list, so the
     * two required fields are never null here.
     */
    constructor(search: AdvancedSearch, notifications: Notifications, lastViewedAt: Date)
            : this(
        term = search.term,
        geohash = search.location.geohash,
        countryCode = search.location.countryCode,
        maxRadius = search.location.radius,
        includeUpcoming = search.includeUpcomingOffers,
        priceRange = search.price?.let {
            PriceRangeForOfferAgentInput(
                min = it.min,
                max = it.max,
                unit = it.perUnit
            )
        } ?: PriceRangeForOfferAgentInput(),
        pauseUntil = notifications.pauseUntil,
        pushNotificationEnabled = notifications.pushEnabled,
        emailNotificationEnabled = notifications.emailEnabled,
        lastViewedAt = lastViewedAt,
        businessIds = search.businessIds ?: listOf()
    )

    /**
     * Takes the query, notification settings and last viewed time from the saved search.
     */
    constructor(savedSearch: SavedSearch) : this(
        search = savedSearch.query,
        notifications = savedSearch.notifications,
        lastViewedAt = savedSearch.lastViewedAt
    )
}
