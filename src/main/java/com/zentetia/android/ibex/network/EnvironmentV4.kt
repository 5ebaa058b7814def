/*
 * Builds https URLs on the host of a switchable environment, read on each call.
 */
package com.zentetia.android.ibex.network

import android.net.Uri
import com.zentetia.android.ibex.BuildConfig

object EnvironmentV4 {
    var environmentV4: EndpointEnvironment = BuildConfig.V4_ENV

    @JvmStatic
    fun getUrl(path: String): String {
        val builder = Uri.Builder()
        builder.scheme("https").authority(environmentV4.host).appendPath("v4").appendPath("rpc").appendPath(path)
        return builder.build().toString()
    }

    fun getV2Url(vararg path: String): String {
        val builder = Uri.Builder().scheme("https").authority(environmentV4.host).appendPath("v2")
        // appendPath encodes each segment, so a "/" inside one becomes %2F instead of a new level.
        path.forEach {
            builder.appendPath(it)
        }
        return builder.build().toString()
    }
}
