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
