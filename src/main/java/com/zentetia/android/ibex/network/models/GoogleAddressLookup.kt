package com.zentetia.android.ibex.network.models

/**
 * Ibex helper model for a looked-up address
 */
data class GoogleAddressLookup(
    val formattedAddress: String = "",
    val countryCode: String = "",
    val shortAddress: String = formattedAddress
) {
    /**
     * Ignores shortAddress, which copies formattedAddress only when the object is built.
     */
    fun isEmpty() = formattedAddress.isEmpty() && countryCode.isEmpty()
}
