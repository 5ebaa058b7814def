/*
 * Moshi model for a paging request: an optional cursor and a nullable page size defaulting to 1.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PaginationSchema(
        @Json(name = "after_cursor") val afterCursor: String? = null,
        @Json(name = "page_size") val pageSize: Int? = 1
)
