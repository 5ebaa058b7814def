/*
 * Runs a Retrofit call and sends its outcome to either onSuccess or onError, keeping shared token
 * state in TokenManager. Every reply first passes through checkHeaders, whether it succeeded or
 * not. A reply that failed or has a null body is parsed into an APIError. If that error marks the
 * auth token as invalid, TokenManager.tokenInvalid runs before onError. Any exception other than
 * cancellation becomes an APIError holding only its message.
 */
package com.zentetia.android.ibex.network.retrofit

import com.zentetia.android.ibex.network.decodeFromJson
import com.zentetia.android.ibex.network.TokenManager
import com.zentetia.android.ibex.utils.Tools

import java.util.concurrent.CancellationException

import okhttp3.Headers
import okhttp3.ResponseBody

import retrofit2.Response

object MasterAPIRequest {

    suspend fun <T> requestAPICalling(
        block: suspend () -> Response<T>,
        onSuccess: (T) -> Unit,
        onError: (NetworkResult.Error<APIError>) -> Unit
    ) {
        try {
            val response = block()

            // Runs before the success check, so a token sent with an error reply is still stored.
            // MoshiInterceptor then attaches it to later requests.
            checkHeaders(response.headers())

            if (response.isSuccessful && response.body() != null) onSuccess(response.body()!!)
            else {
                val apiError = parseError(response.errorBody()!!, response.code())
                if (apiError.isAuthTokenInvalid) TokenManager.tokenInvalid()
                onError(NetworkResult.Error(apiError))
            }
        } catch (t: CancellationException) {
            throw t
        } catch (e: Exception) {
            val apiError = APIError(ServerResponse(message = e.message))
            if (apiError.isAuthTokenInvalid) TokenManager.tokenInvalid()
            onError(NetworkResult.Error(apiError))
        }
    }

    private fun checkHeaders(headers: Headers) {
        // A new X-Token replaces the stored one; the deprecation headers are only logged.
        if (headers["X-Token"] != null) TokenManager.xToken = headers["X-Token"]!!

        if (headers["X-Api-Deprecation-Info"] != null) {
            Tools.log("Header", "Response header X-Api-Deprecation-Info = ${
                headers["X-Api-Deprecation-Info"]
            }")
        }
        if (headers["X-Api-Deprecation-Date"] != null) {
            Tools.log("Header", "Response header X-Api-Deprecation-Date = ${
                headers["X-Api-Deprecation-Date"]
            }")
        }
    }

    /**
     * Uses the same status split as GoogleMapRequest.parseError, but here the APIError carries no
     * ResponseBody.
     */
    private fun parseError(errorBody: ResponseBody, statusCode: Int): APIError {
        when (statusCode) {
            408, 429, 502, 503, 504 -> return APIError(ServerResponse(statusCode, message = errorBody.string()))
            else -> try {
                val errorBodyJson = errorBody.string()
                return APIError(decodeFromJson(ServerResponse::class.java, errorBodyJson)!!)
            } catch (e: Exception) {
                return APIError(ServerResponse(message = e.message))
            }
        }
    }
}
