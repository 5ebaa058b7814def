/*
 * Models a page of offers with its page info; absent JSON keys default to PageInfo() and an empty
 * list.
 */
package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PaginatedResponse(
    @Json(name = "page_info") val pageInfo: PageInfo = PageInfo(),
    val offers: List<Offer> = emptyList()
)
