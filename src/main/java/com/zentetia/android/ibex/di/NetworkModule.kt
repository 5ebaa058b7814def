/*
 * Wires the app's HTTP stack by hand. The NorveRa key and secret go into one interceptor, which
 * goes into a single OkHttpClient. That client backs two Retrofit instances, one on the base URL
 * read from Settings and one on the Google address lookup URL, and each Retrofit creates its
 * service interface. Callers must build NorveRa first, then the interceptor, client and base URL,
 * then Retrofit and the services. AppNetwork needs only a Context.
 */
package com.zentetia.android.ibex.di

import android.content.Context
import com.zentetia.android.ibex.BuildConfig
import com.zentetia.android.ibex.network.AppNetwork
import com.zentetia.android.ibex.network.createBuilderWithAdapters
import com.zentetia.android.ibex.network.retrofit.APIService
import com.zentetia.android.ibex.network.retrofit.GoogleAddressLookupApi
import com.zentetia.android.ibex.network.retrofit.GoogleMapApiService
import com.zentetia.android.ibex.network.retrofit.MoshiInterceptor
import com.zentetia.android.ibex.utils.data.Settings
import com.norvera.android.sdk.NorveRa
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkModule {

    /**
     * The interceptor carries the SDK's API key and secret, so the NorveRa instance must exist
     * before any client is built.
     */
    fun providingMoshiInterceptor(norveRa: NorveRa): MoshiInterceptor {
        return MoshiInterceptor(norveRa.apiKey, norveRa.apiSecret)
    }

    fun provideOkHttpClient(moshiInterceptors: MoshiInterceptor): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
        return OkHttpClient.Builder().apply{
            addInterceptor(moshiInterceptors)
            // All three timeouts are two minutes, well above OkHttp's ten-second defaults, so a
            // stalled request can hold a call that long at each stage.
            readTimeout(2, TimeUnit.MINUTES)
            connectTimeout(2, TimeUnit.MINUTES)
            writeTimeout(2, TimeUnit.MINUTES)
        }.build().apply{
            // These limits apply to calls run with enqueue. Setting both to 20 lets one host use
            // the whole pool, instead of OkHttp's default of five per host.
            dispatcher.maxRequests = 20
            dispatcher.maxRequestsPerHost = 20
        }
    }

    fun provideRetrofit(okHttpClient: OkHttpClient, baseUrl: HttpUrl): Retrofit {
        return Retrofit.Builder().apply {
            // Each Retrofit gets its own Moshi built from createBuilderWithAdapters, so both
            // services parse JSON with the same adapters.
            addConverterFactory(
                MoshiConverterFactory.create(
                    createBuilderWithAdapters().build()
                )
            )
            // Retrofit rejects a base URL whose path does not end in a slash, so build throws for
            // such a value.
            baseUrl(baseUrl)
            client(okHttpClient)
        }.build()
    }

    fun provideApiService(retrofit: Retrofit): APIService {
        return retrofit.create(APIService::class.java)
    }

    fun provideBaseUrl(settings: Settings): HttpUrl {
        // toHttpUrl throws IllegalArgumentException unless the environment's string form is a
        // valid http or https URL.
        return settings.getEnvironment(BuildConfig.SGN_SDK_ENV).toString().toHttpUrl()
    }

    /**
     * This reuses the main client, so the NorveRa interceptor is also applied to Google requests.
     */
    fun provideRetrofitGoogle(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder().apply {
            addConverterFactory(
                MoshiConverterFactory.create(
                    createBuilderWithAdapters().build()
                )
            )
            baseUrl(GoogleAddressLookupApi.url)
            client(okHttpClient)
        }.build()
    }

    fun provideGoogleMapApiService(retrofit: Retrofit):GoogleMapApiService{
        return retrofit.create(GoogleMapApiService::class.java)
    }

    fun providesAppNetwork(context: Context):AppNetwork{
        return AppNetwork(context)
    }

}
