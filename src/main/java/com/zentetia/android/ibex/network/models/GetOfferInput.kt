/*
 * Offer search request where page and where default to fresh instances, geohash defaults to null,
 * and orderedBy must always be given.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GetOfferInput(
    val page: PaginationSchema? = PaginationSchema(),
    val where: Where? = Where(),
    @Json(name = "ordered_by") val orderedBy: List<OfferSearchSortOrder>,
    val geohash: String? = null
)
