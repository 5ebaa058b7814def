/*
 * Extends the default redirect handling by recording, per request, the last URL of the visited
 * chain once a redirect completes; a repeat request overwrites its entry.
 */
package com.zentetia.android.ibex.utils.networkutils

import com.norvera.android.sdk.network.Request
import com.norvera.android.sdk.network.impl.DefaultRedirectProtocol
import java.net.URL
import java.util.ArrayList
import java.util.HashMap

class SgnRedirectProtocol : DefaultRedirectProtocol() {

    private var sRedirectExtras = HashMap<Request<*>?, URL>()

    override fun onRedirectComplete(request: Request<*>?, previouslyVisited: ArrayList<URL>) {
        super.onRedirectComplete(request, previouslyVisited)
        sRedirectExtras[request] = previouslyVisited[previouslyVisited.size - 1]
    }
}
