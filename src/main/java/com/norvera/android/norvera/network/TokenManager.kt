package com.norvera.android.norvera.network

import com.norvera.android.sdk.NorveRa

/**
 * This object handles access to the XToken which is required for Authentication
 */
object TokenManager {

    private var xToken: String = ""

    private val lock = Any()

    /**
     * Set the XToken
     */
    fun setXToken(value: String) {
        // Writes and reads share this lock, so getXToken returns the latest value set on any
        // thread.
        synchronized(lock) {
            xToken = value
        }
        // The SDK receives every value, including the one clearToken sets.
        NorveRa.getInstance().setAuthToken(value)
    }

    /**
     * Get the XToken
     */
    fun getXToken(): String {
        synchronized(lock) {
            return xToken
        }
    }

    /**
     * Clears the saved XToken
     */
    fun clearToken() {
        setXToken("")
    }

}
