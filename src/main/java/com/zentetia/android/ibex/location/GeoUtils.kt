package com.zentetia.android.ibex.location

import android.content.Context
import android.location.Location
import android.os.Build
import com.garneLor.garneLor.R
import com.google.android.gms.maps.model.LatLng
import com.norvera.android.sdk.SgnLocation
import java.util.Locale
import java.util.concurrent.TimeUnit

object GeoUtils {

    /**
     * Determines whether one Location reading is better than the current Location fix.
     *
     * @param location            The new Location that you want to evaluate
     * @param currentBestLocation The current Location fix, to which you want to compare the new one
     * @return boolean Whether [location] is better. It returns true if there is no current fix
     * and false if [location] is null.
     */
    fun isBetterLocation(location: Location?, currentBestLocation: Location?): Boolean {
        if (currentBestLocation == null) {
            return true // A new location is always better than no location
        }

        if (location == null) {
            return false // Don't replace a valid location with a null location
        }

        // Check whether the new location fix is newer or older
        val timeDelta = location.time - currentBestLocation.time
        // Three minutes is 180000 ms, and the same bound applies in both directions.
        val isSignificantlyNewer = timeDelta > TimeUnit.MINUTES.toMillis(3)
        val isSignificantlyOlder = timeDelta < -TimeUnit.MINUTES.toMillis(3)
        val isNewer = timeDelta > 0

        // If it's been more than three minutes since the current location, use the new location
        // because the user has likely moved.
        if (isSignificantlyNewer) {
            return true
            // If the new location is more than three minutes older, it must be worse
        } else if (isSignificantlyOlder) {
            return false
        }

        // If difference is very small ignore the location
        val distanceInMeters = location.distanceTo(currentBestLocation)
        // Moves under one meter are rejected even if more accurate. This runs after the time
        // checks, so a fix over three minutes newer still wins.
        if (distanceInMeters < 1) {
            return false
        }

        // The move is larger than the new fix's uncertainty. For example, 50 m away with 20 m
        // accuracy returns true.
        if (distanceInMeters - location.accuracy > 0) {
            return true
        }

        // Check whether the new location fix is more or less accurate
        val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
        val isMoreAccurate = accuracyDelta < 0
        val isLessAccurate = accuracyDelta > 0
        val isSignificantlyLessAccurate = accuracyDelta > 200


        // Check if the old and new location are from the same provider
        val isFromSameProvider = isSameProvider(location.provider, currentBestLocation.provider)

        // Determine location quality using a combination of timeliness and accuracy
        return if (isMoreAccurate) {
            true
        } else if (isNewer && !isLessAccurate) {
            true
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            true
        } else {
            false
        }
    }

    /** Checks whether two providers are the same  */
    private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
        // Two null providers count as the same.
        return if (provider1 == null) {
            provider2 == null
        } else provider1 == provider2
    }


    val COPENHAGEN = LatLng(55.676098, 12.568337)
    private val OSLO = LatLng(59.911491, 10.757933)
    private val STOCKHOLM = LatLng(59.334591, 18.063240)


    private val TAG = GeoUtils::class.java.simpleName

    /**
     * Method called to determine location parameters to be used in the
     * location search service. It checks all information available and updates
     * the location object and returns the estimated country code.
     *
     * @param location Location object that is updated with the default parameters
     */
    fun getDefaultLocationParameters(context: Context, location: SgnLocation): String {


        var locale: Locale? = null
        // The locale list exists from API 24; older versions read the single configuration locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.resources.configuration.locales.get(0)
        } else {
            locale = context.resources.configuration.locale
        }
        var country: String? = locale!!.country

        // A locale with a language but no region gives an empty country, so the country is guessed
        // from the language.
        if (country!!.isEmpty()) {
            // An empty language becomes English, which then falls to the Denmark default.
            if (locale.language.isEmpty()) {
                // Use regular english
                locale = Locale.ENGLISH
            }
            // We cannot trust "locale.getCountry()
            // Check if the language is Danish
            if (locale.language == Locale("da").language) {
                country = "DK"
                // Check if the language is Norwegian
            } else if (locale.language == Locale("nb").language || locale
                    .language == Locale("no").language || locale.language == Locale("nn").language
            ) {
                country = "NO"
                // Check if the language is Swedish
            } else if (locale.language == Locale("sv").language) {
                country = "SE"
            } else {
                // default to Denmark
                country = "DK"
            }
        }

        // Set sensors
        location.sensor = false
        // Set default radius
        location.radius = 700000
        // Any other country is rewritten to DK, so the result is always DK, SE or NO.
        when (country) {
            "DK" -> {
                location.address = context.getString(R.string.location_default_copenhagen)
                location.latitude = COPENHAGEN.latitude
                location.longitude = COPENHAGEN.longitude
            }
            "SE" -> {
                location.address = context.getString(R.string.location_default_stockholm)
                location.latitude = STOCKHOLM.latitude
                location.longitude = STOCKHOLM.longitude
            }
            "NO" -> {
                location.address = context.getString(R.string.location_default_oslo)
                location.latitude = OSLO.latitude
                location.longitude = OSLO.longitude
            }
            else -> {
                // Any other country falls back to Denmark
                location.address = context.getString(R.string.location_default_copenhagen)
                location.latitude = COPENHAGEN.latitude
                location.longitude = COPENHAGEN.longitude
                country = "DK"
            }
        }
        return country
    }
}
