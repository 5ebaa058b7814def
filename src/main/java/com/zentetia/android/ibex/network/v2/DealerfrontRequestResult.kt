/*
 * Outcome of a dealer front load: an error type, nothing found, or results with the next offset
 * and a more-to-load flag.
 */
package com.zentetia.android.ibex.network.v2

import com.zentetia.android.ibex.network.ErrorType
import com.zentetia.android.ibex.network.v2.dealerfront.DealerFront

sealed class DealerfrontRequestResult {
    data class Error(val error: ErrorType) : DealerfrontRequestResult()
    object NoResult : DealerfrontRequestResult()
    data class Success(val results: List<DealerFront>, val newOffset: Int, val moreToLoad: Boolean) : DealerfrontRequestResult()
}
