/*
 * Holds search filters sent with snake_case keys; absent fields default to a radius of 1, upcoming
 * items included and a PriceFilter built with no arguments.
 */
package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.norvera.android.norvera.model.PriceFilter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Where constructor(
    val term: String? = null,
    @Json(name = "max_radius")
    val maxRadius: Int? = 1,
    @Json(name = "business_ids")
    val businessIds: List<String>? = null,
    @Json(name = "local_business_ids")
    val localBusinessIds: List<String>? = null,
    @Json(name = "publication_ids")
    val publicationIds: List<String>? = null,
    @Json(name = "include_upcoming")
    val includeUpcoming: Boolean = true,
    @Json(name = "price_range")
    val priceRange: PriceFilter? = PriceFilter()
)
