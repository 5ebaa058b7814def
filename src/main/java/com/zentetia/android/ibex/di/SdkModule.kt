/*
 * Provides the NorveRa SDK instance and the network objects it is built on. Its API and event
 * environments are both chosen through Settings from build-time config values.
 */
package com.zentetia.android.ibex.di

import android.content.Context
import com.zentetia.android.ibex.BuildConfig
import com.zentetia.android.ibex.application.App
import com.zentetia.android.ibex.utils.data.Settings
import com.zentetia.android.ibex.utils.networkutils.SgnRedirectProtocol
import com.norvera.android.sdk.NorveRa
import com.norvera.android.sdk.network.impl.HttpURLNetwork
import com.norvera.android.sdk.network.impl.NetworkImpl

object SdkModule {

    /**
     * The context is cast to App, so passing any other Context, such as an Activity, throws
     * ClassCastException. Develop mode is always off here.
     */
    fun getNorveRa(context: Context, networkImpl: NetworkImpl, settings: Settings): NorveRa =
        NorveRa.Builder((context as App))
            .setDevelop(false)
            .setNetwork(networkImpl)
            .setEnvironment(settings.getEnvironment(BuildConfig.SGN_SDK_ENV))
            .setEventEnvironment(settings.getEventEnvironment(BuildConfig.SGN_EVENT_ENV))
            .setInstance()

    fun providingSgnRedirectProtocol() = SgnRedirectProtocol()

    /**
     * The network chain is SgnRedirectProtocol, then HttpURLNetwork, then NetworkImpl, and it is
     * handed to getNorveRa.
     */
    fun providingHttpUrlNetwork(sngRedirectProtocol: SgnRedirectProtocol): HttpURLNetwork =
        HttpURLNetwork(sngRedirectProtocol)

    fun provideNetworkImp(httpURLNetwork: HttpURLNetwork): NetworkImpl = NetworkImpl(httpURLNetwork)
}
