/*
 * Edits an AdvancedSearchQuery in a dialog or as a navigation destination: price range and unit,
 * location radius on a small map preview, chosen stores, and whether upcoming offers are included.
 * onCreate reads the query from the arguments, and every control then changes it in place. Only
 * the toolbar menu action passes it to the activity-scoped SearchViewModel and closes the screen.
 * Each change calls scheduleFetcher, which waits 500 ms and then asks for one matching offer; if
 * none comes back, a "no offers" hint is shown. Store and unit choices come back through the view
 * model, and a map pick comes back as a fragment result keyed by mapRequestKey. The map can be
 * ready later than the views, so camera work goes through safeMapOperation.
 */
package com.norvera.android.norvera.search

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewGroupCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.android.volley.Response
import com.garneLor.garneLor.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.transition.MaterialElevationScale
import com.norvera.android.norvera.tracking.SgnEventFactory
import com.norvera.android.sdk.SgnLocation
import com.norvera.android.sdk.model.Dealer
import com.norvera.android.sdk.network.NorveRaError
import com.norvera.android.sdk.requests.LoaderRequest
import com.norvera.android.norvera.App
import com.norvera.android.norvera.databinding.FiltersLayoutBinding
import com.norvera.android.norvera.fragment.HelperDialogFragment
import com.norvera.android.norvera.location.MapFragment
import com.norvera.android.norvera.location.RadiusMarker
import com.norvera.android.norvera.location.mapCirclePadding
import com.norvera.android.norvera.model.AdvancedSearchQuery
import com.norvera.android.norvera.model.Mapping
import com.norvera.android.norvera.model.PriceFilter
import com.norvera.android.norvera.model.QuantityUnit
import com.norvera.android.norvera.model.getQuantityUnitFromSymbol
import com.norvera.android.norvera.model.isMass
import com.norvera.android.norvera.model.isVolume
import com.norvera.android.norvera.network.TjekNetwork
import com.norvera.android.norvera.network.requests.Business
import com.norvera.android.norvera.network.requests.PaginatedResponse
import com.norvera.android.norvera.network.requests.getOffers
import com.norvera.android.norvera.network.requests.v2.getV2BusinessListFromIds
import com.norvera.android.norvera.utils.CurrencyUtils
import com.norvera.android.norvera.utils.LocaleUtils
import com.norvera.android.norvera.utils.MapUtils
import com.norvera.android.norvera.utils.SliderInterpolator
import com.norvera.android.norvera.widgets.rangeseekbar.RangeSeekBar
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.round

class FiltersFragment : HelperDialogFragment(), OnMapReadyCallback, FragmentResultListener {

    companion object {
        val TAG: String = FiltersFragment::class.java.simpleName

        /**
         * Logs the screen view every time a modal is built, then packs the query into the
         * arguments bundle that onCreate reads back.
         */
        fun newInstanceAsModal(advancedSearchQuery: AdvancedSearchQuery): FiltersFragment {
            trackModalFilterScreen()
            return FiltersFragment().apply {
                arguments = FiltersFragmentArgs.Builder(advancedSearchQuery).build().toBundle()
            }
        }
    }

    /**
     * This is the working query that every control changes. It is assigned only from the arguments
     * in onCreate, and onCreate uses it right after, so the fragment has to be created with
     * arguments.
     */
    internal lateinit var filters: AdvancedSearchQuery
    private lateinit var layout: FiltersLayoutBinding
    /**
     * Assigned in onMapReady; until then, safeMapOperation skips map calls.
     */
    private lateinit var map: GoogleMap
    /**
     * Converts between a seek-bar position and a currency amount: value() turns a fraction into an
     * amount and percentage() does the reverse. It is built in setupPriceFilterViews.
     */
    private lateinit var priceInterpolator: SliderInterpolator
    /**
     * Same conversion for the radius slider. onResume reads it, so setupLocationFilterViews must
     * run in onViewCreated before that.
     */
    internal lateinit var radiusInterpolator: SliderInterpolator

    /**
     * Null until onMapReady creates it. Calls on it are null-safe, so slider moves made before the
     * map is ready only update location and filters.
     */
    internal var radiusMarker: RadiusMarker? = null

    /**
     * We keep track of the selected businesses so we can display their
     * names when the user opens the filters screen again.
     * Null if no businesses have been selected.
     */
    private var selectedBusinesses: List<Business>? = null

    /**
     * Assigned in onCreate; cancelFetcher in onDestroy also depends on it.
     */
    internal lateinit var tjekNetwork: TjekNetwork
    private val searchViewModel: SearchViewModel by activityViewModels()

    /**
     * Used to save the state of the currently visible map location
     */
    internal val location = SgnLocation()
    /**
     * Uses the main looper, so offerFetcher runs on the UI thread and can touch layout when a
     * result arrives.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Tags the probe requests so cancelPendingRequests drops only those requests.
     */
    internal val fetcherTag = "fetcherTag"

    /**
     * Shared with MapFragment through its arguments; onFragmentResult acts only on results
     * carrying this key.
     */
    private val mapRequestKey = "map_result_for_filter_fragment"

    /**
     * Asks for at most one offer, because only whether the list is empty matters. Errors are
     * dropped, so a failed request neither shows nor hides the hint. filters is read when the
     * runnable runs, so the request uses the state from 500 ms after the last change.
     */
    private val offerFetcher = Runnable {
        val request = getOffers(
            filters,
            limit = 1,
            listener = Response.Listener<PaginatedResponse> { result ->
                if (result.offers.isEmpty()) {
                    showNoOffersMessage()
                }
            },
            error = null
        )
        tjekNetwork.addToRequestQueue(request, fetcherTag)
    }

    /**
     * Cancels any pending or in-flight probe, hides the hint and starts the delay again. For
     * example, changes at 0, 200 and 400 ms produce a single request at about 900 ms.
     */
    internal fun scheduleFetcher() {
        cancelFetcher()
        hideNoOffersMessage()
        handler.postDelayed(offerFetcher, 500)
    }

    /**
     * Two steps are needed: the network cancel drops a request already sent, and removeCallbacks
     * drops a runnable that has not run yet.
     */
    private fun cancelFetcher() {
        tjekNetwork.cancelPendingRequests(fetcherTag)
        handler.removeCallbacks(offerFetcher)
    }

    internal fun showNoOffersMessage() {
        // The early return keeps repeated empty results from replaying the entrance animation.
        if (layout.noOffersMessage.isVisible) return

        // Slide and fade run together over the shared default duration; when they end, the
        // listener dims the hint.
        val transition = TransitionSet().apply {
            addTransition(slideFromBottomTransition(layout.noOffersMessage))
            addTransition(fadeTransition(layout.noOffersMessage))
            ordering = TransitionSet.ORDERING_TOGETHER
            duration = resources.getInteger(R.integer.transition_default_duration).toLong()

            addListener(object : SimpleTransitionListener() {
                override fun onTransitionEnd(transition: Transition) {
                    // Fade from 100% to 40% after a short delay so the
                    // text is less distracting
                    layout.noOffersMessage.animate()
                        .alpha(0.4f)
                        .setDuration(1000)
                        .setStartDelay(500)
                }
            })
        }
        // beginDelayedTransition has to come before the visibility change so the transition
        // records both the start and end states.
        TransitionManager.beginDelayedTransition(layout.root, transition)
        layout.noOffersMessage.isVisible = true
    }

    private fun slideFromBottomTransition(view: View): Transition {
        return Slide(Gravity.BOTTOM).addTarget(view)
    }

    private fun fadeTransition(view: View): Transition {
        return Fade().addTarget(view)
    }

    internal fun hideNoOffersMessage() {
        // isVisible = false sets GONE, so this check matches the state that this method leaves.
        if (layout.noOffersMessage.visibility == View.GONE) return

        // Hiding only slides the hint out. Resetting alpha on the end means the next show starts
        // from full opacity before it dims again.
        val transition = slideFromBottomTransition(layout.noOffersMessage)
            .addListener(object : SimpleTransitionListener() {
                override fun onTransitionEnd(transition: Transition) {
                    // Ensure alpha is back to normal
                    layout.noOffersMessage.alpha = 1f
                }
            })

        TransitionManager.beginDelayedTransition(layout.root, transition)
        layout.noOffersMessage.isVisible = false
    }

    override fun onStart() {
        super.onStart()
        setupWindowPct80()
    }

    override fun onDestroy() {
        // Cancels before super, so no queued probe runs against a layout that is being torn down.
        cancelFetcher()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both directions use the same elevation-scale transition and differ only in the entering
        // flag.
        enterTransition = buildTransition(true)
        exitTransition = buildTransition(false)

        // Without arguments, filters stays unassigned and the location lookup below fails.
        arguments?.let { argsBundle ->
            val args = FiltersFragmentArgs.fromBundle(argsBundle)
            filters = args.advancedSearch
        }

        tjekNetwork = TjekNetwork.getInstance(requireContext())
        // The starting point and radius come from the query; only the address comes from the
        // device location below.
        location.set(MapUtils.getLocation(filters.location))

        val app = App.getInstance()
        val deviceLocation = app.getLocationManager().getLocation()
        location.setAddress(deviceLocation.getAddress())

        // Using viewModels().observe(viewLifecycleOwner) will not
        // give updated results unless we are on the same ViewModelStore
        // as whoever is updating the state.
        // Using activityViewModels() will make it share the same
        // viewModelStore as the activity.

        searchViewModel.unitDialogSelectedChoice.observe(this) { unit ->
            if (unit != null) {
                // Creates a PriceFilter on the first unit choice, so perUnit always has an object
                // to land on.
                filters.price = filters.price ?: PriceFilter()
                val price = filters.price
                price?.perUnit = unit

                // Writes the chosen symbol into the matching button's text and tag;
                // massAndVolumeCheckListener later reads the tag back. A mass unit always goes to
                // the mass button, and a unit that is neither mass nor volume updates no button
                // but still sets perUnit.
                when {
                    unit.isMass -> {
                        layout.priceMass.text =
                            resources.getString(R.string.price_filter_per_unit_slash, unit.symbol)
                        layout.priceMass.tag = unit.symbol
                    }
                    !unit.isMass && unit.isVolume -> {
                        layout.priceVolume.text =
                            resources.getString(R.string.price_filter_per_unit_slash, unit.symbol)
                        layout.priceVolume.tag = unit.symbol
                    }
                }

                scheduleFetcher()
            }
        }

        // A null or empty list clears businessIds to null rather than an empty list. A fetch is
        // scheduled only for a non-empty list, because resetStoreFilter schedules its own fetch
        // after clearing.
        searchViewModel.selectedStores.observe(this) { stores ->
            filters.businessIds = if (stores.isNullOrEmpty()) null else stores.map { business -> business.id }
            selectedBusinesses = stores
            setupStoreFilterViews()
            if (!stores.isNullOrEmpty()) {
                scheduleFetcher()
            }
        }

        // Loads names for ids that came in the arguments. The result goes through
        // setSelectedStores, so the selectedStores observer above fills selectedBusinesses and the
        // label.
        getInitialBusinessInfo()

        setMapFragmentResultListener()
    }

    private fun setMapFragmentResultListener() {
        // In dialog mode, openMap adds MapFragment to childFragmentManager; as a navigation
        // destination it sits in the parent's manager. The listener has to be registered on
        // whichever manager the map fragment reports to.
        val manager = if (showsDialog) {
            childFragmentManager
        } else {
            parentFragmentManager
        }
        manager.setFragmentResultListener(mapRequestKey, this, this)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A result without a location is ignored; the country code may be missing, and the current
        // one is then kept.
        if (requestKey == mapRequestKey) {
            val resLocation: SgnLocation? = MapFragment.getLocationFromResult(result)
            resLocation?.let {
                val countryCode: String? = MapFragment.getCountryCodeFromResult(result)
                setLocationBasedOnMapSelection(resLocation, countryCode)
            }
        }
    }

    private fun getInitialBusinessInfo() {
        if (!filters.businessIds.isNullOrEmpty()) {
            // Intermediate results are skipped. An empty or failed result leaves the label as
            // "choose stores" while businessIds still holds the ids.
            val request = getV2BusinessListFromIds(
                filters.businessIds!!,
                object : LoaderRequest.Listener<List<Dealer>> {
                    // Intermediate results are ignored
                    override fun onRequestIntermediate(item: List<Dealer>?, errors: List<NorveRaError>?) {}

                    override fun onRequestComplete(item: List<Dealer>?, errors: List<NorveRaError>?) {
                        if (!item.isNullOrEmpty()) {
                            // Converts the loaded dealers into the list type the view model stores
                            // before publishing them.
                            searchViewModel.setSelectedStores(Mapping.toV4(item))
                        }
                    }
                }
            )
            addRequest(request)
        }
    }

    /**
     * Shows at most three names plus a suffix. For example, five businesses A to E give "A, B, C,
     * " followed by the and_x_more text with 2. With three or fewer, the suffix is formatted but
     * not used.
     */
    private fun buildStoreNamesList(businesses: List<Business>): String {
        val truncationSuffix = getString((R.string.and_x_more), businesses.size-3)
        val names = businesses.joinToString(
            limit = 3,
            truncated = truncationSuffix,
            transform = Business::name
        )
        return names
    }

    /**
     * The duration comes from the same resource the hint transitions use.
     */
    private fun buildTransition(entering: Boolean): MaterialElevationScale {
        return MaterialElevationScale(entering).apply {
            duration = resources.getInteger(R.integer.transition_default_duration).toLong()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layout = FiltersLayoutBinding.inflate(inflater, container, false)
        setupToolbarWithCloseButton(layout.root, getString(R.string.filters))

        // The toolbar children animate on their own, while the content animates as one block in
        // the elevation-scale transition.
        ViewGroupCompat.setTransitionGroup(layout.toolbar.toolbar, false)
        ViewGroupCompat.setTransitionGroup(layout.content, true)

        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        return layout.root
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // If the map is null, map stays uninitialized, and safeMapOperation keeps skipping camera
        // work.
        if (googleMap == null) return

        map = googleMap
        // The preview is static: every gesture and control is off, and a tap opens the full map
        // instead.
        map.clear()
        MapUtils.setMapNightStyle(map)
        map.uiSettings.setAllGesturesEnabled(false)
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isTiltGesturesEnabled = false
        map.uiSettings.isRotateGesturesEnabled = false

        // Open the actual Map when this map preview is clicked
        map.setOnMapClickListener { openMap() }

        // The marker shows the point and the radius circle for the current location.
        radiusMarker = RadiusMarker(context, googleMap)
        radiusMarker?.setMarkerVisibility(true)
        radiusMarker?.setCircleVisibility(true)
        radiusMarker?.draw(location)

        // The four-argument newLatLngBounds form is used because it takes the size directly
        // instead of needing the map view to be laid out already.
        val bounds = MapUtils.getBounds(location)

        // Width of the rendered map; in a dialog it only takes
        // 80% of the screen width.
        val width = when {
            showsDialog || isPartOfADialog() -> {
                // For example, a 1080 px wide screen gives 864 px for the map in a dialog.
                val fallbackPct = 0.80
                (resources.displayMetrics.widthPixels * fallbackPct).toInt()
            }
            else -> {
                resources.displayMetrics.widthPixels
            }
        }

        // The height comes from the layout dimension and the padding from mapCirclePadding, so the
        // circle fits inside the preview.
        map.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds,
                width,
                // We have to hardcode the height as we don't know what the
                // rendered height will be.
                resources.getDimensionPixelSize(R.dimen.filter_map_height),
                mapCirclePadding(context)

            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupLocationFilterViews builds radiusInterpolator, which onResume reads, so this setup
        // must run before resume.
        setupPriceFilterViews()
        setupLocationFilterViews()
        setupStoreFilterViews()
        setupActiveDealSwitch()
    }

    private fun setupActiveDealSwitch() {
        // The switch shows "active deals only", so its checked state is the inverse of
        // includeUpcomingOffers.
        layout.activeDealsSwitch.isChecked = !filters.includeUpcomingOffers

        layout.activeDealsSwitch.setOnCheckedChangeListener { _, isChecked ->
            filters.includeUpcomingOffers = !isChecked

            scheduleFetcher()
        }
    }

    private fun setupStoreFilterViews() {
        // Runs on first view setup and again on each selectedStores change. Reset is enabled only
        // while stores are selected, and the click listeners are replaced on each call.
        if (!selectedBusinesses.isNullOrEmpty()) {
            layout.storeList.text = buildStoreNamesList(selectedBusinesses!!)
            layout.storeReset.isEnabled = true
        } else {
            layout.storeList.text = getString(R.string.choose_stores)
            layout.storeReset.isEnabled = false
        }

        layout.storeReset.setOnClickListener {
            resetStoreFilter()
        }

        layout.storeOpenList.setOnClickListener {
            openStoreList()
        }
    }

    private fun resetStoreFilter() {
        // Publishing null makes the selectedStores observer clear businessIds, selectedBusinesses
        // and the label.
        searchViewModel.setSelectedStores(null)
        scheduleFetcher()
    }

    private fun openStoreList() {
        // In dialog mode, the store list replaces filter_root on the child back stack, so the
        // dialog's back handling pops it. Otherwise the navigation action is used.
        if (showsDialog) {
            val ft = childFragmentManager.beginTransaction()
            ft.replace(
                R.id.filter_root,
                FiltersStoreListFragment.newInstanceAsModal(filters.location.countryCode),
                FiltersStoreListFragment.TAG
            )
            ft.addToBackStack(null)
            ft.commit()
        } else {
            val action = FiltersFragmentDirections.actionFiltersFragmentToFiltersStoreListFragment(
                filters.location.countryCode
            )
            navigateSafe(action, R.id.filtersFragment)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When the child back stack empties after returning from the map or the store list, the
        // filters screen is visible again, so its screen event is logged again.
        childFragmentManager.addOnBackStackChangedListener {
            if (childFragmentManager.backStackEntryCount == 0) {
                trackModalFilterScreen()
            }
        }
        return object : Dialog(requireActivity(), theme) {
            /**
             * Back pops a child screen first; otherwise it closes without applying the edited
             * filters.
             */
            override fun onBackPressed() {
                if (childFragmentManager.backStackEntryCount > 0) {
                    childFragmentManager.popBackStack()
                } else {
                    closeFragment()
                }
            }
        }
    }

    private fun resetPriceFilter() {
        // Checking "total" fires its listener, which may copy the price without a unit and
        // schedule a fetch. The price is then cleared anyway, and the two fetches merge into one
        // request.
        layout.priceToggleUnit.check(R.id.price_total)

        // Reset the selected range.
        layout.priceRangeSeekbar.resetSelectedValues()

        // Disabled here explicitly because the toggle listener fired by check() ran while the
        // range was still moved and may have enabled it.
        layout.priceReset.isEnabled = false
        filters.price = null
        scheduleFetcher()
    }

    private fun getPriceMassSymbol(): String {
        // Falls back to kilograms when the current unit is not a mass unit; for example, with
        // litres chosen, the mass button still shows kg.
        val possibleUnit = filters.price?.perUnit
        val unit = if (possibleUnit != null && possibleUnit.isMass)
            possibleUnit else null
        return unit?.symbol ?: QuantityUnit.Kilogram.symbol
    }

    private fun getPriceVolumeSymbol(): String {
        val possibleUnit = filters.price?.perUnit
        val unit = if (possibleUnit != null && possibleUnit.isVolume)
            possibleUnit else null
        return unit?.symbol ?: QuantityUnit.Liter.symbol
    }

    /**
     * With no price filter or no unit set, "total" is selected.
     */
    private fun getCheckedToggleButtonId(): Int {
        return when {
            filters.price?.perUnit?.isVolume == true -> R.id.price_volume
            filters.price?.perUnit?.isMass == true -> R.id.price_mass
            filters.price?.perUnit == QuantityUnit.Piece -> R.id.price_pcs
            else -> R.id.price_total
        }
    }

    private fun setupPriceFilterViews() {
        val priceMassSymbol = getPriceMassSymbol()
        val priceVolumeSymbol = getPriceVolumeSymbol()
        val priceItemSymbol = resources.getString(R.string.pcs)

        layout.priceReset.setOnClickListener {
            resetPriceFilter()
        }

        // The initial button is checked before any listener is attached, so restoring the state
        // neither opens a unit dialog nor schedules a fetch.
        layout.priceToggleUnit.check(
            getCheckedToggleButtonId()
        )

        layout.priceMass.text =
            resources.getString(R.string.price_filter_per_unit_slash, priceMassSymbol)
        // The tag stores the bare symbol for massAndVolumeCheckListener to turn back into a unit.
        layout.priceMass.tag = priceMassSymbol
        // A new unit dialog is built on every check change and shown only when
        // massAndVolumeCheckListener needs it.
        layout.priceMass.addOnCheckedChangeListener { button, isChecked ->
            massAndVolumeCheckListener(
                button,
                isChecked,
                UnitDialog.newInstanceForMassUnits()
            )
        }

        layout.priceVolume.text =
            resources.getString(R.string.price_filter_per_unit_slash, priceVolumeSymbol)
        layout.priceVolume.tag = priceVolumeSymbol
        layout.priceVolume.addOnCheckedChangeListener { button, isChecked ->
            massAndVolumeCheckListener(
                button,
                isChecked,
                UnitDialog.newInstanceForVolumeUnits()
            )
        }

        // Any unit change re-checks whether reset should be enabled.
        layout.priceToggleUnit.addOnButtonCheckedListener { _, _, _ ->
            checkResetStateForPriceFilter()
        }

        layout.priceTotal.addOnCheckedChangeListener { button, isChecked ->
            totalAndPcsCheckListener(button, isChecked)
        }

        layout.pricePcs.text =
            resources.getString(R.string.price_filter_per_unit_slash, priceItemSymbol)
        layout.pricePcs.addOnCheckedChangeListener { button, isChecked ->
            totalAndPcsCheckListener(button, isChecked)
        }

        // We use this to get the currency
        val languageCode = LocaleUtils
            .llCC(requireContext())
            .split("_")[0]
        // Currency.getInstance(Locale) picks the currency by the locale's country, so the filter's
        // country code decides it and the language part only completes the locale; for example,
        // country "DK" gives DKK.
        val currency = Currency.getInstance(Locale(languageCode, filters.location.countryCode))
        val currencyCode = currency.currencyCode
        // The exchange rate for that currency code scales the slider's preset amounts.
        val currencyRate = CurrencyUtils.getExchangeRate(currencyCode)

        priceInterpolator = SliderInterpolator(
            CurrencyUtils.currencySliderInterpolationValues(currencyRate)
        )

        val currencyFormatter = CurrencyLabelFormatter(currency, priceInterpolator)
        // The end labels always drop decimals, while the thumb labels use CurrencyLabelFormatter,
        // which can show two.
        val currencyFormat = NumberFormat.getCurrencyInstance().apply {
            setCurrency(currency)
            maximumFractionDigits = 0
        }

        // The right label gets "+" because a max thumb at the far end is stored as no upper bound.
        layout.priceRangeSeekbar.setLabels(
            currencyFormat.format(priceInterpolator.value(0F)),
            "${currencyFormat.format(priceInterpolator.value(1F))} +"
        )
        layout.priceRangeSeekbar.setThumbLabelFormatter(currencyFormatter)

        // Stored amounts are turned back into bar positions, so reopening the screen restores both
        // thumbs.
        filters.price?.min?.let { minPrice ->
            val minPriceF = minPrice.toFloat()
            layout.priceRangeSeekbar.setSelectedMinValue(priceInterpolator.percentage(minPriceF))
        }

        filters.price?.max?.let { maxPrice ->
            val maxPriceF = maxPrice.toFloat()
            layout.priceRangeSeekbar.setSelectedMaxValue(priceInterpolator.percentage(maxPriceF))
        }
        layout.priceRangeSeekbar.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Float> {
            override fun onStartTracking(bar: RangeSeekBar<Float>?) {
                hideNoOffersMessage()
            }

            // Left empty on purpose: values are read once, when tracking stops.
            override fun onRangeSeekBarValuesChanged(
                bar: RangeSeekBar<Float>?,
                minValue: Float?,
                maxValue: Float?
            ) {
            }

            override fun onStopTracking(bar: RangeSeekBar<Float>?) {
                filters.price = filters.price ?: PriceFilter()

                // A thumb at the absolute end becomes null, which means unbounded. For example,
                // min at 0 gives a null min, and max at 0.6 gives priceInterpolator.value(0.6).
                val minPrice = (bar?.selectedMinValue)
                    .takeUnless { it == bar?.absoluteMinValue }
                    ?.let(priceInterpolator::value)

                val maxPrice = (bar?.selectedMaxValue)
                    .takeUnless { it == bar?.absoluteMaxValue }
                    ?.let(priceInterpolator::value)

                filters.price?.min = minPrice
                filters.price?.max = maxPrice

                checkResetStateForPriceFilter()
                scheduleFetcher()
            }
        })
        // Sets the reset button from the restored range and unit.
        checkResetStateForPriceFilter()
    }

    private fun setupLocationFilterViews() {
        layout.locationEdit.setOnClickListener { openMap() }
        radiusInterpolator = SliderInterpolator(
            MapUtils.getRadiusSliderInterpolationValues()
        )
        val radiusLabelFormatter = RadiusLabelFormatter(radiusInterpolator)
        layout.locationRangeSeekbar.setThumbLabelFormatter(radiusLabelFormatter)
        layout.locationRangeSeekbar.setOnRangeSeekBarChangeListener(object :
            RangeSeekBar.OnRangeSeekBarChangeListener<Float> {
            // Fires while dragging, so the marker and camera follow the thumb live, and the fetch
            // waits for onStopTracking. Only the max thumb sets the radius.
            override fun onRangeSeekBarValuesChanged(
                bar: RangeSeekBar<Float>,
                minValue: Float,
                maxValue: Float
            ) {
                // Values passed in here should match those of
                // layout.locationRangeSeekbar.
                // We round to an integer and store it locally in SgnLocation as an Int.
                val radius = round(radiusInterpolator.value(maxValue).toDouble()).toFloat().toInt()

                // The same radius is stored in location, for drawing and the map screen, and in
                // the query.
                location.setRadius(radius)
                filters.location.radius = radius
                // The camera moves only when draw reports true and the map is ready.
                if (radiusMarker?.draw(location) == true) {
                    safeMapOperation {
                        mapOpMoveCameraAndResize()
                    }
                }
            }

            override fun onStartTracking(bar: RangeSeekBar<Float>?) {
                hideNoOffersMessage()
            }

            override fun onStopTracking(bar: RangeSeekBar<Float>?) {
                scheduleFetcher()
            }
        })
    }

    // We need to re-position the radius percentage,
    // if the fragment is recreated after calling saveInstanceState
    override fun onResume() {
        super.onResume()

        // Needs radiusInterpolator, which setupLocationFilterViews assigns during onViewCreated.
        layout.locationRangeSeekbar.setSelectedMaxValue(
            radiusInterpolator.percentage(
                location.getRadius().toFloat()
            )
        )
    }

    private fun totalAndPcsCheckListener(
        button: MaterialButton,
        isChecked: Boolean
    ) {
        // Uncheck events are ignored; each check schedules a fetch.
        if (isChecked) {
            when (button.id) {
                // With no PriceFilter, "total" leaves price null, which already means no unit.
                // "pcs" creates a filter when none exists.
                R.id.price_total -> filters.price = filters.price?.copy(
                    perUnit = null
                )
                R.id.price_pcs -> filters.price = filters.price?.copy(
                    perUnit = QuantityUnit.Piece
                ) ?: PriceFilter(perUnit = QuantityUnit.Piece)
            }
            scheduleFetcher()
        }
    }

    private fun massAndVolumeCheckListener(
        button: MaterialButton,
        isChecked: Boolean,
        dialog: UnitDialog
    ) {
        val drawableOpen = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_sort_down_solid,
            null
        )
        val drawableClosed = null
        // The first check applies the tag's unit right away; once the icon is showing, a check
        // opens the unit dialog instead. The dialog's choice comes back through the
        // unitDialogSelectedChoice observer in onCreate.
        if (isChecked) {
            // A checked button that already shows an icon opens
            // the dialog to change unit
            if (button.icon != null) {
                activity?.supportFragmentManager?.let { dialog.show(it, null) }
            } else {
                val symbol = button.tag as String
                filters.price = filters.price ?: PriceFilter()
                filters.price?.perUnit = getQuantityUnitFromSymbol(symbol)
                scheduleFetcher()
            }
        }
        // The drop-down icon appears only on the checked button, and it is what marks a later
        // check as a request for the dialog.
        button.icon = if (isChecked) drawableOpen else drawableClosed
    }

    private fun checkResetStateForPriceFilter() {
        // In "total" mode, reset is enabled only when the range has moved off its ends; any
        // per-unit mode counts as a filter by itself.
        layout.priceReset.isEnabled = when {
            layout.priceToggleUnit.checkedButtonId == R.id.price_total -> {
                !(layout.priceRangeSeekbar.selectedMinValue == layout.priceRangeSeekbar.absoluteMinValue
                        && layout.priceRangeSeekbar.selectedMaxValue == layout.priceRangeSeekbar.absoluteMaxValue)
            }
            else -> true
        }
    }

    private fun openMap() {
        // Follows the same dialog or navigation split as openStoreList; the pick comes back
        // through onFragmentResult under mapRequestKey.
        if (showsDialog) {
            val ft = childFragmentManager.beginTransaction()
            ft.replace(R.id.filter_root, MapFragment.newInstanceAsModal(
                location,
                mapRequestKey), MapFragment.TAG)
            ft.addToBackStack(null)
            ft.commit()
        } else {
            val action = FiltersFragmentDirections.actionFiltersFragmentToMapFragment(
                location,
                mapRequestKey
            )
            navigateSafe(action, R.id.filtersFragment)
        }
    }

    override fun setupToolbarWithCloseButton(view: View, title: String) {
        super.setupToolbarWithCloseButton(view, title)
        view.findViewById<Toolbar>(R.id.toolbar)?.apply {
            // Replaces the menu, and any menu item click applies the filters; the listener returns
            // the true from applyFilters.
            menu.clear()
            inflateMenu(R.menu.filters_menu)
            setOnMenuItemClickListener {
                applyFilters()
            }
        }
    }

    private fun applyFilters(): Boolean {
        // Filters reach the view model only through this call; closing any other way does not pass
        // them on.
        searchViewModel.setSearchFilters(filters)
        closeFragment()
        return true
    }

    private fun setLocationBasedOnMapSelection(resLocation: SgnLocation, countryCode: String?) {
        // We also update the geohash to better match
        // the current state of the location
        filters.location.geohash = MapUtils.getGeohash(resLocation, 7)
        // The radius and geohash come from the picked location, so the query matches what the
        // preview shows.
        filters.location.radius = resLocation.getRadius()
        if (countryCode != null) filters.location.countryCode = countryCode
        // We use a fixed location, so this should be sent as 'false'
        resLocation.setSensor(false)
        // The picked location replaces the local state, and the seek bar, marker and camera below
        // are updated from it.
        location.set(resLocation)

        // Update the percentage of the radius for the seekbar as we
        // can't reuse the old one.
        layout.locationRangeSeekbar.setSelectedMaxValue(
            radiusInterpolator.percentage(location.getRadius().toFloat())
        )

        // Draw the new circle and animate camera to
        // fit the map
        if (radiusMarker?.draw(location) == true) {
            safeMapOperation {
                mapOpMoveCameraAndResize()
            }
        }
        // Schedules a fetch because the search area changed.
        scheduleFetcher()
    }

    /**
     * Provides a safe way to execute GoogleMap operation
     *
     * If the map isn't ready, it will simply not execute the function.
     *
     * @param function the function to execute
     */
    internal fun safeMapOperation(function: () -> Unit) {
        // map is assigned only in onMapReady, so this guard skips work from slider or result
        // events that arrive earlier.
        if (::map.isInitialized) {
            function()
        }
    }

    internal fun mapOpMoveCameraAndResize() {
        map.apply {
            // Stops any running camera animation first, so rapid radius changes do not queue up,
            // then animates to the new bounds over 250 ms.
            stopAnimation()
            animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    MapUtils.getBounds(location),
                    mapCirclePadding(context)
                ),
                250,
                null
            )
        }
    }
}

/**
 * Declared at top level, so both the companion factory and onCreateDialog's back-stack listener
 * can log the "search-filters" screen event.
 */
internal fun trackModalFilterScreen() {
    SgnEventFactory.analyticsEventScreenOpened("search-filters").track()
}
