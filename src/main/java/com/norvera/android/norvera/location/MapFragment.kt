/*
 * Lets the user pick a location and radius, either from a single device location fix or by hand
 * through Places autocomplete or a long press on the map, and hands the result back as a fragment
 * result under the request key. Every path writes into the one shared `location` object, and
 * `countryCode` is filled in from the stored setting, an IP estimate, the picked place or reverse
 * geocoding. Two flags, `waitingForGps` and `waitingForAddressResolution`, record the lookups
 * still running, and `updateUI` redraws the marker, search box, progress bar and done button from
 * them plus `location.isSensor`. The map arrives asynchronously in `onMapReady`, so map calls go
 * through `safeMapOperation` and are dropped until then. `onPause` cancels the geocode, the
 * location request and the tagged network requests, so no callback changes state while paused.
 */
package com.norvera.android.norvera.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResult

import com.android.volley.Response
import com.garneLor.garneLor.R
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.norvera.android.sdk.SgnLocation
import com.norvera.android.norvera.App
import com.norvera.android.norvera.databinding.MapFragmentLayoutBinding
import com.norvera.android.norvera.fragment.HelperDialogFragment
import com.norvera.android.norvera.fragment.dialog.LocationDisabledDialog
import com.norvera.android.norvera.fragment.dialog.LocationNotFoundDialog
import com.norvera.android.norvera.fragment.dialog.SimpleDialog
import com.norvera.android.norvera.fragment.helper.OnBackPressed
import com.norvera.android.norvera.network.TjekNetwork
import com.norvera.android.norvera.network.requests.EstimatedLocation
import com.norvera.android.norvera.network.requests.TjekLocation
import com.norvera.android.norvera.tracking.SgnEventFactory
import com.norvera.android.norvera.utils.MapUtils
import com.norvera.android.norvera.utils.SliderInterpolator
import com.norvera.android.norvera.widgets.rangeseekbar.RangeSeekBar
import com.norvera.android.utils.DeviceUtils
import com.norvera.android.utils.LocationUtils
import com.norvera.android.utils.UnitUtils

class MapFragment : HelperDialogFragment(), OnBackPressed, OnMapReadyCallback {

    companion object {
        /**
         * Also used as the network request tag, which lets `onPause` cancel every request this
         * fragment queued in one call.
         */
        val TAG: String = MapFragment::class.java.simpleName
        fun newInstanceAsModal(location: SgnLocation, requestKey: String): MapFragment {
            // The analytics event is tracked when the instance is built, not when it is shown.
            SgnEventFactory.analyticsEventScreenOpened("location-picker").track()

            val fragment = MapFragment()

            // Safe arguments
            val args = MapFragmentArgs.Builder(location, requestKey)

            // `dialog_mode` is not part of the generated args, so it rides in the same bundle and
            // `onCreate` reads it back with a default of false.
            fragment.arguments = args.build().toBundle().apply {
                putBoolean("dialog_mode", true)
            }

            return fragment
        }

        /**
         * Reads the key written by `onDoneClick`; returns null if the bundle lacks it.
         */
        @JvmStatic
        fun getLocationFromResult(data: Bundle): SgnLocation? {
            return data.getParcelable("location")
        }

        /**
         * Null when no country code was ever found, since `onDoneClick` puts `countryCode` into
         * the bundle as is.
         */
        @JvmStatic
        fun getCountryCodeFromResult(data: Bundle): String? {
            return data.getString("country_code")
        }
    }

    /**
     * The single location being edited; GPS fixes, place picks, long presses and the radius slider
     * all mutate it in place, and the same object is what `onDoneClick` returns.
     */
    val location = SgnLocation()

    /**
     * Seeded in `onCreate` from settings and replaced by the IP estimate, the selected place or
     * the reverse geocode result.
     */
    private var countryCode: String? = null
    private lateinit var tjekNetwork: TjekNetwork
    private var requestKey: String? = null
    /**
     * True from the moment a location request starts until a fix is handled or updates are
     * removed; it disables the done button in GPS mode.
     */
    private var waitingForGps = false
    /**
     * True while a reverse geocode is running; it blanks the search text and disables the search
     * box and the done button in manual mode.
     */
    private var waitingForAddressResolution = false
    /**
     * Kept only so a later lookup or `onPause` can cancel the one still in flight.
     */
    private var geocodeRequest: GoogleGeocodeRequest? = null
    private var radiusMarker: RadiusMarker? = null
    private var autocompleteSearchIcon: View? = null
    private var autocompleteSupportFragment: AutocompleteSupportFragment? = null
    private lateinit var layout: MapFragmentLayoutBinding
    private lateinit var map: GoogleMap

    /**
     * Taken from the application context when the fragment is constructed, so it does not depend
     * on the fragment being attached.
     */
    private val locationManager: LocationManager = App.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Used for the pre-API-30 single update; only `onLocationChanged` does anything, and it
     * forwards the fix.
     */
    private val legacyLocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) = handleGpsFixFromSensor(location)
        override fun onStatusChanged(p0: String?, p1: Int, p2: Bundle?) {}
        override fun onProviderEnabled(p0: String) {}
        override fun onProviderDisabled(p0: String) {}
    }

    /**
     * Common end of every GPS fix path, reached whether or not a country code could be found.
     */
    private fun gpsFixAvailable() {
        waitingForGps = false
        // Only touch the map once it is ready
        safeMapOperation { mapOpShowGpsPosition(true) }
        updateUI()
    }

    /**
     * Copies only the coordinates and sets a fixed "current location" label instead of reverse
     * geocoding, so GPS mode never shows a street address.
     */
    private fun handleGpsFixFromSensor(location: Location) {
        this.location.latitude = location.latitude
        this.location.longitude = location.longitude
        this.location.address = getString(R.string.current_location)

        if (!countryCode.isNullOrEmpty()) {
            gpsFixAvailable()
        } else {
            // No country code yet, so the code is estimated from the IP address; an empty code
            // becomes null so `isNullOrEmpty` checks keep treating it as missing.
            val estimatedReq = EstimatedLocation.getLocationViaIp(Response.Listener { response: TjekLocation ->
                countryCode = response.countryCode.ifEmpty { null }
                gpsFixAvailable()
            }, Response.ErrorListener {
                // Update UI anyway since we already have the gps fix
                gpsFixAvailable()
            })
            // Tagged with TAG, so `onPause` can cancel it; once cancelled, neither listener runs
            // and `waitingForGps` stays as it was.
            tjekNetwork.addToRequestQueue(estimatedReq, TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {

            // Safe arguments
            val args: MapFragmentArgs = MapFragmentArgs.fromBundle(it)
            // Copies the passed location into the owned instance rather than keeping the caller's
            // object.
            location.set(args.location)
            requestKey = args.requestKey

            // Dialog mode is passed explicitly as an argument
            setPartOfADialog(it.getBoolean("dialog_mode", false))
        }

        tjekNetwork = TjekNetwork.getInstance(requireContext())
        AutocompleteSessionToken.newInstance()

        // Must run before the autocomplete fragment is used in `onViewCreated`.
        Places.initialize(App.getContext(), getString(R.string.maps_api_key))
        // The stored country code is only trusted when rough location is allowed or GPS is on;
        // otherwise it stays null and the first GPS fix triggers an IP lookup.
        if (App.getInstance().settings.useRoughLocation() || App.getInstance().locationManager.isGpsEnabled) {
            countryCode = App.getInstance().settings.userCountryCode
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layout = MapFragmentLayoutBinding.inflate(inflater, container, false)
        // Fixed-width address frame on tablets
        if (DeviceUtils.isTablet(context)) {
            layout.mapAddressFrame.layoutParams.width = UnitUtils.dpToPx(400, activity)
            layout.mapAddressFrame.setPadding(0, UnitUtils.dpToPx(10, activity), 0, 0)
        }
        val mapFrag: SupportMapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map is delivered later to `onMapReady`; until then `map` is uninitialised and
        // `safeMapOperation` skips its work.
        mapFrag.getMapAsync(this)

        // When not shown as a dialog, the address frame gets the top system window inset as
        // padding so it sits below the system bars.
        if (!showsDialog) {
            ViewCompat.setOnApplyWindowInsetsListener(layout.mapAddressFrame) { frame, insets ->
                frame.setPadding(frame.paddingLeft, insets.systemWindowInsetTop, frame.paddingRight, frame.paddingBottom)
                insets
            }
        }

        return layout.root
    }

    /**
     * In manual mode the button starts a GPS fetch, asking for permission first if needed. In GPS
     * mode it switches to manual, either stopping a fetch still running or reverse geocoding the
     * fix already obtained so the fixed label is replaced by a street address.
     */
    private fun onGpsTogglerClick() {
        if (!location.isSensor) {
            if (!LocationUtils.hasAnyLocationPermission(App.getContext())) {
                // The rationale dialog only requests permission when its positive button is
                // pressed; dismissing it leaves the mode unchanged.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) == true) {
                    val simpleDialog = SimpleDialog.newInstance(getString(R.string.would_like_to_access_location, getString(R.string.app_name)),
                            getString(R.string.would_like_to_access_location_desc))
                    simpleDialog.setOnPositiveBtnClickListener { _, _ ->
                        requestLocationPermission()
                    }
                    simpleDialog.show(childFragmentManager, "")
                } else {
                    requestLocationPermission()
                }
            } else {
                fetchLocationFromGps() // We already have permission
            }
        } else {
            if (waitingForGps) {
                removeGpsUpdates()
                waitingForGps = false
            } else {
                layout.mapProgressBar.visibility = View.VISIBLE
                // Set before `geocodeAddress` so that the `updateUI` call below already shows the
                // lookup state; `geocodeAddress` itself clears and then sets the flag again.
                waitingForAddressResolution = true
                geocodeAddress(location)
            }
            // Cleared in both branches, so after this block the fragment is always in manual mode.
            location.isSensor = false
            safeMapOperation { mapOpShowGpsPosition(false) }
        }
        updateUI()
    }

    private fun setupAutocompleteView(view: View) {
        // The autocomplete widget is a child fragment of the inflated layout, so this must run
        // after `onCreateView`.
        autocompleteSupportFragment = childFragmentManager.findFragmentById(R.id.autocompleteAddress) as AutocompleteSupportFragment

        // These IDs belong to the Places widget's own layout; `findViewById` may return null, and
        // the null-safe calls below then do nothing.
        autocompleteSearchIcon = view.findViewById(R.id.places_autocomplete_search_button)
        val autocompleteInput: EditText? = view.findViewById(R.id.places_autocomplete_search_input)
        if (autocompleteInput != null) {
            autocompleteInput.setTextColor(ResourcesCompat.getColor(autocompleteInput.resources, R.color.location_widget_text_color, null))
            autocompleteInput.setHintTextColor(ResourcesCompat.getColor(autocompleteInput.resources, R.color.location_widget_hint_color, null))
        }

        // Only request the fields we use
        autocompleteSupportFragment?.setPlaceFields(listOf(
                Place.Field.ADDRESS,
                Place.Field.LAT_LNG,
                Place.Field.ADDRESS_COMPONENTS)
        )

        autocompleteSupportFragment?.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                // Falls back to the "unknown street name" text when the place has no address; the
                // coordinates are only overwritten when the place carries them.
                location.address = place.address ?: getString(R.string.unknown_streetname)
                place.latLng?.let { latLng ->
                    location.latitude = latLng.latitude
                    location.longitude = latLng.longitude
                }
                place.addressComponents?.let { components ->
                    for (component in components.asList()) {
                        for (componentType in component.types) {
                            if (componentType == "country") {
                                component.shortName?.let { code ->
                                    countryCode = code
                                    // A non-local return from `onPlaceSelected`: the first
                                    // `country` component with a short name wins and the search
                                    // stops.
                                    return
                                }
                            }
                        }
                    }
                }
            }

            override fun onError(status: Status) {
                // Network error or general error
                if (status.statusCode == 7 || status.statusCode == 13) {
                    Toast.makeText(context, getString(R.string.location_services_unavailable), Toast.LENGTH_LONG).show()
                }
                Log.d(TAG, "An error occurred: $status")
            }
        })
    }

    private fun setupRadiusView() {
        val sliderInterpolator = SliderInterpolator(MapUtils.getRadiusSliderInterpolationValues())
        // The slider works in percentages, so the current radius is converted to a slider position
        // through the same interpolator used when reading it back.
        layout.radiusBar.setSelectedMaxValue(sliderInterpolator.percentage(location.radius))
        layout.radiusBar.setOnRangeSeekBarChangeListener(
                RangeSeekBar.OnRangeSeekBarChangeListener { _, _, percentageB ->
                    if (percentageB == 0f) {
                        location.radius = 0
                    } else {
                        location.radius = sliderInterpolator.getValue(percentageB)
                    }
                    updateUI()
                }
        )
    }

    /**
     * Without a request key no result is posted, but the fragment still closes.
     */
    private fun onDoneClick() {
        requestKey?.let {
            setFragmentResult(it, bundleOf(
                    "location" to location,
                    "country_code" to countryCode
            ))
        }
        closeFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layout.gpsToggler.setOnClickListener { onGpsTogglerClick() }
        layout.doneBtn.setOnClickListener { onDoneClick() }
        setupAutocompleteView(view)
        setupRadiusView()
    }

    override fun onResume() {
        super.onResume()
        // With no location yet, a fix is requested if any location permission exists; otherwise
        // the user is asked to enter an address.
        if (!location.isSet) {
            if (LocationUtils.hasAnyLocationPermission(App.getContext())) {
                fetchLocationFromGps()
            } else {
                showSimpleDialog()
            }
        } else if (location.isSensor && !LocationUtils.hasAnyLocationPermission(App.getContext())) {
            location.isSensor = false
            LocationDisabledDialog().show(childFragmentManager, "LocationDisabledDialog")
        }
        updateUI()
    }

    /**
     * Cancelling here stops late callbacks from changing `location` or the flags while the
     * fragment is not in the foreground.
     */
    override fun onPause() {
        cancelGeocodeRequest()
        removeGpsUpdates()
        tjekNetwork.cancelPendingRequests(TAG)
        super.onPause()
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // A null map is ignored, leaving `map` uninitialised and every later `safeMapOperation` a
        // no-op.
        googleMap?.let {
            map = googleMap

            MapUtils.setMapNightStyle(map)
            map.uiSettings.isCompassEnabled = false
            map.uiSettings.isMapToolbarEnabled = false
            map.uiSettings.isZoomControlsEnabled = false
            map.uiSettings.isMyLocationButtonEnabled = false
            map.uiSettings.isTiltGesturesEnabled = false
            map.uiSettings.isRotateGesturesEnabled = false
            map.isMyLocationEnabled = location.isSensor
            // A long press always switches to manual mode, stops any location request and reverse
            // geocodes the pressed point.
            map.setOnMapLongClickListener { latLng ->
                removeGpsUpdates()
                location.isSensor = false
                location.latitude = latLng.latitude
                location.longitude = latLng.longitude
                geocodeAddress(location)
                updateUI()
            }

            // Setup initial UI and camera position
            radiusMarker = RadiusMarker(context, map)
            radiusMarker?.setMarkerVisibility(true)
            radiusMarker?.setCircleVisibility(true)
            radiusMarker?.draw(location)

            // Without a set location, the camera is framed on the default center with a fixed
            // radius of 100000 passed to `getBounds`.
            val defaultLocation: LatLng = if (location.isSet) MapUtils.toLatLng(location) else GeoUtils.COPENHAGEN // Default location
            val defaultRadius = if (location.isSet) location.radius else 100000
            val bounds = MapUtils.getBounds(defaultLocation, defaultRadius)

            // In dialog mode, use 80% of width & height
            var width = if (showsDialog || isPartOfADialog()) (resources.displayMetrics.widthPixels * 0.8).toInt() else resources.displayMetrics.widthPixels
            var height = if (showsDialog || isPartOfADialog()) (resources.displayMetrics.heightPixels * 0.8).toInt() else resources.displayMetrics.heightPixels
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, mapCirclePadding(context)))
            updateUI()
        }
    }

    /**
     * Leaving without any location is blocked: the dialog is shown and true is returned; otherwise
     * false is returned.
     */
    override fun onBackPressed(): Boolean {
        if (!location.isSet) {
            showSimpleDialog()
            return true
        }
        return false
    }

    /**
     * Reads only `location` and the two waiting flags, so it can be called after any change to
     * them.
     */
    internal fun updateUI() {
        // Callbacks from geocoding, location requests and the slider can arrive after detach, when
        // `getString` and child fragment access would fail.
        if (!isAdded) return

        radiusMarker?.setMarkerVisibility(location.isSet)
        radiusMarker?.setCircleVisibility(location.isSet)

        // The camera is only moved when the marker reports that it redrew, and only once the map
        // exists.
        if (radiusMarker?.draw(location) == true) {
            safeMapOperation { mapOpMoveCamera() }
        }
        layout.radiusText.text = MapUtils.formatRadius(location.radius)

        if (location.isSensor) {
            // GPS mode
            layout.gpsToggler.setColorFilter(Color.argb(255, 0, 153, 255), PorterDuff.Mode.MULTIPLY)
            autocompleteSearchIcon?.visibility = View.GONE
            autocompleteSupportFragment?.setText("")
            // GPS mode: the search box is disabled and cleared, and its hint shows either progress
            // or the "always use current location" text.
            layout.doneBtn.isEnabled = !waitingForGps
            autocompleteSupportFragment?.setHint(if (waitingForGps) getString(R.string.determining_location_w_dots) else getString(R.string.always_use_current_location))
            layout.mapProgressBar.visibility = if (waitingForGps) View.VISIBLE else View.GONE
            autocompleteSupportFragment?.view?.isEnabled = false
        } else {
            // Manual mode
            layout.gpsToggler.clearColorFilter()
            // Manual mode: while a lookup runs, the search text is empty so the "looking up" hint
            // shows instead of a stale address.
            autocompleteSupportFragment?.setText(if (!waitingForAddressResolution) location.address else "")
            autocompleteSupportFragment?.setHint(if (waitingForAddressResolution) getString(R.string.looking_up_streetname) else getString(R.string.search))
            layout.mapProgressBar.visibility = if (waitingForAddressResolution) View.VISIBLE else View.GONE
            autocompleteSearchIcon?.visibility = if (waitingForAddressResolution) View.GONE else View.VISIBLE
            autocompleteSupportFragment?.view?.isEnabled = !waitingForAddressResolution
            layout.doneBtn.isEnabled = !waitingForAddressResolution
        }
    }

    private fun showSimpleDialog() {
        var dialog = (SimpleDialog.newInstance(getString(R.string.unable_to_determine_location),
                getString(R.string.enter_address_desc)))
        dialog.show(childFragmentManager, "SimpleDialog")
    }

    /**
     * Request code 0 is the one `onRequestPermissionsResult` handles.
     */
    private fun requestLocationPermission() = requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            0 -> {
                // permissions and grantResults can be empty if interaction is interrupted
                if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
                    // Only the first entry is checked, matching the single permission requested.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        fetchLocationFromGps()
                        updateUI()
                    } else {
                        if (shouldShowRequestPermissionRationale(permissions[0]) == false) {
                            // User checked the dont-ask-again checkbox, inform user the app did not get authorization
                            val disabledDialog = LocationDisabledDialog()
                            disabledDialog.show(childFragmentManager, "LocationDisabledDialog")
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Removing the old listener first keeps at most one legacy listener registered.
     */
    private fun fetchLocationFromGps() {
        removeGpsUpdates()

        location.isSensor = true
        waitingForGps = true

        try {
            // Below API 30 the legacy listener receives a single update chosen by the criteria; a
            // null looper delivers it on the calling thread's looper.
            if (android.os.Build.VERSION.SDK_INT < 30) {
                locationManager.requestSingleUpdate(EtaCriteria.foreground(), legacyLocationListener, null)
            } else {
                context?.let {
                    locationManager.getCurrentLocation(
                    LocationManager.GPS_PROVIDER,
                    null,
                    it.mainExecutor) { location ->
                        location?.let { if (waitingForGps) handleGpsFixFromSensor(it) }
                    }
                }
            }
        } catch (e: Exception) {
            // Permission or provider failures are handled by clicking the toggler. Since GPS mode
            // and waiting were just set, that click takes the stop-and-switch-to-manual branch
            // before the dialog explains it.
            if (e is SecurityException || e is IllegalArgumentException) {
                e.printStackTrace()
                // Service is not available, use manual location picker instead
                layout.gpsToggler.callOnClick()
                waitingForGps = false
                LocationNotFoundDialog().show(childFragmentManager, "LocationNotFoundDialog")
            }
        }
    }

    /**
     * Clears the waiting flag as well as the listener, which also tells a pending API 30+ callback
     * to ignore its result.
     */
    private fun removeGpsUpdates() {
        waitingForGps = false
        locationManager.removeUpdates(legacyLocationListener)
    }

    /**
     * Only one reverse geocode is outstanding at a time; starting a new one cancels the previous
     * request.
     */
    internal fun geocodeAddress(location: Location) {
        cancelGeocodeRequest()
        waitingForAddressResolution = true

        var reverseGeocoder = GoogleGeocodeRequest(location)
        reverseGeocoder.findResultsAsync(object : GoogleGeocodeRequest.OnCompleteListener {
            override fun onComplete(results: MutableList<GoogleGeocodeResult>) {
                // A result arriving after detach is ignored, so the flag is cleared by the next
                // cancel instead.
                if (!isAdded) return

                if (results.isNotEmpty()) {
                    val result: GoogleGeocodeResult = results[0]
                    this@MapFragment.location.address = (result.formattedAddress)
                    for (addrComponent in result.addressComponents) {
                        val country = addrComponent.country
                        // The first component carrying a non-empty country sets `countryCode`; if
                        // none has one, the previous code is kept.
                        if (country != null && country.isNotEmpty()) {
                            countryCode = country
                            break // break out of the loop
                        }
                    }
                } else {
                    // No address found
                    this@MapFragment.location.address = getString(R.string.unknown_streetname)
                }
                waitingForAddressResolution = false
                updateUI()
            }
        })
        // Stored after the async call starts, so `cancelGeocodeRequest` can reach it.
        geocodeRequest = reverseGeocoder
    }

    private fun cancelGeocodeRequest() {
        geocodeRequest?.cancel()
        // Clearing the flag here means a cancelled lookup does not leave the UI stuck in the
        // "looking up" state.
        waitingForAddressResolution = false
    }

    /**
     * Protect against race condition where we try to perform map operations when the map is not ready.
     */
    internal fun safeMapOperation(function: () -> Unit) {
        // Work attempted before `onMapReady` is dropped, not queued.
        if (this::map.isInitialized) function()
    }

    private fun mapOpShowGpsPosition(show: Boolean) {
        try {
            // Failure here only leaves the my-location layer unchanged; the mode switch itself
            // carries on.
            this.map.isMyLocationEnabled = show
        } catch (e: SecurityException) {
            // Location permission may be missing
        }
    }

    private fun mapOpMoveCamera() {
        map.apply {
            // Stopping first lets this 500 ms pan replace any animation already running; the zoom
            // level is kept.
            stopAnimation()
            animateCamera(CameraUpdateFactory.newLatLng(MapUtils.toLatLng(location)), 500, null)
        }
    }

    internal fun mapOpMoveCameraAndResize() {
        map.apply {
            stopAnimation()
            // Unlike the plain pan, this fits the camera to the bounds of the location with the
            // circle padding.
            animateCamera(CameraUpdateFactory.newLatLngBounds(MapUtils.getBounds(location), mapCirclePadding(context)), 500, null)
        }
    }
}

/**
 * Returns the dp-to-px conversion of 15 for a real context, or 1 when the context is null, for
 * example once the fragment is detached.
 */
fun Context?.mapCirclePadding(): Int {
    return if (this != null) {
        UnitUtils.dpToPx(15, this)
    } else {
        1
    }
}
