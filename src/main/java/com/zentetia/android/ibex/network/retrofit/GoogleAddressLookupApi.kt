/*
 * Hands a Location to GoogleMapRequest.requestLocationLookup to look up an address, and exposes
 * url, the base address for the Google Maps host.
 */
package com.zentetia.android.ibex.network.retrofit

import android.location.Location
import android.net.Uri
import com.zentetia.android.ibex.network.ErrorType
import com.zentetia.android.ibex.network.models.GoogleAddressLookup

object GoogleAddressLookupApi {

    /**
     * A getter, so the Uri is rebuilt on each access; with only scheme and authority set it is the
     * host root, with no path.
     */
    val url:String get() {
        val builder = Uri.Builder()
        builder.scheme("https").authority("maps.googleapis.com")
        return builder.build().toString()
    }

    suspend fun googleAddressLookup(service: GoogleMapApiService, location: Location,
                                    success: (GoogleAddressLookup) -> Unit,
                                    error: (ErrorType) -> Unit) {

        GoogleMapRequest.requestLocationLookup(service, location, success, error)
    }
}
