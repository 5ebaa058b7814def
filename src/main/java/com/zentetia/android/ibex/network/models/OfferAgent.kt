package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.zentetia.android.ibex.model.AdvancedSearch
import com.zentetia.android.ibex.model.LocationFilter
import com.zentetia.android.ibex.model.Notifications
import com.zentetia.android.ibex.model.PriceFilter
import com.zentetia.android.ibex.model.SavedSearch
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
    /** The unique id of this agent. */
    val id: String = "",
    /** When this agent was created. */
    @Json(name = "created_at")
    val createdAt: Date = Date(),
    /** When this agent was last updated. */
    @Json(name = "updated_at")
    val updatedAt: Date = Date(),
    /** The search term. */
    val term: String = "",
    /** The location of the search. */
    val geohash: String = "",
    /** The country selected for the search. */
    @Json(name = "country_code")
    val countryCode: String = "",
    /** The maximum radius for search results. */
    @Json(name = "max_radius")
    val maxRadius: Int? = null,
    /** Whether the results may include upcoming ones. */
    @Json(name = "include_upcoming")
    val includeUpcoming: Boolean = true,
    /** The price range selected. */
    @Json(name = "price_range")
    val priceRange: PriceFilter = PriceFilter(),
    /** Until when notifications for this search are paused. */
    @Json(name = "notifications_paused_until")
    val pauseUntil: Date? = null,
    /** Whether this agent is set up for push notifications. */
    @Json(name = "is_push_notifications_enabled")
    val pushNotificationEnabled: Boolean = false,
    /** Whether this agent is set up for email notifications. */
    @Json(name = "is_email_notifications_enabled")
    val emailNotificationEnabled: Boolean = false,
    /** When the last time a user viewed this search. */
    @Json(name = "last_viewed_at")
    val lastViewedAt: Date = Date(),
    /** The last time a search listed new results not seen before. */
    @Json(name = "new_results_at")
    val newResultsAt: Date? = null,
    /** The businesses the search is limited to. */
    val businesses: List<Business> = listOf()
)

/**
 * Splits the flat network fields into notification, location and search groups for SavedSearch.
 */
fun OfferAgent.toSavedSearch(): SavedSearch {
  val notifications = Notifications(
      this.pushNotificationEnabled,
      this.emailNotificationEnabled,
      this.pauseUntil
  )
  val location = LocationFilter(
      this.geohash,
      this.maxRadius,
      this.countryCode
  )
  /**
   * An empty list becomes null, meaning no business filter. Otherwise only the business ids are
   * kept.
   */
  val businessFilter = this.businesses.ifEmpty { null }?.map { it.id }
  /**
   * A price range whose fields are all null is treated as no price filter.
   */
  val priceFilter = if (this.priceRange.allFieldsAreNull()) null else this.priceRange
  /**
   * The positional null is allowed after named arguments only while every named argument stays in
   * its declared position.
   */
  val advancedSearch = AdvancedSearch(
      term = this.term,
      location = location,
      businessIds = businessFilter,
      null,
      price = priceFilter,
      includeUpcomingOffers = this.includeUpcoming
  )
  return SavedSearch(
      id = this.id,
      createdAt = this.createdAt,
      updatedAt = this.updatedAt,
      lastViewedAt = this.lastViewedAt,
      newResultsAt = this.newResultsAt,
      notifications = notifications,
      query = advancedSearch
  )
}
