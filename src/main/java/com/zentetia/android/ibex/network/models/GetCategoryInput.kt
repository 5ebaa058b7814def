/*
 * Request body naming a country, a locale, a maximum radius and a geohash; every field is required
 * because none has a default.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GetCategoryInput(
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "locale_code") val localeCode: String,
    @Json(name = "max_radius") val maxRadius: Int,
    val geohash: String
)
