package com.zentetia.android.ibex.location

/**
 * Receives the outcome of a location settings check.
 */
interface LocationSettingsListener {

    /**
     * Notifies listeners location can now be tracked
     */
    fun onSuccess()

    /**
     * Notifies listeners that location setting error occurred
     */
    fun onFailed()
}
