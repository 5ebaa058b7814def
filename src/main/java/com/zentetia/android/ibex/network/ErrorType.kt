package com.zentetia.android.ibex.network

/**
 * Coarse failure categories derived from NorveRaError codes.
 */
enum class ErrorType {
    API,
    NETWORK,
    UNKNOWN,
}
