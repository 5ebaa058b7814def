package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Input of delete_my_offer_agent: the id of the saved search (offer agent) to delete.
 */
@JsonClass(generateAdapter = true)
@Keep
data class OfferAgentDelete(
    val id: String
)
