package com.zentetia.android.ibex.notification

/**
 * The publication id read from a new-publication push; empty when the push carries none.
 */
data class PublicationPushPayload(
    val id: String = ""
)
