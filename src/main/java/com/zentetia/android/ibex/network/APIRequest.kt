/*
 * Builds every Volley JSON call to the API. getHeaders attaches client, key, locale and
 * stored-token headers. On success, handleResponseHeaders stores any returned X-Token and the
 * caller's decoder turns the body into T. On failure, parseNetworkError decodes the body into an
 * APIError and notifies TokenManager when the token was rejected. TokenManager.xToken is the state
 * these paths share: it is read on each send and written on each response that carries one.
 */
package com.zentetia.android.ibex.network

import android.util.Log
import androidx.core.os.LocaleListCompat
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonRequest
import com.norvera.android.sdk.NorveRa
import java.util.HashMap
import java.util.Locale
import org.json.JSONObject

/**
 * The decoder receives the parsed body, or an empty JSONObject when the body is not valid JSON. A
 * null from it is still delivered as a success.
 */
class APIRequest<T>(
        method: Int,
        url: String?,
        requestBody: String?,
        listener: Response.Listener<T>?,
        errorListener: Response.ErrorListener?,
        private val decoder: (json: JSONObject) -> T?
) : JsonRequest<T>(method, url, requestBody, listener, errorListener) {

    companion object {
        private val TAG = APIRequest::class.simpleName
        /**
         * Read once, when the companion is first used, so NorveRa must be initialized before the
         * first APIRequest.
         */
        private val API_KEY: String = NorveRa.getInstance().apiKey
        private val API_SECRET: String = NorveRa.getInstance().apiSecret
    }

    override fun getHeaders(): MutableMap<String, String> {
        // A new map is built per call, so token changes apply to the next request sent.
        val headers: MutableMap<String, String> = HashMap()

        headers["X-Client-Version"] = "6.6.9"
        headers["X-Api-Key"] = API_KEY
        headers["X-Api-Secret"] = API_SECRET
        headers["Accept-Language"] = LocaleListCompat.getAdjustedDefault().toLanguageTags()

        // The token header is added only when TokenManager holds a non-empty token.
        TokenManager.xToken.let { token ->
            if (token.isNotEmpty()) {
                headers["X-Token"] = token.toString()
            }
        }

        return headers
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<T> {

        // Headers are handled before decoding, so a returned X-Token is stored whatever the
        // decoder produces.
        handleResponseHeaders(response)

        // parse & decode the response json into an object
        val result = Response.success(decoder(getJsonFromResponse(response)),
                HttpHeaderParser.parseCacheHeaders(response))

        return result
    }

    override fun parseNetworkError(volleyError: VolleyError): VolleyError {
        // Unless the error body decodes to a ServerResponse, the original Volley error is passed
        // on unchanged.
        val result = volleyError
        val volleyErrorResponse = volleyError.networkResponse
        if (volleyErrorResponse != null) {
            try {
                // An unparsable body becomes an empty object. If decodeFromJson cannot build a
                // ServerResponse from it, it returns null and the original error is kept.
                val responseBodyAsJson = getJsonFromResponse(volleyErrorResponse).toString()
                val serverResponse = decodeFromJson(ServerResponse::class.java, responseBodyAsJson)
                logAPIError(serverResponse)
                serverResponse?.let {
                    val error = APIError(serverResponse)
                    // A token error notifies TokenManager before the APIError reaches the error
                    // listener.
                    if (error.isAuthTokenInvalid) {
                        TokenManager.tokenInvalid()
                    }
                    return error
                }

            } catch (e: Exception) {
                // Any exception while decoding falls back to returning the original Volley error.
                e.printStackTrace()
            }
        }
        return result
    }

    private fun logAPIError(serverResponse: ServerResponse?) {
        if (serverResponse != null) Log.e(TAG, "logAPIError: ${serverResponse.name} ${serverResponse.message} ${serverResponse.details}")
    }

    private fun getJsonFromResponse(response: NetworkResponse): JSONObject {
        try {
            // The bytes are read as UTF-8 whatever charset the response declares.
            return JSONObject(String(response.data, Charsets.UTF_8))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return JSONObject()
    }

    private fun handleResponseHeaders(response: NetworkResponse) {
        // Set the X-Token in the TokenManger
        response.headers?.let { headers ->
            if (headers.containsKey("X-Token")) {
                // A null X-Token value leaves the stored token unchanged.
                headers["X-Token"]?.let {
                    TokenManager.xToken = it
                }
            }
        }

        // Print deprecation warnings when headers includes X-Api-Deprecation-* headers
        response.headers?.let { headers ->
            if (headers.containsKey("X-Api-Deprecation-Info")) {
                // Deprecation headers are only logged as warnings and do not affect the result.
                Log.w(TAG, String.format(Locale.ENGLISH, "Response header %s: %s", "X-Api-Deprecation-Info", headers["X-Api-Deprecation-Info"]))
            }
        }
        response.headers?.let { headers ->
            if (headers.containsKey("X-Api-Deprecation-Date")) {
                Log.w(TAG, String.format(Locale.ENGLISH, "Response header %s: %s", "X-Api-Deprecation-Date", headers["X-Api-Deprecation-Date"]))
            }
        }
    }
}
