/*
 * Retrofit interface for the geocode JSON endpoint; its path starts with a slash, so it resolves
 * from the base URL's host root.
 */
package com.zentetia.android.ibex.network.retrofit

import com.zentetia.android.ibex.network.models.GoogleGeocodeResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleMapApiService {

    /**
     * result_type defaults to "route"; returns the raw Response, so callers check the status.
     */
    @GET("/maps/api/geocode/json")
    suspend fun lookupGoogleAddress(
        @Query("latlng") latlng: String,
        @Query("key") key: String,
        @Query("result_type") resultType: String = "route"
    ): Response<GoogleGeocodeResponse>
}
