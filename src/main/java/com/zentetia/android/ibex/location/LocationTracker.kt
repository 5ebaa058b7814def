package com.zentetia.android.ibex.location

import android.location.Location

/**
 * This interface defines methods for enabling and disabling location tracking.
 */
interface LocationTracker {

    /**
     * Enables tracking location.
     * @param meters The tracking interval in meters. I.e. before getting a new
     * location, the user needs to move this many meters.
     * @param milliseconds Max time to set between new location readings
     */
    fun enableTracking(meters: Float, milliseconds: Long)

    /**
     * Disables tracking
     */
    fun disableTracking()

    /**
     * Interface for changing/receiving a single location update.
     */
    interface OnLocationChangedListener {

        /**
         * This method is called when a new location is detected.
         * @param location New location
         */
        fun onLocationChanged(location: Location)
    }
}
