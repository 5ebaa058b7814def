package com.zentetia.android.ibex.network

import androidx.lifecycle.LiveData

import com.zentetia.android.ibex.SingleLiveEvent
import com.norvera.android.sdk.NorveRa

/**
 * Abstraction for authentication token API in a multi-threaded context.
 */
object TokenManager {
    private val lock = Any()
    var xToken = ""
        get() = synchronized(lock) { field }
        set(value) {
            // Only the stored field is locked. The NorveRa call runs outside the lock, so
            // concurrent setters may reach it in a different order.
            synchronized(lock) { field = value }
            NorveRa.getInstance().setAuthToken(value)
        }
    private val _authTokenInvalid = SingleLiveEvent<Boolean>()
    val authTokenInvalid: LiveData<Boolean> = _authTokenInvalid

    fun clearToken() {
        xToken = ""
    }

    fun tokenInvalid() {
        clearToken()
        // postValue lets this run off the main thread.
        _authTokenInvalid.postValue(true)
    }
}
