/*
 * Offers one-shot and continuous position lookups over the fused location provider and reports
 * results through Kotlin lambdas. getLocation first reads the cached last location. Only when that
 * is null does it check the device settings with canRequestBeCompleted, start updates and remove
 * them after the first fix. Settings outcomes are mapped from SettingsSatisfied to
 * GetLocationResult, so a ResolvableApiException reaches the caller. startLocationUpdates and
 * stopLocationUpdates share the locationCallback field.
 */
package com.zentetia.android.ibex.location

import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse

class LocationWrapper(private val context: Context) {

    private var fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Replaced on every startLocationUpdates call, so stopLocationUpdates removes only the latest
     * callback; calling stop before any start throws UninitializedPropertyAccessException.
     */
    private lateinit var locationCallback: LocationCallback

    sealed class SettingsSatisfied(){
        data class Success(private val response : LocationSettingsResponse?): SettingsSatisfied()
        data class FailedButResolvable(val resolvable: ResolvableApiException): SettingsSatisfied()
        object Failed: SettingsSatisfied()
    }

    private fun getLastKnownLocation(function: (Location?) -> Unit){

        val lastLocation = fusedLocationClient.lastLocation
        // A null location here means the provider has no cached fix, which getLocation treats as
        // the cue to request a fresh one.
        lastLocation.addOnSuccessListener { location -> function(location) }

    }

    fun startLocationUpdates(locationRequest: LocationRequest, function: (Location?) -> Unit){
        locationCallback = object : LocationCallback(){
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations){
                    function(location)
                }
            }
        }

        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())

    }

    fun stopLocationUpdates(){
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }


    sealed class GetLocationResult{
        data class Success(val location: Location): GetLocationResult()
        data class FailedButResolvable(val resolvable: ResolvableApiException): GetLocationResult()
        object Failed: GetLocationResult()
    }

    fun getLocation(locationResult: (GetLocationResult) -> Unit){


        getLastKnownLocation { location ->
            if (location == null){

                // No cached location: check the settings, then take the first fresh update
                val locationRequest =  LocationRequest.create().apply {
                    // interval is assigned twice, and the later assignment wins, so the request
                    // ends up at a 500 ms interval with a 500 ms fastest interval.
                    interval = 1000
                    fastestInterval = 500
                    priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                    interval = 500

                }

                canRequestBeCompleted(locationRequest) { settingsSatisfied ->

                    when(settingsSatisfied){
                        SettingsSatisfied.Failed -> locationResult(GetLocationResult.Failed)
                        is SettingsSatisfied.FailedButResolvable -> locationResult(GetLocationResult.FailedButResolvable(settingsSatisfied.resolvable))
                        is SettingsSatisfied.Success -> {
                            // This is declared before the lambda so the lambda can capture it. It
                            // is assigned just below, and the lambda reads it only when an update
                            // arrives.
                            lateinit var oneShotCallback: LocationCallback
                            // The first delivered fix unregisters the callback before it reports,
                            // which turns continuous updates into a single answer.
                            startLocationUpdates(locationRequest) { updatedLocation ->
                                fusedLocationClient.removeLocationUpdates(oneShotCallback)
                                if (updatedLocation != null) {
                                    locationResult(GetLocationResult.Success(updatedLocation))
                                } else {
                                    locationResult(GetLocationResult.Failed)
                                }
                            }
                            // startLocationUpdates has just stored the callback it built in
                            // locationCallback, so this captures exactly the registered instance.
                            oneShotCallback = locationCallback

                        }
                    }



                }
            } else {

                // A cached fix is returned as it is, with no settings check and no freshness test.
                locationResult(GetLocationResult.Success(location))
            }
        }

    }

    /**
     * getResult rethrows a failed check as ApiException. The resolvable subtype is passed on with
     * its resolution data, and every other API failure becomes Failed.
     */
    private fun canRequestBeCompleted(request : LocationRequest, function: (SettingsSatisfied) -> Unit) {
        val locationSettingsBuilder = LocationSettingsRequest.Builder().addLocationRequest(request)
        val task = LocationServices.getSettingsClient(context).checkLocationSettings(locationSettingsBuilder.build())
        task.addOnCompleteListener { task ->
                try {
                val response = task.getResult(ApiException::class.java)
                function(SettingsSatisfied.Success(response))
            } catch (exception: ApiException) {
                if (exception is ResolvableApiException){
                    function(SettingsSatisfied.FailedButResolvable(exception))
                } else {
                    function(SettingsSatisfied.Failed)
                }
            }
        }
    }

}
