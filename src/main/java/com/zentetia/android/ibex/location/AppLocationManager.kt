/*
 * Holds the app's current location, taken from an IP-based rough fix, a stored location, a locale
 * default or live sensor updates, and publishes it. Explicit changes flow through
 * setNewAppLocation, which copies into currentAppLocation, toggles tracking, saves to the NorveRa
 * SDK and posts LiveData for location and address. Network requests run as IO coroutines whose
 * Jobs are kept so onPause or a new location can cancel them. Rough and default locations are also
 * written to the geohash table through the executor.
 */
package com.zentetia.android.ibex.location

import android.content.Context
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garneLor.garneLor.R
import com.fonfon.geohash.GeoHash
import com.zentetia.android.ibex.database.geohash.GeohashData
import com.zentetia.android.ibex.database.geohash.GeohashDataDao
import com.zentetia.android.ibex.network.retrofit.APIService
import com.zentetia.android.ibex.network.retrofit.GoogleAddressLookupApi
import com.zentetia.android.ibex.network.retrofit.GoogleMapApiService
import com.zentetia.android.ibex.network.retrofit.LocationViaIPApi
import com.zentetia.android.ibex.utils.data.Settings
import com.norvera.android.sdk.SgnLocation
import com.norvera.android.sdk.NorveRa
import com.norvera.android.utils.LocationUtils

import java.util.concurrent.ExecutorService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Fifteen minutes in milliseconds (900000), the default maximum interval between tracking updates.
 */
internal val TIME = TimeUnit.MINUTES.toMillis(15)

// Same JVM signature as the plain getAppLocationAddress(location) below, so it takes another name.
@JvmName("getAppLocationAddressOf")
fun SgnLocation.getAppLocationAddress(): AppLocationAddress {
    // A missing address becomes an empty string so observers always receive text.
    return AppLocationAddress(address = this.address ?: "", radius = this.radius)
}


fun getAppLocationAddress(location: SgnLocation): AppLocationAddress =
    AppLocationAddress(location.address ?: "", location.radius)

class AppLocationManager(
    val context: Context,
    val appSettings: Settings,
    private var executor: ExecutorService,
    private var geohashDataDao: GeohashDataDao,
    private val norveRa: NorveRa,
    val apiService: APIService, val googleMapApiService: GoogleMapApiService
) {

    // Each launch overwrites its field, so only the most recent job of each kind can be cancelled
    // later.
    private var countryCodeReq: Job? = null
    private var roughLocationReq: Job? = null
    private var googleAddressLookup: Job? = null

    // Resolved lazily, on first use, from the context's resources.
    private val lookingForAddressString by lazy { context.getString(R.string.looking_up_streetname) }
    internal val unknownAddressString by lazy { context.getString(R.string.unknown_streetname) }
    private val currentLocationString by lazy { context.getString(R.string.current_location) }

    // Changed in place through set(...) and field writes; postLocation posts this same instance
    // rather than a snapshot.
    internal var currentAppLocation = SgnLocation()

    private val _address = MutableLiveData<AppLocationAddress>()
    val appLocationAddress: LiveData<AppLocationAddress> = _address
    private val _location = MutableLiveData<SgnLocation>()
    val location: LiveData<SgnLocation> = _location

    // Builds a new SgnLocation from the current one on every read.
    val appLocation: SgnLocation get() = SgnLocation(currentAppLocation)
    // Tracking counts as enabled whenever the current location is sensor-based; onResume relies on
    // this.
    val isGpsEnabled: Boolean get() = currentAppLocation.isSensor
    val address: AppLocationAddress
        get() = getAppLocationAddress(
            currentAppLocation
        )
    val latitude: Double get() = currentAppLocation.latitude
    val longitude: Double get() = currentAppLocation.longitude
    // Goes through address, so each read builds a new AppLocationAddress.
    val radius: Int get() = address.radius

    // Sensor fixes are copied into currentAppLocation, marked as sensor-based and saved to the
    // SDK, but not posted to either LiveData.
    private val tracker: LocationTracker = LocationTrackerImpl(context).apply {
        setOnLocationChangedListener(object : LocationTracker.OnLocationChangedListener {
            override fun onLocationChanged(location: Location) {
                if (location != null) {
                    currentAppLocation.set(location)
                    currentAppLocation.isSensor = true
                    pushChangesToSDK()
                }
            }
        })
    }

    // First launch example: nothing stored, so isSet is false and an IP lookup runs, giving a
    // city-level location with a 700000 m radius; invalid data or a failed request falls back to
    // setDefaultLocation.
    fun startupLocation(lastRecordedLocation: SgnLocation) {
        // fetch location via ip and store if no location is currently set
        // or the user has previously choose rough location as selected option
        val needRefreshRoughLocation =
            !lastRecordedLocation.isSet || appSettings.useRoughLocation()

        if (needRefreshRoughLocation) {
            // Set before the request so that a later explicit setNewAppLocation clears the flag
            // and cancels this job.
            appSettings.setRoughLocationUsage(true)

            roughLocationReq = CoroutineScope(Dispatchers.IO).launch {
                LocationViaIPApi.getLocationViaIp(
                    apiService, {
                        if (it.hasValidData()) {

                            appSettings.setUserCountryCode(it.countryCode)

                            // we got valid location data
                            val location = SgnLocation().apply {
                                address = it.city
                                // 700000 m, the same radius GeoUtils gives its default cities.
                                radius = 700000
                                latitude = it.latitude
                                longitude = it.longitude
                                isSensor = false
                            }
                            // keepRoughLocation true leaves the rough-location flag set and this
                            // job uncancelled.
                            setNewAppLocation(location, it.countryCode, true)
                            saveGeohashToDb(location, it.countryCode)

                        } else {
                            setDefaultLocation()
                        }
                    }, {
                        setDefaultLocation()
                    }
                )
            }
        } else {
            if (!lastRecordedLocation.isSensor) {
                // we have a stored location that wasn't based on GPS
                // fetch location via ip silently if the country code is missing
                if (appSettings.isCountryCodeEmpty()) {
                    // The country code fetch is asynchronous, so the next call still reads the
                    // old, possibly empty, stored code; the fetched one lands in settings later.
                    fetchCountryCodeFromIp()
                    setNewAppLocation(
                        lastRecordedLocation,
                        appSettings.getUserCountryCode()
                    )
                } else {
                    val countryCode = appSettings.getUserCountryCode()
                    setNewAppLocation(lastRecordedLocation, countryCode)
                }
            } else {
                // we have a stored location that was based on GPS
                // fetch location via ip silently just
                // to be sure we have the country code
                fetchCountryCodeFromIp()
                // A stored GPS location is shown with a generic current-location label instead of
                // its old address.
                lastRecordedLocation.address = currentLocationString
                val countryCode = appSettings.getUserCountryCode()
                setNewAppLocation(lastRecordedLocation, countryCode)
            }
        }
    }

    // Only updates the stored country code when data is valid; the current location is untouched
    // and failures are ignored.
    private fun fetchCountryCodeFromIp() {
        countryCodeReq = CoroutineScope(Dispatchers.IO).launch {
            LocationViaIPApi.getLocationViaIp(
                apiService,
                {
                    if (it.hasValidData()) {
                        appSettings.setUserCountryCode(it.countryCode)
                    }
                }, {}
            )
        }
    }

    internal fun setDefaultLocation() {
        val location = SgnLocation()
        // Fills location in place with a city default chosen from the device locale and returns
        // that city's country code.
        val countryCode = GeoUtils.getDefaultLocationParameters(
            context,
            location
        )
        setNewAppLocation(location, countryCode, true)
        appSettings.setUserCountryCode(countryCode)
        saveGeohashToDb(location, countryCode)
    }

    internal fun saveGeohashToDb(location: SgnLocation, countryCode: String) {
        // The insert runs on the executor, off the caller's thread, keyed by a precision-7
        // geohash, with the address stored as both full and short address.
        executor.execute {
            val address = location.address ?: ""
            geohashDataDao.insertGeohashData(
                GeohashData(
                    GeoHash.fromLocation(
                        location,
                        7
                    ).toString(),
                    address,
                    countryCode = countryCode,
                    shortAddress = address
                )
            )
        }
    }

    private fun postLocation() {
        // postValue allows calls from IO coroutines and tracker callbacks; several posts before
        // the main thread runs deliver only the last value.
        _location.postValue(currentAppLocation)
    }

    internal fun postAddress() {
        _address.postValue(
            AppLocationAddress(
                currentAppLocation.address ?: "",
                currentAppLocation.radius
            )
        )
    }

    // Synchronized because tracker callbacks, IO coroutines and lifecycle calls can all push; it
    // copies into the SDK's location object and then saves it.
    @Synchronized
    internal fun pushChangesToSDK() {
        val l = norveRa.location
        l.set(currentAppLocation)
        norveRa.settings.saveLocation(l)
    }

    // Defaults are 500 m of movement and TIME (15 minutes).
    private fun enableTracking(
        distance: Float = 500f,
        time: Long = TIME
    ) {
        tracker.enableTracking(distance, time)
    }

    private fun disableTracking() {
        tracker.disableTracking()
    }

    //----------------------------------------------------
    // Lifecycle
    //----------------------------------------------------

    fun onResume() {
        // only resume if user wants to use it
        if (isGpsEnabled) {
            enableTracking()
        }
    }

    // Saves the latest location to the SDK before pausing, then cancels any pending address,
    // rough-location and country-code jobs.
    fun onPause() {
        disableTracking()
        pushChangesToSDK()

        // cancel if not completed yet
        googleAddressLookup?.cancel()
        roughLocationReq?.cancel()
        countryCodeReq?.cancel()
    }

    fun setNewAppLocation(
        newLocation: SgnLocation,
        countryCode: String,
        keepRoughLocation: Boolean = false
    ) {
        // An explicit location choice turns off rough-location usage and cancels a pending IP
        // lookup.
        if (!keepRoughLocation) {
            appSettings.setRoughLocationUsage(false)
            roughLocationReq?.cancel()
        }

        appSettings.setUserCountryCode(countryCode)
        currentAppLocation.set(newLocation)

        // Tracking runs only while the location is sensor-based.
        if (newLocation.isSensor) {
            enableTracking()
        } else {
            disableTracking()
        }

        // The SDK is updated before the LiveData posts.
        pushChangesToSDK()
        postLocation()
        postAddress()
    }

    // Encodes the current coordinates; a higher precision gives a longer string for a smaller
    // cell.
    fun getGeohash(precision: Int): String {
        return GeoHash.fromLocation(currentAppLocation, precision).toString()
    }

    // True only when the location is sensor-based and no location permission remains; the context
    // parameter shadows the class field.
    fun locationPermissionsAreRevoked(context: Context): Boolean {
        return context.let {
            currentAppLocation.isSensor && !LocationUtils.hasAnyLocationPermission(
                it
            )
        }
    }

    // Switches to a non-sensor copy at the same coordinates, which disables tracking and clears
    // rough-location usage, and shows a looking-up label until the reverse lookup completes.
    fun permissionNotReGranted() {

        val location = SgnLocation(appLocation)
        location.apply {
            isSensor = false
            address = lookingForAddressString
        }
        setNewAppLocation(location, appSettings.getUserCountryCode())

        googleAddressLookup = CoroutineScope(Dispatchers.IO).launch {
            GoogleAddressLookupApi
                .googleAddressLookup(googleMapApiService,
                    location,
                    {
                        // Writes into currentAppLocation directly instead of calling
                        // setNewAppLocation, so only the SDK and the address LiveData see the new
                        // street name.
                        currentAppLocation.address = it.shortAddress
                        pushChangesToSDK()
                        postAddress()
                    },
                    {
                        // On failure the label becomes the unknown-street string.
                        currentAppLocation.address = unknownAddressString
                        pushChangesToSDK()
                        postAddress()
                    })
        }

    }
}
