/*
 * Holds a location as a city, a country code and coordinates, with empty or zero defaults for any
 * field the JSON leaves out.
 */
package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TjekLocation(
  val city: String = "",
        @Json(name = "country_code")
        val countryCode: String = "",
  val latitude: Double = 0.0,
  val longitude: Double = 0.0
) {
  /**
   * Zero counts as missing, so a coordinate of exactly 0.0, such as any point on the equator,
   * makes the location invalid.
   */
  fun hasValidData(): Boolean {
    return city.isNotEmpty() && countryCode.isNotEmpty() && latitude != 0.0 && longitude != 0.0
  }
}
