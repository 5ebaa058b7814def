/*
 * Owns one Volley request queue per instance and tags requests so a group can be cancelled
 * together.
 */
package com.zentetia.android.ibex.network

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class AppNetwork(context: Context) {

    companion object {
        private val TAG = AppNetwork::class.simpleName
    }

    /**
     * Created on first add or cancel, using the application context.
     */
    private val requestQueue: RequestQueue by lazy {
        Volley.newRequestQueue(this.context.applicationContext)
    }

    var context: Context = context
        private set

    /**
     * Default tag is "AppNetwork", so cancelPendingRequests("AppNetwork") cancels every request
     * added without a tag.
     */
    fun <T> addToRequestQueue(req: Request<T>, tag: String? = TAG) {
        req.tag = tag
        requestQueue.add(req)
    }

    fun cancelPendingRequests(tag: String?) {
        requestQueue.cancelAll(tag)
    }
}
