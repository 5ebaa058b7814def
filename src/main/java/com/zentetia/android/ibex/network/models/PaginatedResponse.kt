/*
 * Moshi model for one page of offers plus its paging info, defaulting to an empty page.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PaginatedResponse(
        @Json(name = "page_info") val pageInfo: PageInfo = PageInfo(),
        val offers: List<Offer> = listOf()
)
