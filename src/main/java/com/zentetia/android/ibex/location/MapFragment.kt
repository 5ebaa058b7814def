/*
 * Implements a location picker in which a Google map, a Places autocomplete box and a radius
 * slider all write into one shared SgnLocation. updateUI redraws every widget from that object and
 * from the two waiting flags. A location comes from a device fix (fetchLocationFromGps, then
 * handleGpsFixFromSensor), from a long press that starts a reverse geocode through geocodeAddress,
 * or from a Places selection. The map arrives later in onMapReady, after onCreateView requests it,
 * so map work goes through safeMapOperation. Tapping done posts the location and country code
 * under the request key and closes the screen.
 */
package com.zentetia.android.ibex.location

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.PorterDuff
import android.location.Location
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.material.slider.Slider
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.MapFragmentLayoutBinding
import com.zentetia.android.ibex.network.models.GoogleAddressLookup
import com.zentetia.android.ibex.network.retrofit.APIService
import com.zentetia.android.ibex.network.retrofit.GoogleAddressLookupApi
import com.zentetia.android.ibex.network.retrofit.GoogleMapApiService
import com.zentetia.android.ibex.network.retrofit.LocationViaIPApi
import com.zentetia.android.ibex.tracking.ScreenName
import com.zentetia.android.ibex.ui.fragment.helper.OnBackPressed
import com.zentetia.android.ibex.utils.examineLocationPermissions
import com.zentetia.android.ibex.utils.getGeohash
import com.zentetia.android.ibex.utils.locationPermissionContract
import com.zentetia.android.ibex.utils.launchLocationPermissionRequest
import com.zentetia.android.ibex.utils.applyCommonSettings
import com.zentetia.android.ibex.utils.formatRadius
import com.zentetia.android.ibex.utils.getBounds
import com.zentetia.android.ibex.utils.radiusSliderInterpolationValues
import com.zentetia.android.ibex.utils.toLatLng
import com.zentetia.android.ibex.utils.SliderInterpolator
import com.zentetia.android.ibex.utils.Tools
import com.zentetia.android.ibex.utils.data.Settings
import com.zentetia.android.ibex.utils.ext.mapCirclePadding
import com.zentetia.android.ibex.utils.map.RadiusMarker
import com.norvera.android.sdk.SgnLocation
import com.norvera.android.utils.DeviceUtils
import com.norvera.android.utils.LocationUtils

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Lets the user pick a location, either through the Google Places autocomplete widget
 * or by long-pressing on the map, together with a search radius.
 *
 * This fragment has two modes of operation:
 * -simplePicker - only a location is picked; the radius slider and the GPS button are hidden
 * -regular - the user explicitly selects a location and a search area
 *
 * The fragment results with {@location: SgnLocation} and {@country_code: string} return bundle elements
 * The former represents the result of the location picker (including, but not limited to  location geohashes, latitude and longitude)
 * The latter represents the country code of the picked location
 *
 * */
@AndroidEntryPoint
class MapFragment : Hilt_MapFragment(), OnBackPressed, OnMapReadyCallback {

    /**
     * Only its isGpsEnabled flag is read, in onCreate, to decide whether to preload the stored
     * country code.
     */
    @Inject
    lateinit var locationManager: AppLocationManager

    @Inject
    lateinit var settings: Settings

    @Inject
    lateinit var apiService: APIService

    @Inject
    lateinit var googleMapApiService: GoogleMapApiService

    /**
     * Holds geohash-to-address resolutions: onCreate reads it for the first text shown, and it is
     * written after each Places selection and each non-empty reverse geocode.
     */
    @Inject
    lateinit var addressRepository: AddressRepository

    /**
     * Padding in pixels for the autocomplete icon, clear button and text field; updateUI switches
     * the text padding between this and zero.
     */
    private val autocompletePadding = 30
    /**
     * Returned to the caller with the location; filled from settings, the IP lookup, a Places
     * country component or a reverse geocode, and stays empty if none of them supplies one.
     */
    internal var countryCode = ""
    /**
     * Full address text shown in the search box for a manual location, kept apart from
     * location.address, which receives the shorter street form.
     */
    private var addressResolutionUI = ""
    /**
     * The single result object; every input path edits it in place, and onCreate copies the
     * navigation argument into it with set.
     */
    internal var location = SgnLocation()
    /**
     * Null until onMapReady, so the marker calls in updateUI do nothing before the map exists.
     */
    private var radiusMarker: RadiusMarker? = null;

    private var autocompleteSearchIcon: ImageButton? = null
    private var autocompleteSearchEditText: EditText? = null
    private var isSimplePicker = false
    /**
     * When null, onDoneClick posts no result but still closes the picker.
     */
    private var requestKey: String? = null

    /**
     * Assigned only in onMapReady; other code reaches it through safeMapOperation or the mapOp
     * helpers it guards.
     */
    private lateinit var map: GoogleMap
    /**
     * True from fetchLocationFromGps until a fix is handled, the fetch fails or removeGpsUpdates
     * runs; in sensor mode it drives the hint, progress bar and done button.
     */
    private var waitingForGps: Boolean = false
    /**
     * True between geocodeAddress and geocodeAddressComplete or cancelGeocodeRequest; in manual
     * and simple modes it blanks the text and disables done.
     */
    private var waitingForAddressResolution: Boolean = false
    /**
     * Job of the running reverse geocode, kept so a newer request or onPause can cancel it.
     */
    private var googleAddressRequest: Job? = null

    private var autocompleteSupportFragment: AutocompleteSupportFragment? = null
    private lateinit var layout: MapFragmentLayoutBinding
    private lateinit var locationPermissionRequest: ActivityResultLauncher<Array<String>>

    /**
     * Final step of a handled fix: clears the waiting flag, shows the blue dot once the map
     * exists, and redraws, which re-enables done.
     */
    internal fun gpsFixAvailable() {
        waitingForGps = false; safeMapOperation { mapOpShowGpsPosition(true) }; updateUI()
    }

    /**
     * Copies the fix coordinates into the shared location and labels it with a generic
     * current-location string instead of reverse geocoding. When no country code is known yet, it
     * first asks the IP lookup for one; both the success listener and the error listener end in
     * gpsFixAvailable, so the waiting state clears whichever way that lookup reports back.
     */
    private fun handleGpsFixFromSensor(location: Location) {
        this.location.latitude = location.latitude
        this.location.longitude = location.longitude
        this.location.address = getString(R.string.current_location)

        if (countryCode.isEmpty()) {
            lifecycleScope.launch {
                LocationViaIPApi.getLocationViaIp(
                    apiService,
                    listener = { location ->
                        countryCode = location.countryCode.ifEmpty { "" }
                        gpsFixAvailable()
                    },
                    errorListener = {
                        gpsFixAvailable()
                    }
                )
            }
        } else {
            gpsFixAvailable()
        }
    }

    /**
     * Reads the navigation arguments before any view exists, so the start location and
     * isSimplePicker are ready for onCreateView and onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            location.set(MapFragmentArgs.fromBundle(args).location)
            requestKey = MapFragmentArgs.fromBundle(args).requestKey
            isSimplePicker = MapFragmentArgs.fromBundle(args).simplePicker
            // dialog_mode is a plain extra put in by newInstanceAsModal, not one of the generated
            // args.
            isPartOfADialog = args.getBoolean("dialog_mode", false)
        }

        AutocompleteSessionToken.newInstance()
        Places.initialize(requireActivity().applicationContext, "YOUR_PLACES_API_KEY")

        // The stored country code is reused only when rough location is on or GPS is enabled;
        // otherwise it stays empty and handleGpsFixFromSensor will ask the IP lookup.
        if (settings.useRoughLocation() || locationManager.isGpsEnabled) {
            countryCode = settings.getUserCountryCode()
        }

        // Once started, prefers the cached full address for the location's geohash, then the
        // location's own address, then an empty string, and redraws with it.
        lifecycleScope.launchWhenStarted {
            val cachedAddress = addressRepository.getCachedCompleteAddress(location.getGeohash())?: location.address ?: ""
            addressResolutionUI = cachedAddress

            updateUI()
        }

        // registerForActivityResult must run before the fragment starts, so the launcher is
        // created here rather than on the first tap.
        locationPermissionRequest = prepareLocationPermissionRequest()

        // The screen-open event is sent from here only in dialog mode.
        if (isPartOfADialog) {
            analytics.trackScreenOpenedEvent(ScreenName.Map.screenName)
        }
    }

    /**
     * Initialize the Google autocomplete widget
     */
    private fun setupAutocompleteView(view: View) {
        // Makes sure the Places client is ready before the autocomplete widget is configured.
        if (!Places.isInitialized()) {
            this.activity?.applicationContext?.let {
                Places.initialize(it, "YOUR_PLACES_API_KEY")
            }
        }

        // The cast is to a non-null type, so the layout must hold the autocomplete fragment under
        // this id or this line throws.
        autocompleteSupportFragment =
            childFragmentManager.findFragmentById(R.id.autocompleteAddress) as AutocompleteSupportFragment

        // The lambda parameter is the autocomplete fragment itself; all styling below applies only
        // when it was found.
        autocompleteSupportFragment?.let { supportFragmentManager ->

            autocompleteSearchIcon =
                view.findViewById(R.id.places_autocomplete_search_button)
            autocompleteSearchIcon?.setPadding(
                autocompletePadding, autocompletePadding,
                autocompletePadding, autocompletePadding
            )

            val clearButton: ImageButton? =
                view.findViewById(R.id.places_autocomplete_clear_button)
            clearButton?.setPadding(
                autocompletePadding, autocompletePadding,
                autocompletePadding, autocompletePadding
            )

            // These ids belong to the Places widget's own layout, which sits in this view's
            // hierarchy as a child fragment.
            autocompleteSearchEditText = view.findViewById(R.id.places_autocomplete_search_input)
            autocompleteSearchEditText?.let {
                it.setTextColor(
                    ResourcesCompat.getColor(
                        it.resources,
                        R.color.location_widget_text_color,
                        null
                    )
                )
                autocompleteSearchEditText?.setHintTextColor(
                    ResourcesCompat.getColor(
                        it.resources,
                        R.color.location_widget_hint_color,
                        null
                    )
                )

                // The dimension is read in pixels and set with COMPLEX_UNIT_PX, so no second
                // density scaling is applied.
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    it.resources.getDimensionPixelSize(R.dimen.text_large).toFloat()
                )
                it.setPadding(0, 0, 0, 0)
            }

            // Specify the types of place data to return.
            supportFragmentManager.setPlaceFields(
                listOf(Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.ADDRESS_COMPONENTS)
            )
            // Set up a PlaceSelectionListener to handle the response.
            supportFragmentManager.setOnPlaceSelectedListener(object : PlaceSelectionListener {
                // The Place already carries address, coordinates and components, so unlike the
                // long-press path no reverse geocode is started here.
                override fun onPlaceSelected(place: Place) {
                    val streetAddress = place.address ?: getString(R.string.unknown_streetname)

                    addressResolutionUI = streetAddress

                    /*
                     * Prepare values for updating the SgnLocation object
                     */
                    val latLng = place.latLng
                    // If the place has no coordinates, the previous latitude and longitude are
                    // kept while the address text changes.
                    latLng?.let {
                        location.latitude = it.latitude
                        location.longitude = it.longitude
                    }

                    // Defaults to the text before the first comma, e.g. "12 Main St, Springfield"
                    // gives "12 Main St", unless a route component below replaces it, e.g. with
                    // "Main St".
                    var relevantStreetName: String = streetAddress.substringBefore(',')

                    val addressComponents = place.addressComponents
                    addressComponents?.let {

                        // The first component typed country supplies the code; a null shortName
                        // gives an empty code.
                        val countryComp =
                            it.asList().firstOrNull { addr -> addr.types.contains("country") }
                        countryComp?.let {
                            countryCode = it.shortName ?: ""
                        }

                        val streetRouteComp =
                            it.asList().firstOrNull { addr -> addr.types.contains("route") }
                        streetRouteComp?.let {
                            relevantStreetName = it.name
                        }
                    }

                    location.address = relevantStreetName

                    // Saves both the full and the short form under the location's geohash, so the
                    // cache lookup in onCreate can restore the full text later.
                    lifecycleScope.launch {
                        addressRepository.saveGeohashResolution(
                            location, streetAddress, relevantStreetName,
                            countryCode
                        )
                    }
                }

                // Status codes 7 and 13 also get a long toast; every status is logged.
                override fun onError(status: Status) {
                    when(status.statusCode) {
                        7, 13 -> {
                            Toast.makeText(context,
                                getString(R.string.location_services_unavailable),
                                Toast.LENGTH_LONG).show()
                        }
                    }
                    Tools.log(TAG, "An error occurred: $status")
                }
            })
        }
    }

    /**
     * Refreshes the radius marker, the radius text and the search widget
     * based on the current location and the pending GPS / address lookups.
     */
    private fun updateUI() {
        // Returns when detached, because getString and resources need an attached host.
        if (!isAdded) return

        // Marker and circle stay hidden until the location has been set.
        radiusMarker?.setMarkerVisibility(location.isSet)
        radiusMarker?.setCircleVisibility(location.isSet)
        // The camera pans only when draw reports true, and only once the map is ready.
        if (radiusMarker?.draw(location) == true) safeMapOperation { mapOpMoveCamera() }

        // Rebuilt on each call, including every slider change.
        layout.radiusText.text = formatRadius(location.radius.toFloat(), getString(R.string.all))

        // Simple mode shows location.address directly and ignores waitingForGps, because the GPS
        // button is hidden in this mode.
        if(isSimplePicker) {
            autocompleteSearchEditText?.setPadding(
                if (waitingForAddressResolution) autocompletePadding else 0,
                if (waitingForAddressResolution) autocompletePadding else 0,
                if (waitingForAddressResolution) autocompletePadding else 0,
                if (waitingForAddressResolution) autocompletePadding else 0
            )
            autocompleteSupportFragment?.setText(location.address ?: "")
            autocompleteSupportFragment?.setHint(getString(R.string.search))
            layout.mapProgressBar.visibility = if (waitingForAddressResolution) View.VISIBLE else View.GONE
            autocompleteSearchIcon?.visibility = if(waitingForAddressResolution) View.GONE else View.VISIBLE
            autocompleteSupportFragment?.view?.isEnabled = !waitingForAddressResolution
            layout.doneBtn.isEnabled = !waitingForAddressResolution
        } else {
            // Sensor mode: the text is cleared and the box disabled, so the hint names the source
            // instead, and done stays disabled until the fix has been handled.
            if (location.isSensor) {
                layout.gpsToggler.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_location_crosshairs_solid,
                        null
                    )
                )
                layout.gpsToggler.setColorFilter(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.color_brand,
                        null
                    ), PorterDuff.Mode.SRC_ATOP
                )
                autocompleteSearchIcon?.visibility = View.GONE
                autocompleteSupportFragment?.setText("")
                layout.doneBtn.isEnabled = !waitingForGps

                autocompleteSearchEditText?.setPadding(
                    autocompletePadding,
                    0,
                    autocompletePadding,
                    0
                )

                autocompleteSupportFragment?.setHint(
                    getString(
                        if (waitingForGps) R.string.determining_location_w_dots
                        else R.string.uses_current_location
                    )
                )
                layout.mapProgressBar.visibility = if (waitingForGps) View.VISIBLE else View.GONE
                autocompleteSupportFragment?.view?.isEnabled = false

            } else {
                // Manual mode: the crosshair switches to its light form and the box reflects any
                // running reverse geocode.
                layout.gpsToggler.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_location_crosshairs_light,
                        null
                    )
                )
                layout.gpsToggler.setColorFilter(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.location_radius,
                        null
                    ), PorterDuff.Mode.SRC_ATOP
                )

                autocompleteSearchEditText?.setPadding(
                    if (waitingForAddressResolution) autocompletePadding else 0,
                    if (waitingForAddressResolution) autocompletePadding else 0,
                    if (waitingForAddressResolution) autocompletePadding else 0,
                    if (waitingForAddressResolution) autocompletePadding else 0
                )

                // During a lookup the text is blanked so that the looking-up hint is visible.
                autocompleteSupportFragment?.setText(if (waitingForAddressResolution) "" else addressResolutionUI)
                autocompleteSupportFragment?.setHint(
                    getString(
                        if (waitingForAddressResolution) R.string.looking_up_streetname
                        else R.string.search
                    )
                )
                layout.mapProgressBar.visibility =
                    if (waitingForAddressResolution) View.VISIBLE else View.GONE
                autocompleteSearchIcon?.visibility =
                    if (waitingForAddressResolution) View.GONE else View.VISIBLE
                autocompleteSupportFragment?.view?.isEnabled = !waitingForAddressResolution
                layout.doneBtn.isEnabled = !waitingForAddressResolution
            }
        }
    }

    /**
     * Precise and coarse grants are handled alike; both start a GPS fetch through locationGranted.
     */
    private fun prepareLocationPermissionRequest(): ActivityResultLauncher<Array<String>> {
        return this.registerForActivityResult(
            locationPermissionContract
        ) { grantResults ->
            examineLocationPermissions(
                permissions = grantResults,
                preciseLocationGranted = { locationGranted() },
                coarseLocationGranted = { locationGranted() },
                noLocationGranted = { noLocationGranted() })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layout = MapFragmentLayoutBinding.inflate(inflater, container, false)

        // The map child fragment must exist in the inflated layout; getMapAsync calls onMapReady
        // later, which is why map is lateinit.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        val inDialog = isInADialog()
        if(!inDialog) {
            setVerticalWindowInsetListener(layout.root)
        }
        return layout.root
    }

    /**
     * Switches between sensor and manual mode. From manual, it requests permission if none is
     * held, otherwise it starts a fix. From sensor, a pending fix is abandoned by clearing its
     * flag; otherwise the last fix coordinates are reverse geocoded so the manual box can show a
     * real address. Either way the location leaves sensor mode and the blue dot is hidden.
     */
    private fun onGpsTogglerClick() {
        if (!location.isSensor) {
            if (!LocationUtils.hasAnyLocationPermission(requireActivity().applicationContext)) {
                requestLocationPermission()
            } else {
                fetchLocationFromGps()
            }
        } else {
            if (waitingForGps) {
                removeGpsUpdates()
                waitingForGps = false
            } else {
                layout.mapProgressBar.visibility = View.VISIBLE
                waitingForAddressResolution = true
                geocodeAddress(location)
            }

            location.isSensor = false
            safeMapOperation { mapOpShowGpsPosition(false) }
        }
        updateUI()
    }

    /**
     * The slider holds a position, not a radius: percentage turns the stored radius into a slider
     * value and value turns it back.
     */
    private fun setupRadiusView() {
        val radiusInterpolator = SliderInterpolator(radiusSliderInterpolationValues)
        layout.radiusBar.value = radiusInterpolator.percentage(location.radius.toFloat())
        // Math.rint rounds halves to even before the Int conversion, e.g. 1500.5 gives 1500 and
        // 1501.5 gives 1502.
        layout.radiusBar.addOnChangeListener(Slider.OnChangeListener { _, value, _ ->
            location.radius = Math.rint(radiusInterpolator.value(value).toDouble()).toInt()
            updateUI()
        })
        layout.radiusBar.addOnSliderTouchListener(object :
            Slider.OnSliderTouchListener {

            override fun onStartTrackingTouch(slider: Slider) {
                location.radius =
                    Math.rint(radiusInterpolator.value(slider.value).toDouble()).toInt()
            }

            // The camera zooms to fit the new circle only on release, not on each drag step.
            override fun onStopTrackingTouch(slider: Slider) {
                location.radius =
                    Math.rint(radiusInterpolator.value(slider.value).toDouble()).toInt()
                safeMapOperation { mapOpMoveCameraAndResize() }
                updateUI()
            }
        })

        layout.radiusBar.visibility = if(isSimplePicker) View.GONE else View.VISIBLE
    }

    /**
     * Hands the picked location and country code back to the caller and closes the picker.
     */
    private fun onDoneClick() {
        // The location goes in under "location" and is read back by getLocationFromResult; without
        // a request key nothing is posted, but the picker still closes.
        requestKey?.let { setFragmentResult(it, bundleOf("location" to location, "country_code" to countryCode)) }
        closeFragment()
    }

    /**
     * Runs after onCreateView, so layout is bound, and location.radius was already set from the
     * arguments in onCreate when setupRadiusView reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layout.gpsBtn.setOnClickListener { onGpsTogglerClick() }

        layout.doneBtn.setOnClickListener { onDoneClick() }

        layout.radiusAndGpsLayout.visibility = if(isSimplePicker) View.GONE else View.VISIBLE

        setupAutocompleteView(view)
        setupRadiusView()
    }

    /**
     * In regular mode, an unset location without permission shows the error dialog, and with
     * permission starts a fix. A sensor location whose permission was revoked while paused drops
     * back to manual, and the user is shown how to enable access. Simple pickers skip all of this.
     */
    override fun onResume() {
        super.onResume()

        if (!isSimplePicker) {
            if (!location.isSet) {
                if (!LocationUtils.hasAnyLocationPermission(requireActivity())) {
                    showErrorDialog()
                } else {
                    fetchLocationFromGps()
                }
            } else if (location.isSensor) {
                if (!LocationUtils.hasAnyLocationPermission(requireActivity())) {
                    location.isSensor = false
                    showLocationDisabledDialog()
                }
            }
        }

        updateUI()
    }

    /**
     * Cancels a running reverse geocode and clears the GPS waiting flag; cancelGeocodeRequest also
     * clears waitingForAddressResolution, so the UI is not left in the lookup state on return.
     */
    override fun onPause() {
        cancelGeocodeRequest()
        removeGpsUpdates()
        super.onPause()
    }

    /**
     * First point where map is set; from here on, safeMapOperation runs its operations.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        val mapStyle = MapStyleOptions.loadRawResourceStyle(
            requireContext().applicationContext, R.raw.map_night_style
        )
        googleMap.applyCommonSettings(mapStyle)

        map.uiSettings.isZoomGesturesEnabled = true
        map.uiSettings.isScrollGesturesEnabled = true
        // The blue dot follows the current mode.
        map.isMyLocationEnabled = location.isSensor

        // Switches to a manual location at the pressed point; the address is cleared until
        // geocodeAddressComplete fills it.
        googleMap.setOnMapLongClickListener { latLng ->
            removeGpsUpdates()
            location.address = null
            location.latitude = latLng.latitude
            location.longitude = latLng.longitude
            location.isSensor = false
            googleMap.isMyLocationEnabled = false
            geocodeAddress(location)
            updateUI()
        }

        // Marker and circle start visible, and the updateUI at the end hides them again while the
        // location is unset.
        radiusMarker = RadiusMarker(context, googleMap)
        radiusMarker?.setMarkerVisibility(true)
        radiusMarker?.setCircleVisibility(true)
        radiusMarker?.draw(location)

        // An unset location frames Copenhagen, with the default 100000.0 passed to getBounds as
        // the radius.
        val mapBoundaries = getBounds(
            if(location.isSet) toLatLng(
                location
            ) else GeoUtils.COPENHAGEN,
            if(location.isSet) location.radius.toDouble() else 100000.0
        )

        // In a dialog, fit the bounds into 80 % of the screen width and height
        val width = if (isInADialog()) (resources.displayMetrics.widthPixels * 0.8).toInt() else
            resources.displayMetrics.widthPixels
        val height = if(isInADialog()) (resources.displayMetrics.heightPixels * 0.8).toInt() else
            resources.displayMetrics.heightPixels

        // Jumps without animation for the first frame; this newLatLngBounds variant takes explicit
        // width and height, so it works before the map view has been laid out.
        map.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                mapBoundaries, width, height,
                requireContext().mapCirclePadding()
            )
        )

        updateUI()
    }

    /**
     * Returning true consumes back, so the picker cannot be left with an unset location; with a
     * set location back goes ahead without posting a result.
     */
    override fun onBackPressed(): Boolean {
        if (!location.isSet)  {
            showErrorDialog()
            return true
        }

        return false
    }

    /**
     * Dismissable message asking the user to enter an address instead.
     */
    private fun showErrorDialog() {
        val builder = AlertDialog.Builder(
            requireContext(),
            R.style.AlertDialogStyle
        )
        builder.setTitle(R.string.unable_to_determine_location)
        builder.setMessage(R.string.enter_address_desc)
        builder.setPositiveButton(R.string.ok, null)

        builder.setCancelable(true)

        val dialog: Dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)

        dialog.show()
    }

    /**
     * The settings button appears only when the device has a GPS sensor; it opens the system
     * location settings.
     */
    private fun showLocationDisabledDialog() {
        val builder = AlertDialog.Builder(
            requireContext(),
            R.style.AlertDialogStyle
        )
        builder.setMessage(
            Html.fromHtml(
                getString(
                    R.string.location_access_explanation,
                    getString(R.string.app_name)
                )
            )
        )
        // Not cancelable, so only one of its buttons can dismiss it.
        builder.setCancelable(false)
        builder.setNegativeButton(R.string.cancel, null)
        if (DeviceUtils.hasGPSSensor(requireContext())) {
            builder.setPositiveButton(
                R.string.settings
            ) { dialog, id ->
                val i =
                    Intent(
                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    )
                // NO_HISTORY drops the settings screen from history once it is left; NEW_DOCUMENT
                // opens it as its own task.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                        or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                startActivity(i)
            }
        }
        val dialog: Dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun requestLocationPermission() {
        launchLocationPermissionRequest(locationPermissionRequest)
    }

    internal fun locationGranted() {
        fetchLocationFromGps()
        updateUI()
    }

    /**
     * Shows the dialog only when the system gives no rationale for fine location, for example
     * after a permanent denial; otherwise nothing is shown.
     */
    internal fun noLocationGranted() {
        if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showLocationDisabledDialog()
        }
    }

    /**
     * Enters sensor mode and the waiting state before requesting, so the caller's next updateUI
     * already shows progress. A success is applied only if the location is still in sensor mode; a
     * failure clears the wait, redraws and shows the error dialog.
     */
    private fun fetchLocationFromGps() {
        removeGpsUpdates()

        location.isSensor = true
        waitingForGps = true

        LocationWrapper(
            requireContext()
        ).getLocation { locationResult: LocationWrapper.GetLocationResult ->
            if (locationResult is LocationWrapper.GetLocationResult.Success) {
                // A fix that arrives after the user went manual is dropped.
                if (location.isSensor) handleGpsFixFromSensor(locationResult.location)
            } else {
                waitingForGps = false
                updateUI()
                showErrorDialog()
            }
        }
    }

    /**
     * Only clears the waiting flag; a fix that arrives later is still filtered by the isSensor
     * check in fetchLocationFromGps.
     */
    private fun removeGpsUpdates() {
        waitingForGps = false
    }

    /**
     * Empty lookups, including the blank object from the error path, are not cached, yet their
     * fields are still copied into location and countryCode. State changes even when detached;
     * only the UI text and redraw wait for isAdded.
     */
    internal fun geocodeAddressComplete(lookup: GoogleAddressLookup) {
        // An empty short address is cached as null rather than as an empty string.
        if (!lookup.isEmpty()) {
            lifecycleScope.launch {
                addressRepository.saveGeohashResolution(
                    location, lookup.formattedAddress,
                    lookup.shortAddress.ifEmpty { null },
                    lookup.countryCode
                )
            }
        }
        location.address = lookup.shortAddress
        countryCode = lookup.countryCode
        waitingForAddressResolution = false

        if (isAdded) {
            addressResolutionUI = lookup.formattedAddress
            updateUI()
        }
    }

    /**
     * Only one lookup runs at a time: the previous job is cancelled first, and the new one is
     * launched on lifecycleScope, so it also ends when the lifecycle does. Both success and error
     * end in geocodeAddressComplete, which clears the waiting flag.
     */
    private fun geocodeAddress(location: Location) {
        cancelGeocodeRequest()
        waitingForAddressResolution = true;

        googleAddressRequest = lifecycleScope.launch {
            GoogleAddressLookupApi.googleAddressLookup(
                googleMapApiService, location,
                success = {
                        addr -> geocodeAddressComplete(addr)
                }, error = {
                        addr -> geocodeAddressComplete(GoogleAddressLookup())
                }
            )
        }
    }

    /**
     * Clearing the flag here matters because a cancelled job never reaches geocodeAddressComplete.
     */
    private fun cancelGeocodeRequest() {
        googleAddressRequest?.cancel()
        waitingForAddressResolution = false
    }

    /**
     * Before onMapReady the operation is dropped; the updateUI at the end of onMapReady brings the
     * map up to date.
     */
    private fun safeMapOperation(function: () -> Unit) {
        if (this::map.isInitialized) function()
    }

    /**
     * The setter throws SecurityException when location permission is missing; that is caught, and
     * the dot stays as it was.
     */
    private fun mapOpShowGpsPosition(enabled: Boolean) {
        try {
            map.isMyLocationEnabled = enabled
        } catch (securityException: SecurityException) {
            // Thrown when the location permission is missing; the position is simply not shown
        }
    }

    /**
     * Stops any running animation, then pans to the location over 500 ms and keeps the current
     * zoom.
     */
    private fun mapOpMoveCamera() {
        map.stopAnimation()
        map.animateCamera(
            CameraUpdateFactory.newLatLng(toLatLng(location)),
            500, null
        )
    }

    /**
     * Unlike mapOpMoveCamera this also changes the zoom so the bounds getBounds builds from the
     * location fit the view.
     */
    internal fun mapOpMoveCameraAndResize() {
        map.stopAnimation()
        val mapBoundaries = getBounds(location)

        map.animateCamera(CameraUpdateFactory.newLatLngBounds(
            mapBoundaries,
            requireActivity().mapCirclePadding()
        ),500, null)
    }

    companion object {
        val TAG = MapFragment::class.java.simpleName

        /**
         * Creates an instance for modal use: the generated args carry the location and request
         * key, and dialog_mode turns on the screen-open event in onCreate.
         */
        fun newInstanceAsModal(location: SgnLocation, requestKey: String): MapFragment {
            val element = MapFragment()
            val args = MapFragmentArgs.Builder(location, requestKey).build().toBundle()
            // onCreate reads this flag into isPartOfADialog.
            args.putBoolean("dialog_mode", true)
            element.arguments = args
            return element
        }

        /**
         * Reads the bundle posted by onDoneClick; a missing entry gives an empty SgnLocation
         * rather than null.
         */
        @JvmStatic
        fun getLocationFromResult(bundle: Bundle): SgnLocation {
            return bundle.getParcelable("location") ?: SgnLocation()
        }

        /**
         * A missing country code gives an empty string.
         */
        @JvmStatic
        fun getCountryCodeFromResult(bundle: Bundle): String {
            return bundle.getString("country_code") ?: ""
        }
    }
}
