/*
 * Request body with two string fields, serialized as view_id and publication_id, each defaulting
 * to empty.
 */
package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class IncitoOfferRequest(
        @Json(name = "view_id")
    val viewId: String = "",
        @Json(name = "publication_id")
    val publicationId: String = ""
)
