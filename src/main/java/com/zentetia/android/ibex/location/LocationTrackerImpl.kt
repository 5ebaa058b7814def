/*
 * Tracks device position through the fused location provider and keeps a history of the fixes it
 * accepts. enableTracking checks asynchronously that the device location settings can serve a
 * balanced-power request, and registers mLocationCallback on the main looper only after that check
 * passes. Each delivered fix goes through push, which stores it and notifies the listener only if
 * GeoUtils.isBetterLocation rates it better than the newest stored fix.
 */
package com.zentetia.android.ibex.location

import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.norvera.android.utils.log.L

class LocationTrackerImpl(private val context: Context) : LocationTracker {

        private var mManager: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        /**
         * Accepted fixes in arrival order, only ever appended; the last element is the newest and
         * is what currentLocation returns.
         */
        private val mLocations = ArrayList<Location>()

        private var mListener: LocationTracker.OnLocationChangedListener? = null

        private val TAG = LocationTrackerImpl::class.java.getSimpleName()
        private val ERROR_DISABLE_SENSOR = "Yeah, disabling that listener didn't go that well"
        /**
         * Kept in a field so that disableTracking removes the very instance registered in
         * enableTracking; the fixes in one batch are pushed one by one, in list order.
         */
        private val mLocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                        for (location in locationResult.locations) {
                                push(location)
                        }
                }
        }

        /**
         * Null until the first fix is accepted, so push compares the first fix against null.
         */
        val currentLocation: Location?
                get() = if (mLocations.isEmpty()) {
                        null
                } else mLocations[mLocations.size - 1]

        private var mTracking = false

        /**
         * push reads the listener when each fix is accepted, so setting it before enableTracking
         * catches the first fixes; null silences notifications.
         */
        fun setOnLocationChangedListener(listener: LocationTracker.OnLocationChangedListener?) {
                this.mListener = listener
        }

        @Synchronized
        override fun disableTracking() {
                mTracking = false
                // mTracking is cleared before this call, so it stays false even if removal throws;
                // the exception is logged, not rethrown.
                try {
                        mManager.removeLocationUpdates(mLocationCallback)
                } catch (t: Exception) {
                        L.e(TAG, ERROR_DISABLE_SENSOR, t)
                }

        }

        @Synchronized
        private fun push(location: Location) {

                // A fix that does not beat the newest stored one is dropped without any
                // notification.
                if (!GeoUtils.isBetterLocation(location, currentLocation)) {
                        return
                }
                mLocations.add(location)

                if (mListener != null) {
                        mListener!!.onLocationChanged(location)
                }
        }

        private fun canRequestBeCompleted(request: LocationRequest, listener: LocationSettingsListener) {
                val locationSettingsRequest = LocationSettingsRequest.Builder().addLocationRequest(request)
                val locationSettingsResponseTask = LocationServices.getSettingsClient(context).checkLocationSettings(locationSettingsRequest.build())
                // getResult throws ApiException when the settings check failed, which routes to
                // onFailed.
                locationSettingsResponseTask.addOnCompleteListener { task ->
                        try {
                                task.getResult(ApiException::class.java)
                                listener.onSuccess()
                        } catch (exception: ApiException) {
                                listener.onFailed()

                        }
                }
        }

        /**
         * Returns before tracking starts, because updates are requested only once the settings
         * check succeeds.
         */
        override fun enableTracking(smallestDisplacement: Float, interval: Long) {
                val locationRequest = LocationRequest.create()
                locationRequest.setInterval(interval)
                locationRequest.setSmallestDisplacement(smallestDisplacement)
                locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY

                canRequestBeCompleted(locationRequest, object : LocationSettingsListener {

                        override fun onSuccess() {
                                mTracking = true
                                mManager.requestLocationUpdates(locationRequest, mLocationCallback, Looper.getMainLooper())
                        }

                        override fun onFailed() {
                                disableTracking()
                        }
                })
        }
}
