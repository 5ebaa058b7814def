/*
 * Moshi request body holding a view id and a publication id; each falls back to its declared
 * default when absent.
 */
package com.zentetia.android.ibex.network.incito

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class IncitoOfferRequest(
    @Json(name = "view_id") val viewId: String = "",
    @Json(name = "publication_id") val publicationId: String = ""
)
