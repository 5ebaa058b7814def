/*
 * Paging parameters sent as JSON: a nullable after_cursor that defaults to null and a nullable
 * page_size that defaults to 1.
 */
package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PaginationSchema(
    @Json(name = "after_cursor") val afterCursor: String? = null,
    @Json(name = "page_size") val pageSize: Int? = 1
)
