@file:JvmName("EstimatedLocation")

package com.norvera.android.norvera.network.requests

import com.android.volley.Request
import com.android.volley.Response
import com.norvera.android.norvera.network.APIRequest
import com.norvera.android.norvera.network.EnvironmentV4
import com.norvera.android.norvera.network.decodeFromJson

/**
 * Get an estimate of a location via IP lookup
 * @param listener Response success listener
 * @param errorListener Response error listener
 * @return A APIRequest instance
 */
fun getLocationViaIp(listener: Response.Listener<TjekLocation>,
                     errorListener: Response.ErrorListener?): APIRequest<TjekLocation> {
    // POST with no request body.
    return APIRequest(
        Request.Method.POST,
        EnvironmentV4.getUrl("get_location_via_ip"),
        null,
        listener,
        errorListener,
        { response ->
            try {
                val json = response.toString()
                // A missing container or location yields an empty TjekLocation.
                decodeFromJson(TjekLocationContainer::class.java, json)?.location
                        ?: TjekLocation()
            } catch (e: Exception) {
                // Any decoding failure is printed and replaced by an empty TjekLocation, so the
                // listener gets a value rather than a decoding exception.
                e.printStackTrace()
                TjekLocation()
            }
        }
    )
}
