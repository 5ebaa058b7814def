/*
 * Maps a NorveRaError's numeric code to a coarse ErrorType; codes not listed fall to UNKNOWN.
 */
package com.zentetia.android.ibex.network

import com.norvera.android.sdk.network.NorveRaError

val NorveRaError.errorType: ErrorType get() {
    return when (code) {
        5000, 5010, 1440, 1501, 10100 -> ErrorType.API
        10200 -> ErrorType.NETWORK
        10000 -> ErrorType.UNKNOWN
        else -> ErrorType.UNKNOWN
    }
}
