/*
 * Pairs an id with an OfferAgentInput payload for JSON conversion through Moshi.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OfferAgentUpdate (
    val id: String,

    val data: OfferAgentInput
)
