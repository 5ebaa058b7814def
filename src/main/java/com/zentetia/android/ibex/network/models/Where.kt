/*
 * Moshi-serializable data class whose snake_case JSON keys come from its @Json names. A bare
 * Where() has maxRadius 1 and includeUpcoming true, and every other field is null.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.zentetia.android.ibex.model.PriceFilter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Where(
    val term: String? = null,
    @Json(name = "max_radius") val maxRadius: Int? = 1,
    @Json(name = "business_ids") val businessIds: List<String>? = null,
    @Json(name = "local_business_ids") val localBusinessIds: List<String>? = null,
    @Json(name = "publication_ids") val publicationIds: List<String>? = null,
    @Json(name = "include_upcoming") val includeUpcoming: Boolean = true,
    @Json(name = "price_range") val priceRange: PriceFilter? = null
)
