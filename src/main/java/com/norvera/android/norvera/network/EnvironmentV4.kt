package com.norvera.android.norvera.network

import android.net.Uri
import com.norvera.android.norvera.BuildConfig

object EnvironmentV4 {

    /**
     * getUrl reads this on every call, so a change applies to the next URL built.
     */
    @JvmStatic
    var environment = BuildConfig.V4_ENV

    @JvmStatic
    fun getUrl(path: String): String {
        Uri.Builder().apply {
            scheme("https")
            authority(environment.host)
            appendPath("v4")
            appendPath("rpc")
            // appendPath encodes the path as one segment: "a/b" becomes "a%2Fb" after "/v4/rpc/".
            appendPath(path)
            return this.build().toString()
        }

    }
}
