/*
 * Moshi model for a page's cursor and next-page flag; both properties fall back to defaults when
 * absent.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PageInfo(
        @Json(name = "last_cursor") val lastCursor: String? = null,
        @Json(name = "has_next_page") val hasNextPage: Boolean = false
)
