/*
 * Resolves a device Location into a GoogleAddressLookup with one geocoding call and hands it to
 * listener. The status in the reply picks the path: OK reads the first result, and ZERO_RESULTS
 * falls back to the plus code. A non-2xx reply is turned into an APIError by parseError, then
 * mapped by getErrorType before it reaches errorListener. Coroutine cancellation is rethrown
 * rather than reported.
 */
package com.zentetia.android.ibex.network.retrofit

import android.location.Location

import com.zentetia.android.ibex.network.ErrorType
import com.zentetia.android.ibex.network.decodeFromJson
import com.zentetia.android.ibex.network.models.GoogleAddressLookup
import com.zentetia.android.ibex.utils.Tools
import java.util.concurrent.CancellationException

import okhttp3.ResponseBody

object GoogleMapRequest {

    /**
     * Statuses other than OK or ZERO_RESULTS call neither listener. A non-2xx reply or an
     * exception reaches errorListener.
     */
    suspend fun requestLocationLookup(
        googleMapApiService: GoogleMapApiService,
        deviceLocation: Location,
        listener: ((googleAddressLookup: GoogleAddressLookup) -> Unit)?,
        errorListener: ((error: ErrorType) -> Unit)?
    ) {
        var deviceAddressLookup = GoogleAddressLookup()
        try {
            // Built as "latitude,longitude" with no space, so 48.1 and 11.5 give "48.1,11.5".
            val latLng = "${deviceLocation.latitude},${deviceLocation.longitude}"
            val response = googleMapApiService.lookupGoogleAddress(latLng, "YOUR_GOOGLE_MAPS_API_KEY")
            if (response.isSuccessful) {
                val mapResponse = response.body()
                if (mapResponse?.status == "OK") {
                    val address = mapResponse.results[0]

                    // An empty string is used when no component has the "country" type.
                    val countryCode = address.address_components.firstOrNull {
                        it.types.contains("country")
                    }?.short_name ?: ""
                    // Without a "route" component, the text before the first comma is used, so
                    // "Main St 5, Town" gives "Main St 5". If there is no comma, the whole
                    // formatted address is kept.
                    val streetName = address.address_components.firstOrNull {
                        it.types.contains("route")
                    }?.long_name
                        ?: address.formatted_address.substringBefore(
                            ','
                        )
                    deviceAddressLookup =
                        GoogleAddressLookup(
                            address.formatted_address,
                            countryCode,
                            streetName
                        )
                    listener?.invoke(deviceAddressLookup)
                } else if (mapResponse?.status == "ZERO_RESULTS") {
                    // Keeps the part of the compound code after its first space, so "ABC Town"
                    // gives "Town". A missing or empty plus code gives an empty
                    // GoogleAddressLookup.
                    deviceAddressLookup =
                        mapResponse.plus_code?.let {
                            if (it.compound_code.isNotEmpty()) GoogleAddressLookup(
                                it.compound_code.substringAfter(' ')
                            ) else null
                        } ?: GoogleAddressLookup()
                    listener?.invoke(deviceAddressLookup)
                } else {
                    // Any other status is only logged, together with the service's error message.
                    Tools.log(
                        "GoogleAddressLookup",
                        "${mapResponse?.status} with message: ${mapResponse?.error_message}"
                    )
                }
            } else errorListener?.invoke(getErrorType(parseError(response.errorBody()!!, response.code())))
        } catch (t: CancellationException) {
            // Rethrown so that cancellation ends the coroutine instead of reaching errorListener.
            throw t
        } catch (e: Exception) {
            // Any failure here, such as an empty results list, is printed and reported to
            // errorListener.
            e.printStackTrace()
            errorListener?.invoke(getErrorType(APIError(ServerResponse(message = e.message))))
        }
    }

    /**
     * For statuses 408, 429, 502, 503 and 504, the raw body text becomes the message. Other
     * statuses decode the body as ServerResponse JSON. Any failure there, including a null decode,
     * leaves only the exception message. The ResponseBody is attached in every case.
     */
    private fun parseError(errorBody: ResponseBody, statusCode: Int): APIError {
        when (statusCode) {
            408, 429, 502, 503, 504 -> return APIError(
                ServerResponse(statusCode, message = errorBody.string()),
                errorBody
            )
            else -> try {
                val errorBodyJson = errorBody.string()
                return APIError(
                    decodeFromJson(
                        ServerResponse::class.java,
                        errorBodyJson
                    )!!,
                    errorBody
                )
            } catch (e: Exception) {
                return APIError(ServerResponse(message = e.message), errorBody)
            }
        }
    }
}
