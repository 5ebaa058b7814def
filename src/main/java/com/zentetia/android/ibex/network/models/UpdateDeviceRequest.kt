/*
 * Keeps a module-internal list of two fixed type strings in its companion.
 */
package com.zentetia.android.ibex.network.models

class UpdateDeviceRequest {
    companion object {
        internal val knownTypes: List<String> = listOf("business_new_publications_v2", "offer_agent_new_offers_v1")
    }
}
