/*
 * Adds fixed client headers, the API key and secret, the device's locale list as Accept-Language,
 * and X-Token to each outgoing OkHttp request, then passes the request on down the chain.
 */
package com.zentetia.android.ibex.network.retrofit

import androidx.core.os.LocaleListCompat

import com.zentetia.android.ibex.network.APIRequest
import com.zentetia.android.ibex.network.TokenManager

import okhttp3.Interceptor
import okhttp3.Response

class MoshiInterceptor(private val apiKey: String, private val apiSecret: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val original = chain.request()

        val request = original.newBuilder().apply {
            addHeader("Accept", "application/json")
            addHeader("Platform", "Sunmi")
            addHeader("X-Client-Version", "6.6.9")
            addHeader("X-Api-Key", apiKey)
            addHeader("X-Api-Secret", apiSecret)
            addHeader(
                "Accept-Language",
                LocaleListCompat.getAdjustedDefault().toLanguageTags()
            )
            // Skipped while xToken is empty, so no blank X-Token is sent.
            // MasterAPIRequest.checkHeaders fills the token from responses.
            if (TokenManager.xToken.isNotEmpty()) addHeader(
                "X-Token",
                TokenManager.xToken
            )
        }.build()
        return chain.proceed(request)
    }

    companion object {
        private val TAG = APIRequest::class.simpleName
    }
}
