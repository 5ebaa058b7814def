/*
 * Adapts the SDK loader listener to a single v2Response hook: completed responses are forwarded
 * together with their errors, and intermediate responses are ignored, so subclasses implement only
 * v2Response.
 */
package com.zentetia.android.ibex.network.v2

import com.norvera.android.sdk.network.NorveRaError
import com.norvera.android.sdk.requests.LoaderRequest

abstract class V2LoaderRequestListenerImpl<T>  : LoaderRequest.Listener<T> {
    override fun onRequestComplete(response: T, errors: MutableList<NorveRaError>?) {
        v2Response(response, errors)
    }

    abstract fun v2Response(response: T?, errors: List<NorveRaError>?)

    override fun onRequestIntermediate(response: T, errors: MutableList<NorveRaError>?) {
        // Not in use
    }
}
