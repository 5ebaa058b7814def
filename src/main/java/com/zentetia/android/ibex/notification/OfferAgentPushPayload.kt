package com.zentetia.android.ibex.notification

/**
 * Simple data object
 */
data class OfferAgentPushPayload(
    val offerAgentId: String = "",
    val personId: String = ""
)
