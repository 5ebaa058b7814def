/*
 * Pagination marker read from JSON; absent keys leave the cursor null and hasNextPage false.
 */
package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PageInfo(
    @Json(name = "last_cursor")
    val lastCursor: String? = null,
    @Json(name = "has_next_page")
    val hasNextPage: Boolean = false
)
