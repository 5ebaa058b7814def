/*
 * Wraps exactly one OfferAgent under the JSON key "offer_agent".
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OfferAgentContainer(
        @Json(name = "offer_agent") val offerAgent: OfferAgent
)
