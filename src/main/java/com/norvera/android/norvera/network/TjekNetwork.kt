package com.norvera.android.norvera.network

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/**
 * Singleton class for Android Volley Network operations.
 */
class TjekNetwork(context: Context) {

    // Singleton instance
    companion object {
        private val TAG = TjekNetwork::class.simpleName

        //@Volatile Ensures that changes to INSTANCE are immediately visible to all threads
        // The synchronized block ensures that only one thread can access the block of code within it at a time.
        @Volatile
        private var INSTANCE: TjekNetwork? = null

        @JvmStatic
        fun getInstance(context: Context) = INSTANCE ?: synchronized(this) {
            // The second check inside the lock stops two threads that both passed the first check
            // from creating two instances.
            INSTANCE ?: TjekNetwork(context).also { INSTANCE = it }
        }
    }

    // RequestQueue instance created lazily using the application context
    private val requestQueue by lazy {
        // The application context keeps the queue from holding on to an Activity. The queue is
        // only built when the first request is added.
        Volley.newRequestQueue(context.applicationContext)
    }


    /**
     * Adds a request to the Volley request queue with an optional specified tag.
     * If no tag is provided, a default tag (TAG) is used.
     *
     * @param req The request to be added to the request queue.
     * @param tag The optional tag associated with the request.
     */
    @JvmOverloads
    fun <T> addToRequestQueue(req: Request<T>, tag: String? = TAG) {
        // Requests added without a tag share TAG, so cancelPendingRequests(TAG) cancels all of
        // them.
        req.tag = tag // Set the provided or default tag for the request
        requestQueue.add(req) // Add the request to the queue
    }

    /**
     * Cancels pending requests with a specific tag.
     */
    fun cancelPendingRequests(tag: String?) {
        // Volley's cancelAll rejects a null tag.
        requestQueue.cancelAll(tag)
    }
}
