/*
 * page and where default to new instances and geohash to null, while orderedBy, read from
 * "ordered_by", has no default.
 */
package com.norvera.android.norvera.network.requests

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
