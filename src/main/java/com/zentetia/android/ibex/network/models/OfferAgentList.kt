/*
 * A Moshi-serialized wrapper holding offer agents, defaulting to an empty list when absent.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OfferAgentList(
  @Json(name = "offer_agents") val offerAgents: List<OfferAgent> = emptyList()
)
