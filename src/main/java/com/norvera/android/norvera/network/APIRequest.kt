/*
 * Sends Volley requests with a JSON body and turns each JSON reply into T through the supplied
 * decoder. Every request carries the client version, API key and secret, locale list and, once one
 * is held, the session token from TokenManager. A reply's X-Token replaces the stored token, and
 * deprecation headers are only logged. Error bodies that decode to a ServerResponse become an
 * APIError; an auth-token error also clears the token and tells PersonViewModel.
 */
package com.norvera.android.norvera.network

import android.util.Log
import androidx.core.os.LocaleListCompat
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonRequest
import com.norvera.android.sdk.NorveRa
import com.norvera.android.norvera.PersonViewModel
import org.json.JSONObject
import java.util.Locale

class APIRequest<T>(
    method: Int,
    url: String?,
    requestBody: String?,
    listener: Response.Listener<T>?,
    errorListener: Response.ErrorListener?,
    private val decoder: (JSONObject) -> T
) :
    JsonRequest<T>(
        method, url, requestBody,
        listener, errorListener
    ) {


    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["X-Client-Version"] = "5.7.1"
        headers["X-Api-Key"] = API_KEY
        headers["X-Api-Secret"] = API_SECRET
        // Sends the adjusted default locale list as comma-separated language tags, for example
        // "en-US,fr-FR".
        headers["Accept-Language"] = LocaleListCompat.getAdjustedDefault().toLanguageTags()
        val xToken: String = TokenManager.xToken
        // An empty token means none is held yet, so the header is left out rather than sent blank.
        if (xToken.isNotEmpty()) {
            headers["X-Token"] = xToken
        }
        return headers
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<T> {
        // Headers are handled before decoding, so a token in the reply is stored even if the
        // decoder then throws.
        handleResponseHeaders(response)
        val jsonObject: JSONObject = getJsonFromResponse(response)
        val parsedObject = decoder(jsonObject)
        return Response.success(parsedObject, HttpHeaderParser.parseCacheHeaders(response))
    }


    override fun parseNetworkError(volleyError: VolleyError): VolleyError {

        volleyError.networkResponse?.let { response ->
            try {
                val jsonErrorString = getJsonFromResponse(response).toString()
                val serverResponse = decodeFromJson(ServerResponse::class.java, jsonErrorString)
                logAPIError(serverResponse)

                // A body that fails to decode yields null here, which falls through to the
                // original Volley error.
                serverResponse?.let {
                    val err = APIError(serverResponse)
                    if (err.isAuthTokenInvalid()) {
                        TokenManager.clearToken()
                        PersonViewModel.notifyAuthTokenInvalid()
                    }
                    // let is inline, so this return leaves parseNetworkError itself with the
                    // APIError.
                    return err
                }
            } catch (e: Exception) {
                // Any failure while reading the body is only printed; the original error is
                // returned below.
                e.printStackTrace()
            }
        }
        return volleyError
    }

    private fun logAPIError(apiError: ServerResponse?) {
        apiError?.let { Log.e(TAG, "logAPIError: ${it.name} ${it.message} ${it.details}") }
    }


    private fun getJsonFromResponse(response: NetworkResponse): JSONObject {
        return try {
            JSONObject(String(response.data, Charsets.UTF_8))
        } catch (e: Exception) {
            e.printStackTrace()
            // An unreadable or non-JSON body becomes an empty object instead of an exception.
            JSONObject()
        }
    }


    private fun handleResponseHeaders(response: NetworkResponse) {
        // Intercept Session token and store it
        if (response.headers.containsKey("X-Token")) {
            val token = response.headers["X-Token"]
            // A reply without the header keeps the current token; only a present header replaces
            // it.
            token?.let {
                TokenManager.xToken = token
            }
        }
        // Log API Deprecation
        if (response.headers.containsKey("X-Api-Deprecation-Info")) {
            val warning: String = String.format(
                Locale.ENGLISH, "Response header %s: %s",
                "X-Api-Deprecation-Info", response.headers["X-Api-Deprecation-Info"]
            )
            Log.w(TAG, warning)
        }
        if (response.headers.containsKey("X-Api-Deprecation-Date")) {
            val warning: String = String.format(
                Locale.ENGLISH, "Response header %s: %s",
                "X-Api-Deprecation-Date", response.headers["X-Api-Deprecation-Date"]
            )
            Log.w(TAG, warning)
        }
    }

    companion object {
        private val TAG: String = APIRequest::class.java.simpleName
        /**
         * Key and secret are read once, when the companion is first initialized; later changes on
         * the NorveRa instance are not seen.
         */
        private val API_KEY: String = NorveRa.getInstance().apiKey
        private val API_SECRET: String = NorveRa.getInstance().apiSecret
    }
}
