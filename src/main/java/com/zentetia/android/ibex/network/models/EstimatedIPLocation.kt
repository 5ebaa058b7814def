/*
 * Holds a city, a country code and coordinates that default to empty or 0.0. hasValidData is false
 * if any of them still holds such a value, and this includes a coordinate that really is 0.0.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EstimatedIPLocation(
    val city: String = "",
    @Json(name = "country_code")
    val countryCode: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) {
    fun hasValidData(): Boolean = city.isNotEmpty()
            && countryCode.isNotEmpty()
            && latitude != 0.0
            && longitude != 0.0
}
