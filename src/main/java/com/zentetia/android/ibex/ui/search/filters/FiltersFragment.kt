/*
 * Shows and edits search filters, either as a navigation destination or as a modal dialog. The
 * filters cover price range and unit, location and radius on a small map, chosen stores and an
 * active-deals switch, plus alert settings for saved searches. Filter changes are written into
 * filters, and most of them then call scheduleFetcher, which debounces a call to fetchOffers so
 * that an empty result slides in the no-offers hint. The map, store list, unit and pause screens
 * report back through fragment results keyed by the request-key fields and handled in
 * onFragmentResult. The toolbar menu hands the search back under requestKey and closes the screen.
 * onCreate must set filters and search from the arguments before anything else reads them.
 */
package com.zentetia.android.ibex.ui.search.filters

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.transition.MaterialElevationScale
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.MainActivity
import com.zentetia.android.ibex.databinding.FiltersLayoutBinding
import com.zentetia.android.ibex.location.MapFragment
import com.zentetia.android.ibex.model.AdvancedSearch
import com.zentetia.android.ibex.model.PriceFilter
import com.zentetia.android.ibex.model.QuantityUnit
import com.zentetia.android.ibex.model.SavedSearch
import com.zentetia.android.ibex.model.SearchType
import com.zentetia.android.ibex.model.getQuantityUnitFromSymbol
import com.zentetia.android.ibex.model.isMass
import com.zentetia.android.ibex.model.isVolume
import com.zentetia.android.ibex.model.withUnit
import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.network.retrofit.APIService
import com.zentetia.android.ibex.person.PersonManager
import com.zentetia.android.ibex.search.BusinessCache
import com.zentetia.android.ibex.search.CurrencyLabelFormatter
import com.zentetia.android.ibex.search.PauseAlertDialog
import com.zentetia.android.ibex.search.PauseOption
import com.zentetia.android.ibex.search.RadiusLabelFormatter
import com.zentetia.android.ibex.search.UnitDialog
import com.zentetia.android.ibex.ui.search.SearchViewModel
import com.zentetia.android.ibex.ui.search.filters.store.FiltersStoreListFragment
import com.zentetia.android.ibex.utils.currencySliderInterpolationValues
import com.zentetia.android.ibex.utils.getCurrencyForCountry
import com.zentetia.android.ibex.utils.getExchangeRate
import com.zentetia.android.ibex.utils.applyCommonSettings
import com.zentetia.android.ibex.utils.getBounds
import com.zentetia.android.ibex.utils.radiusSliderInterpolationValues
import com.zentetia.android.ibex.utils.SliderInterpolator
import com.zentetia.android.ibex.utils.formatAsWeekdayMonthDay
import com.zentetia.android.ibex.utils.data.Settings
import com.zentetia.android.ibex.utils.ext.mapCirclePadding
import com.zentetia.android.ibex.utils.getGeohash
import com.zentetia.android.ibex.utils.getLocation
import com.zentetia.android.ibex.utils.map.RadiusMarker
import com.zentetia.android.ibex.widgets.rangeseekbar.RangeSeekBar
import com.norvera.android.sdk.SgnLocation
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.math.round
import kotlinx.coroutines.launch
import com.zentetia.android.ibex.tracking.Analytics
import com.zentetia.android.ibex.tracking.ScreenName

/**
 * Given the [type], return the correct screen name so it's tracked by analytics correctly.
 *
 * @param type This is used to determine the screen name that's sent to analytics
 */
private fun getScreenName(type: SearchType): String {
  // SearchType has just these two subtypes here, so the when is exhaustive without an else: a
  // saved search is tracked as the editor screen and an ad hoc search as the filters screen.
  return when (type) {
    is SavedSearch -> ScreenName.SavedSearchEditor.screenName
    is AdvancedSearch -> ScreenName.SearchFilters.screenName
  }
}

/**
 * Sends one screen-opened event, named by the kind of search being edited; called from onCreate in
 * dialog mode and from the lambda given to createRootDialog.
 */
internal fun trackModalFilterScreen(
  type: SearchType,
  analytics: Analytics
) {
  val screenName = getScreenName(type)
  analytics.trackScreenOpenedEvent(screenName)
}


/**
 * Receives the map from the embedded SupportMapFragment through OnMapReadyCallback, and takes
 * results from its sub-screens through FragmentResultListener, with all four result keys routed
 * into the single onFragmentResult.
 */
@AndroidEntryPoint
class FiltersFragment : Hilt_FiltersFragment(), OnMapReadyCallback, FragmentResultListener {

    // Filter selections
    internal lateinit var filters: AdvancedSearch

    /**
     * The search as passed in, kept next to filters because its subtype decides the toolbar menu,
     * the delete button, the notify section and the analytics screen name.
     */
    private lateinit var search: SearchType

    @Inject
    lateinit var personManager: PersonManager

    /**
     * Scoped to the host activity rather than to this fragment; used here only to delete a saved
     * search.
     */
    private val searchViewModel: SearchViewModel by activityViewModels()

    @Inject
    lateinit var apiService: APIService

    @Inject
    lateinit var businessCache: BusinessCache

    @Inject
    lateinit var settings: Settings

    // List of businesses from current filter
    private var selectedBusinesses: List<Business>? = null

    /**
     * Built in setupLocationFilterViews; value maps a radius slider position to a radius and
     * percentage maps a radius back. onResume reads it, which works because onViewCreated has
     * already run by then.
     */
    private lateinit var radiusInterpolator: SliderInterpolator

    /**
     * Built in setupPriceFilterViews from the exchange rate of the filter country's currency;
     * value turns a slider position into an amount and percentage turns an amount back into a
     * position.
     */
    private lateinit var priceInterpolator: SliderInterpolator

    /**
     * Set when a unit dialog is shown and cleared when its result arrives, so another check event
     * cannot open a second dialog on top of the first.
     */
    private var unitDialogVisible = false

    /**
     * Key under which setFilterResult posts the edited search; when it is null no result is
     * posted.
     */
    private var requestKey: String? = null

    /**
     * This key and the three below each name one kind of sub-screen result; setFragmentListener
     * registers all four and onFragmentResult tells them apart, so they must stay distinct.
     */
    private val mapRequestKey: String = "map_result_for_filter_fragment"

    private val pauseAlertRequestKey: String = "pause_alert_for_filter_fragment"

    private val unitSelectorRequestKey: String = "select_unit_for_filter_fragment"

    private val storeFilterRequestKey: String = "store_selection_for_filter_fragment"

    /**
     * Working copy of the chosen point and radius. radiusMarker draws it, the camera bounds come
     * from it, and it is handed to the map screen. The slider listener and
     * setLocationBasedOnMapSelection keep it in step with filters.location.
     */
    private val location = SgnLocation()

    /**
     * Null until onMapReady, so the safe calls on it skip drawing for radius changes made before
     * the map exists.
     */
    private var radiusMarker: RadiusMarker? = null

    /**
     * Assigned only in onMapReady; safeMapOperation checks that it is initialized before any
     * camera move.
     */
    private lateinit var map: GoogleMap

    private lateinit var layout: FiltersLayoutBinding

    /**
     * Ids of the person's favorite businesses, taken from the observed list. It stays null until
     * the first delivery, which keeps the add-favorites button disabled.
     */
    private var favorites: List<String>? = null

    /**
     * Main-looper handler used only to delay offerFetcher, so that scheduleFetcher can cancel a
     * pending fetch by removing the same Runnable.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * A single Runnable instance is reused so that removeCallbacks finds it. The fetch runs in
     * lifecycleScope and is cancelled with the fragment's lifecycle.
     */
    private val offerFetcher = Runnable {
        lifecycleScope.launch {
            fetchOffers()
        }
    }

    /**
     * Opens the store picker with the filter's country and current selection. In dialog mode it
     * replaces the content of filter_root through the filter fragment manager and adds a
     * back-stack entry, so back returns here. Otherwise it navigates. Either way the picker
     * answers under storeFilterRequestKey.
     */
    private fun openStoreList() {
        if (isInADialog()) {
            getFilterFragmentManager().beginTransaction()
                .replace(
                    R.id.filter_root,
                    FiltersStoreListFragment.newInstanceAsModal(
                        filters.location.countryCode,
                        filters.businessIds,
                        storeFilterRequestKey
                    ),
                    FiltersStoreListFragment.TAG)
                .addToBackStack(null)
                .commit()
        } else {
            val fragmentToStoreListDirections =
                FiltersFragmentDirections.actionFiltersFragmentToFiltersStoreListFragment(
                    filters.location.countryCode,
                    storeFilterRequestKey
                )
            // The directions carry the selected ids as an optional array, which is null when no
            // store filter is set.
            fragmentToStoreListDirections.selectedBusinessIds =
                filters.businessIds?.toTypedArray()
            navigateSafe(fragmentToStoreListDirections, R.id.filtersFragment)
        }
    }

    /**
     * Debounces fetching: each call drops any pending fetch and starts a fresh 500 ms wait.
     * Changes at 0 ms and 300 ms therefore give a single fetch at 800 ms. The no-offers hint is
     * hidden at once because it may no longer apply.
     */
    private fun scheduleFetcher() {
        cancelFetcher()
        hideNoOffersMessage()
        handler.postDelayed(offerFetcher, 500)
    }

    private fun cancelFetcher() {
        handler.removeCallbacks(offerFetcher)
    }

    /**
     * Reveals the no-offers hint by sliding it up from the bottom while it fades in, both over the
     * default duration. After that it dims to 40% opacity over one second, starting half a second
     * later. It returns early when the hint is already visible, so repeated empty results do not
     * replay the animation.
     */
    internal fun showNoOffersMessage() {
        if (layout.noOffersMessage.visibility == View.VISIBLE) {
            return
        }

        val transition = TransitionSet()
            .addTransition(slideFromBottomTransition(layout.noOffersMessage))
            .addTransition(fadeTransition(layout.noOffersMessage))
            .setOrdering(TransitionSet.ORDERING_TOGETHER)
            .apply {
                duration =
                    resources.getInteger(R.integer.transition_default_duration).toLong()
            }
            .addListener(object : SimpleTransitionListener() {
                override fun onTransitionEnd(transition: Transition) {
                    layout.noOffersMessage.animate()
                        .alpha(0.4f)
                        .setDuration(1_000)
                        .startDelay = 500
                }
            })

        // beginDelayedTransition has to run before the visibility change, so the transition
        // captures both the start and the end state.
        TransitionManager.beginDelayedTransition(layout.root,
            transition)

        layout.noOffersMessage.visibility = View.VISIBLE
    }

    private fun slideFromBottomTransition(view: View): Transition {
        return Slide(Gravity.BOTTOM).addTarget(view)
    }

    private fun fadeTransition(view: View): Transition {
        return Fade().addTarget(view)
    }

    /**
     * Slides the hint out. When the slide ends the alpha goes back to 1, so the next reveal starts
     * at full opacity instead of the dimmed 0.4. Does nothing when the hint is already gone.
     */
    private fun hideNoOffersMessage() {
        if (layout.noOffersMessage.visibility == View.GONE) {
            return
        }

        TransitionManager.beginDelayedTransition(layout.root,
            slideFromBottomTransition(layout.noOffersMessage)
                .addListener(object : SimpleTransitionListener() {
                    override fun onTransitionEnd(transition: Transition) {
                        layout.noOffersMessage.alpha = 1f
                    }
                }))

        layout.noOffersMessage.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        setupWindowPct80()
    }

    /**
     * Removes any pending fetch so it cannot start after the fragment is destroyed.
     */
    override fun onDestroy() {
        cancelFetcher()
        super.onDestroy()
    }

    /**
     * Order matters: filters and search come from the arguments first, because setInitialLocation,
     * getInitialBusinessInfo and the analytics call all read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enterTransition = buildTransition(true)

        exitTransition = buildTransition(false)

        arguments?.let {
            // An advanced search is edited directly and a saved search through its query; search
            // keeps the original so the UI and the result know which kind it was.
            FiltersFragmentArgs.fromBundle(it).search.let { search ->
                this.filters = when (search) {
                    is AdvancedSearch -> search
                    is SavedSearch -> search.query
                }
                this.search = search
            }

            this.requestKey = FiltersFragmentArgs.fromBundle(it).requestKey

            // Only newInstanceAsModal puts dialog_mode into the arguments; navigation arguments
            // lack it, so the false default applies.
            isPartOfADialog = it.getBoolean("dialog_mode", false)
        }

        // The observer is tied to the fragment's lifecycle, so values arrive only once the
        // fragment is started, after onCreateView has set layout, which setupStoreFilterViews
        // needs.
        personManager.favoriteBusinessesList.observe(this) { businesses ->
            this@FiltersFragment.favorites = businesses.map { business -> business.id }
            setupStoreFilterViews()
        }

        setInitialLocation()

        getInitialBusinessInfo()

        setFragmentListener()

        if (isPartOfADialog) {
            trackModalFilterScreen(search, analytics)
        }
    }

    /**
     * Starts from the filter's stored location. For an advanced search the address is labelled as
     * the current location when the activity's location manager reports GPS enabled.
     */
    private fun setInitialLocation() {
        location.set(filters.location.getLocation())
        if (search is AdvancedSearch && (requireActivity() as MainActivity).appLocationManager.isGpsEnabled) {
            location.address = resources.getString(R.string.current_location)
        }
    }


    /**
     * Chooses the manager that hosts this screen's sub-screens: the child manager when this
     * fragment is the root dialog, the parent manager otherwise. Result listeners, dialogs and
     * modal transactions all use it, so their results come back to onFragmentResult.
     */
    private fun getFilterFragmentManager(): FragmentManager {
        return if (isRootDialog()) {
            childFragmentManager
        } else {
            parentFragmentManager
        }
    }

    /**
     * Passing this fragment as lifecycle owner binds each listener to the fragment's lifecycle,
     * and one listener object serves all four keys.
     */
    private fun setFragmentListener() {
        getFilterFragmentManager().apply {
            setFragmentResultListener(mapRequestKey, this@FiltersFragment, this@FiltersFragment)
            setFragmentResultListener(pauseAlertRequestKey, this@FiltersFragment, this@FiltersFragment)
            setFragmentResultListener(unitSelectorRequestKey, this@FiltersFragment, this@FiltersFragment)
            setFragmentResultListener(storeFilterRequestKey, this@FiltersFragment, this@FiltersFragment)
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            // The map screen returns the picked point with its radius, plus a country code.
            mapRequestKey -> {
                setLocationBasedOnMapSelection(MapFragment.getLocationFromResult(result),
                    MapFragment.getCountryCodeFromResult(result))
            }
            pauseAlertRequestKey -> {
                // Only a saved search shows the pause button, so for this key the cast holds.
                pauseAlerts(search as SavedSearch, PauseAlertDialog.getPauseOptionFromResult(result))
            }
            unitSelectorRequestKey -> {
                // The unit dialog has closed either way, so the guard is cleared even when no unit
                // came back.
                unitDialogVisible = false
                UnitDialog.getSelectedQuantityUnit(result)?.let {
                    // Creates a price filter when none exists, so picking a unit alone already
                    // filters. The unit's text and symbol tag go onto the matching button, so a
                    // later check of that button applies this unit.
                    filters.price = filters.price ?: PriceFilter()
                    filters.price?.perUnit = it

                    when {
                        it.isMass() -> {
                            layout.priceMass.text = withUnit("", it, resources)
                            layout.priceMass.tag = it.symbol
                        }
                        it.isVolume() -> {
                            layout.priceVolume.text = withUnit("", it, resources)
                            layout.priceVolume.tag = it.symbol
                        }
                    }

                    scheduleFetcher()
                }
            }
            storeFilterRequestKey -> {
                // A null result leaves the store filter unchanged.
                FiltersStoreListFragment.getBusinessesFromResult(result)?.let {
                    refreshBusinessListFilter(it)
                }
            }
        }
    }

    /**
     * Applies a store selection. An empty list clears the filter to null; otherwise each id is
     * resolved through the business cache for display. The block waits until the fragment is
     * started, so layout exists. A fetch is scheduled only for a non-empty list.
     */
    private fun refreshBusinessListFilter(businessIds: List<String>) {
        lifecycleScope.launchWhenStarted {
            filters.businessIds = businessIds.ifEmpty { null }
            selectedBusinesses = businessIds.map {
                businessCache.getCachedBusiness(it)
            }
            setupStoreFilterViews()
            if (businessIds.isNotEmpty()) {
                scheduleFetcher()
            }
        }
    }

    /**
     * Resolves the stored ids to businesses at creation, fetching any that are not cached. A null
     * or empty list does nothing.
     */
    private fun getInitialBusinessInfo() {
        val initialIds = filters.businessIds ?: return
        if (initialIds.isNotEmpty()) {
            businessCache.getCachedBusinessesOrFetch(initialIds) { businesses ->
                refreshBusinessListFilter(businesses.map { it.id })
            }
        }
    }

    /**
     * Names at most three stores and summarizes the rest: stores A to E give "A, B, C, " followed
     * by the and_x_more text with 2. With three or fewer stores the truncated text is never
     * appended.
     */
    private fun buildStoreNamesList(businesses: List<Business>): String {
        val maxLength = 3
        return businesses.joinToString(limit = maxLength,
            truncated = getString(R.string.and_x_more, businesses.size - maxLength),
            transform = { it.name })
    }

    /**
     * Passing true builds the enter transition and false the exit one, both with the shared
     * default duration.
     */
    private fun buildTransition(forward: Boolean): MaterialElevationScale {
        return MaterialElevationScale(forward).apply {
            duration = resources.getInteger(R.integer.transition_default_duration).toLong()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layout = FiltersLayoutBinding.inflate(inflater, container, false)

        setupToolbarWithCloseButton(layout.root, getString(R.string.filters))

        // Only outside dialog mode does the root react to system bar insets. The insets are
        // returned as received, so child views still get them.
        if (!isInADialog()) {
            ViewCompat.setOnApplyWindowInsetsListener(layout.root) { view, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

                // Apply the bottom inset as padding and clear the side paddings.
                view.updatePadding(
                    left = 0,
                    right = 0,
                    bottom = insets.bottom,
                )

                windowInsets
            }
        }

        // Enable Material Design motion specs
        ViewGroupCompat.setTransitionGroup(layout.toolbar.toolbar, false)
        // With the toolbar left out and the content treated as one group, the elevation-scale
        // transition animates the content as a whole.
        ViewGroupCompat.setTransitionGroup(layout.content, true)

        // The layout must contain a SupportMapFragment with id map, or the cast throws. onMapReady
        // runs later and asynchronously.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        return layout.root
    }

    /**
     * Keeps the map, styles it, and makes any tap open the map picker. It then draws the marker
     * and radius circle for location and frames the circle in the camera.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        val resId = R.raw.map_night_style
        val mapStyleOptions =
            MapStyleOptions.loadRawResourceStyle(requireContext().applicationContext,
                resId)
        googleMap.applyCommonSettings(mapStyleOptions)
        googleMap.setOnMapClickListener {
            openMap()
        }

        radiusMarker = RadiusMarker(context, googleMap).apply {
            setMarkerVisibility(true)
            setCircleVisibility(true)
            draw(location)
        }

        val bounds: LatLngBounds = getBounds(location)

        // In dialog mode the width is taken as 80% of the display width: 1080 px gives 864 px.
        val mapWidth = if (isInADialog()) {
            (resources.displayMetrics.widthPixels * 0.8).toInt()
        } else {
            resources.displayMetrics.widthPixels
        }

        val mapHeight = resources.getDimensionPixelSize(R.dimen.filter_map_height)

        // The overload with width and height lets the camera be framed before the map view has
        // been laid out, which may not have happened yet at this point.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds,
            mapWidth,
            mapHeight,
            requireContext().mapCirclePadding()))
    }

    /**
     * Each setup step reads filters and search, set in onCreate, and writes into layout, set in
     * onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPriceFilterViews()

        setupLocationFilterViews()

        setupStoreFilterViews()

        setupActiveDealSwitch()

        setupNotifyViews()

        setupDeleteSearchButton()
    }

    private fun setupDeleteSearchButton() {
        // The local val lets the when smart-cast the lateinit property and hand it to
        // deleteSearch.
        when(val search = search) {
            is AdvancedSearch -> {
                // Don't allow deleting non-saved searches
                layout.deleteSearch.visibility = View.GONE
            }
            is SavedSearch -> {
                layout.deleteSearch.visibility = View.VISIBLE
                layout.deleteSearch.setOnClickListener {
                    deleteSearch(search)
                }
            }
        }
    }

    /**
     * Asks for confirmation before deleting. On confirm it removes the search through the
     * activity-scoped view model and pops back to searchFragment, which stays on the stack.
     */
    private fun deleteSearch(search: SavedSearch) {
        AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle).apply {
            setTitle(R.string.delete_search)
            setMessage(
                getString(
                    R.string.delete_search_message,
                    search.visibleName
                )
            )
            setNeutralButton(R.string.cancel, null)
            setPositiveButton(R.string.delete) { _, _ ->
                searchViewModel.deleteSearch(search.id)
                findNavController().popBackStack(R.id.searchFragment, false)
            }
            create().apply {
                setCanceledOnTouchOutside(true)
                show()
            }
        }
    }

    /**
     * Rebuilds the notify section from the saved search's notification settings; the listeners
     * below call it again after each change to refresh the views. A pauseUntil in the future
     * counts as paused: the button then offers to resume and the resume date is shown.
     */
    private fun setupNotifyViews() {
        when (val search = search) {
            // Don't allow notify for non-saved searches
            is AdvancedSearch -> {
                layout.notify.notify.visibility = View.GONE
            }
            // Saved searches
            is SavedSearch -> {
                layout.notify.notify.visibility = View.VISIBLE

                layout.notify.pauseAlerts.apply {
                    visibility =
                        if (search.notifications.pushEnabled) View.VISIBLE else View.GONE

                    text = if (search.notifications.pauseUntil?.after(Date()) == true) {
                        resources.getString(R.string.resume_alerts)
                    } else {
                        resources.getString(R.string.pause_alerts)
                    }

                    setOnClickListener {
                        // While paused, a click resumes at once by clearing pauseUntil. Otherwise
                        // it asks how long to pause, and the answer comes back under
                        // pauseAlertRequestKey.
                        if (search.notifications.pauseUntil?.after(Date()) == true) {
                            search.notifications.pauseUntil = null
                            setupNotifyViews()
                        } else {
                            PauseAlertDialog.newInstance(pauseAlertRequestKey)
                                .show(getFilterFragmentManager(), null)
                        }
                    }
                }

                layout.notify.pauseAlertsDate.apply {
                    visibility = if (search.notifications.pauseUntil?.after(Date()) == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // The text is set for any non-null date, but the visibility above hides it
                    // once that date has passed.
                    search.notifications.pauseUntil?.let {
                        text = resources.getString(R.string.resume_alerts_date, it.formatAsWeekdayMonthDay(requireContext()))
                    }

                }

                // Toggling push calls setupNotifyViews again, so the pause button appears or
                // disappears with it.
                layout.notify.notifySwitch.apply {
                    isChecked = search.notifications.pushEnabled

                    setOnCheckedChangeListener { _, isChecked ->
                        search.notifications.pushEnabled = isChecked
                        setupNotifyViews()
                    }
                }

            }
        }
    }

    /**
     * Day and week add 1 and 7 days to now, and month adds one calendar month rather than a fixed
     * number of days. Cancel yields null and leaves the current pauseUntil as it was. The views
     * are refreshed in every case.
     */
    private fun pauseAlerts(search: SavedSearch, pauseOption: PauseOption) {
        val pauseUntil = when (pauseOption) {
            PauseOption.Day -> {
                Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.time
            }
            PauseOption.Week -> {
                Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 7) }.time
            }
            PauseOption.Month -> {
                Calendar.getInstance().apply { add(Calendar.MONTH, 1) }.time
            }
            PauseOption.Cancel -> {
                null
            }
        }

        if (pauseUntil != null) {
            search.notifications.pauseUntil = pauseUntil
        }

        setupNotifyViews()
    }

    /**
     * The switch shows the inverse of includeUpcomingOffers through the showOnlyActiveDeals
     * extension; toggling it writes back and schedules a fetch.
     */
    private fun setupActiveDealSwitch() {
        layout.activeDealsSwitch.isChecked = filters.showOnlyActiveDeals

        layout.activeDealsSwitch.setOnCheckedChangeListener { _, isChecked ->
            filters.showOnlyActiveDeals = isChecked
            scheduleFetcher()
        }
    }

    /**
     * Refreshes the store row from selectedBusinesses and favorites, and reset is enabled only
     * when stores are selected. Add-favorites is enabled when some favorite is not yet selected.
     * With favorites a and b, a selection of a enables it, and a selection of a, b and c disables
     * it. The click listeners are set again on every call.
     */
    private fun setupStoreFilterViews() {
        val businessList = selectedBusinesses.orEmpty()
        val useList = businessList.isNotEmpty()

        if (useList) {
            layout.storeList.text = buildStoreNamesList(businessList)
            layout.storeReset.isEnabled = true
        } else {
            layout.storeList.text = getString(R.string.choose_stores)
            layout.storeReset.isEnabled = false
        }

        val hasFavorites = !favorites.isNullOrEmpty()
        val hasAllFavorites = favorites != null && businessList.isNotEmpty() && businessList.map { it.id }.containsAll(favorites!!)

        layout.storeAddFavorites.isEnabled = hasFavorites && !hasAllFavorites

        layout.storeReset.setOnClickListener {
            resetStoreFilter()
        }

        layout.storeOpenList.setOnClickListener {
            openStoreList()
        }

        layout.storeAddFavorites.setOnClickListener {
            selectFavoriteStores()
        }

    }

    /**
     * The button is disabled at once to block a double tap, and setupStoreFilterViews enables it
     * again when needed. The existing selection comes first, then the favorites, with duplicates
     * removed: a selection of b and a plus favorites a and c gives b, a, c.
     */
    private fun selectFavoriteStores() {
        layout.storeAddFavorites.isEnabled = false
        val alreadySelectedIds = filters.businessIds ?: emptyList()
        val alreadyFavoriteIds = favorites ?: emptyList()
        val selectedIds = alreadySelectedIds + alreadyFavoriteIds
        refreshBusinessListFilter(selectedIds.distinct())
    }

    /**
     * Clears both the ids in filters and the displayed businesses, then redraws the row and
     * refetches.
     */
    private fun resetStoreFilter() {
        filters.businessIds = null
        selectedBusinesses = null
        setupStoreFilterViews()
        scheduleFetcher()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createRootDialog {
            trackModalFilterScreen(search, analytics)
        }
    }

    /**
     * Returns the price controls to total with the full slider range, disables reset and drops the
     * price filter. If total was not checked, checking it also fires totalAndPcsCheckListener.
     */
    private fun resetPriceFilter() {
        layout.priceToggleUnit.check(R.id.price_total)
        layout.priceRangeSeekbar.resetSelectedValues()
        layout.priceReset.isEnabled = false
        filters.price = null
        scheduleFetcher()
    }

    /**
     * Symbol shown on the mass button: the filter's unit when it is a mass unit, else kilogram.
     * The volume version below falls back to liter.
     */
    private fun getPriceMassSymbol(): String {
        return filters.price?.perUnit?.takeIf { it.isMass() }?.symbol
            ?: QuantityUnit.Kilogram.symbol
    }

    private fun getPriceVolumeSymbol(): String {
        return filters.price?.perUnit?.takeIf { it.isVolume() }?.symbol
            ?: QuantityUnit.Liter.symbol
    }

    /**
     * Maps the stored unit to the toggle button that should be checked; no price filter or no unit
     * maps to total.
     */
    @IdRes
    private fun getCheckedToggleButtonId(): Int {
        return when {
            filters.price?.perUnit?.isVolume() == true -> R.id.price_volume
            filters.price?.perUnit?.isMass() == true -> R.id.price_mass
            filters.price?.perUnit == QuantityUnit.Piece -> R.id.price_pcs
            else -> R.id.price_total
        }
    }

    private fun setupPriceFilterViews() {
        val priceMass = getPriceMassSymbol()
        val priceVolume = getPriceVolumeSymbol()
        val pcs = resources.getString(R.string.pcs)

        // Reset button
        layout.priceReset.setOnClickListener { resetPriceFilter() }

        // The button is checked before any listener is attached, so restoring the saved unit opens
        // no dialog and schedules no fetch.
        layout.priceToggleUnit.check(getCheckedToggleButtonId())

        layout.priceMass.text = resources.getString(R.string.price_filter_per_unit_slash, priceMass)
        layout.priceMass.tag = priceMass
        layout.priceMass.addOnCheckedChangeListener { button, isChecked ->
            massAndVolumeCheckListener(button, isChecked, UnitDialog.newInstanceForMassUnits(unitSelectorRequestKey))
        }

        layout.priceVolume.text = resources.getString(R.string.price_filter_per_unit_slash, priceVolume)
        layout.priceVolume.tag = priceVolume
        layout.priceVolume.addOnCheckedChangeListener { button, isChecked ->
            massAndVolumeCheckListener(button, isChecked, UnitDialog.newInstanceForVolumeUnits(unitSelectorRequestKey))
        }

        layout.priceToggleUnit.addOnButtonCheckedListener { _, _, _ ->
            checkResetStateForPriceFilter()
        }

        layout.priceTotal.addOnCheckedChangeListener { button, isChecked ->
            totalAndPcsCheckListener(button, isChecked)
        }

        layout.pricePcs.text = resources.getString(R.string.price_filter_per_unit_slash, pcs)
        layout.pricePcs.addOnCheckedChangeListener { button, isChecked ->
            totalAndPcsCheckListener(button, isChecked)
        }

        // Setup the currency interpolation stuff
        val currency = getCurrencyForCountry(filters.location.countryCode)
        // The slider scale comes from the exchange rate of the filter country's currency, so
        // slider positions map to amounts in that currency.
        val exchangeRate = getExchangeRate(currency.currencyCode)
        priceInterpolator = SliderInterpolator(currencySliderInterpolationValues(exchangeRate))

        val labelFormatter = CurrencyLabelFormatter(currency, priceInterpolator)
        val currencyFormatter = NumberFormat.getCurrencyInstance().apply {
            this.currency = currency
            maximumFractionDigits = 0
        }
        // The end labels show the amounts at positions 0 and 1 with no decimals. The plus marks
        // the top end as open, because a maximum left at the top is stored as no limit.
        layout.priceRangeSeekbar.setLabels(
            currencyFormatter.format(priceInterpolator.value(0F)),
            currencyFormatter.format(priceInterpolator.value(1F)) + " +")
        layout.priceRangeSeekbar.setThumbLabelFormatter(labelFormatter)

        // Initial selection
        filters.price?.min?.let {
            // Stored amounts are turned back into slider positions; a missing bound leaves that
            // thumb at its default.
            layout.priceRangeSeekbar.selectedMinValue = priceInterpolator.percentage(it.toFloat())
        }
        filters.price?.max?.let {
            layout.priceRangeSeekbar.selectedMaxValue = priceInterpolator.percentage(it.toFloat())
        }

        layout.priceRangeSeekbar.setOnRangeSeekBarChangeListener(object: RangeSeekBar.OnRangeSeekBarChangeListener<Float> {
            override fun onStartTracking(bar: RangeSeekBar<Float>?) {
                hideNoOffersMessage()
            }

            // A thumb left at its end means no bound on that side and is stored as null; any other
            // position becomes an amount through priceInterpolator.value. With min at the absolute
            // minimum and max moved, min is null and only max is set. Filtering waits until the
            // drag ends.
            override fun onStopTracking(bar: RangeSeekBar<Float>?) {
                filters.price = filters.price ?: PriceFilter()

                val min = bar?.selectedMinValue
                    ?.takeUnless { it == bar?.absoluteMinValue }
                    ?.let { priceInterpolator.value(it) }

                val max = bar?.selectedMaxValue
                    ?.takeUnless { it == bar?.absoluteMaxValue }
                    ?.let { priceInterpolator.value(it) }

                filters.price?.min = min
                filters.price?.max = max

                checkResetStateForPriceFilter()
                scheduleFetcher()
            }

            override fun onRangeSeekBarValuesChanged(
                bar: RangeSeekBar<Float>?,
                minValue: Float?,
                maxValue: Float?
            ) {}
        })

        checkResetStateForPriceFilter()
    }

    /**
     * Only the max thumb carries the radius. Each change updates both location and
     * filters.location, redraws the circle and may reframe the camera, while the fetch waits for
     * the thumb to be released.
     */
    private fun setupLocationFilterViews() {
        layout.locationEdit.setOnClickListener {
            openMap()
        }

        val values = radiusSliderInterpolationValues
        radiusInterpolator = SliderInterpolator(values)
        val formatter = RadiusLabelFormatter(radiusInterpolator, getString(R.string.all))
        layout.locationRangeSeekbar.setThumbLabelFormatter(formatter)

        layout.locationRangeSeekbar.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Float> {
            override fun onRangeSeekBarValuesChanged(
                bar: RangeSeekBar<Float>,
                minValue: Float,
                maxValue: Float
            ) {
                // The interpolated radius is rounded to the nearest whole number: 2.6 becomes 3.
                val actualValue = round(radiusInterpolator.value(maxValue)).toInt()
                location.radius = actualValue
                filters.location.radius = actualValue
                // The camera is reframed only when draw returns true, and only once the map
                // exists.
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

    /**
     * Restores the radius thumb from location each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        layout.locationRangeSeekbar.selectedMaxValue =
            radiusInterpolator.percentage(location.radius.toFloat())
    }

    /**
     * Acts only on the button that became checked. Total drops the unit but keeps any min and max,
     * and with no price filter the filter stays null. Pieces sets the unit, creating a filter when
     * needed. Both schedule a fetch.
     */
    private fun totalAndPcsCheckListener(button: MaterialButton, isChecked: Boolean) {
        if (isChecked) {
            when(button.id) {
                R.id.price_total -> {
                    filters.price = filters.price?.copy(perUnit = null)
                }
                R.id.price_pcs -> {
                    filters.price = filters.price?.copy(perUnit = QuantityUnit.Piece) ?: PriceFilter(perUnit = QuantityUnit.Piece)
                }
            }
            scheduleFetcher()
        }
    }

    /**
     * Handles the mass and volume buttons. When the button already shows the sort-down icon and no
     * unit dialog is open, checking it opens the dialog. Otherwise the unit named by the button's
     * tag is applied and a fetch is scheduled. The icon is shown while the button is checked and
     * removed when it is unchecked.
     */
    private fun massAndVolumeCheckListener(button: MaterialButton, isChecked: Boolean, dialog: UnitDialog) {
        val sortDownIcon = ResourcesCompat.getDrawable(resources,
            R.drawable.ic_sort_down_solid,
            null)
        if (isChecked) {
            // Proxy of whether the button unit change on second check
            if (button.icon != null && !unitDialogVisible) {
                unitDialogVisible = true
                dialog.show(getFilterFragmentManager(), null)
            } else {
                val symbol = button.tag as String
                filters.price = (filters.price ?: PriceFilter()).also { price ->
                    price.perUnit = symbol.getQuantityUnitFromSymbol()
                }
                scheduleFetcher()
            }
        }
        button.icon = if (isChecked) sortDownIcon else null
    }

    private fun checkResetStateForPriceFilter() {
        // Enable the reset button unless the price filter is in its default state
        val slider = layout.priceRangeSeekbar
        // Runs after every toggle change and slider release, and also once at setup, so the reset
        // button always matches the current controls.
        val useReset = layout.priceToggleUnit.checkedButtonId != R.id.price_total
                || slider.selectedMinValue != slider.absoluteMinValue
                || slider.selectedMaxValue != slider.absoluteMaxValue
        layout.priceReset.isEnabled = useReset
    }

    /**
     * Opens the map picker for location. As in openStoreList, dialog mode replaces the content of
     * filter_root and other modes navigate; the result comes back under mapRequestKey.
     */
    private fun openMap() {
        if (isInADialog()) {
            getFilterFragmentManager().beginTransaction()
                .replace(R.id.filter_root,
                    MapFragment.newInstanceAsModal(location, mapRequestKey), MapFragment.TAG)
                .addToBackStack(null)
                .commit()
        } else {
            val action = FiltersFragmentDirections.actionFiltersFragmentToMapFragment(location, mapRequestKey)
            navigateSafe(action, R.id.filtersFragment)
        }
    }

    /**
     * After the base setup the toolbar menu is replaced: apply for an advanced search, save for a
     * saved one. A click on any menu item returns the result.
     */
    override fun setupToolbarWithCloseButton(view: View, title: String) {
        super.setupToolbarWithCloseButton(view, title)
        val toolbar = view.findViewById<Toolbar?>(R.id.toolbar)
        toolbar?.let {
            it.menu.clear()
            it.inflateMenu(if (search is AdvancedSearch) R.menu.apply_menu else R.menu.save_menu)
            it.setOnMenuItemClickListener { setFilterResult() }
        }
    }

    /**
     * Returns true to mark the menu click as handled. It stores the upcoming-offers choice in
     * settings, posts search under "filters" when a requestKey exists, then closes.
     * getFiltersFromResult reads the same key.
     */
    private fun setFilterResult(): Boolean = true.also {
        settings.setSearchFilterUpcomingOffersFlag(filters.includeUpcomingOffers)

        requestKey?.let {
            setFragmentResult(it, bundleOf(Pair("filters", search)))
        }
        closeFragment()
    }

    /**
     * Stores the picked point as a geohash built with argument 7, together with its radius. The
     * previous country code is kept when the map returned an empty one.
     */
    private fun setLocationBasedOnMapSelection(sgnLocation: SgnLocation, countryCode: String) {
        filters.location.geohash = sgnLocation.getGeohash(7)
        filters.location.radius = sgnLocation.radius
        if (countryCode.isNotEmpty()) {
            filters.location.countryCode = countryCode
        }
        sgnLocation.isSensor = false
        location.set(sgnLocation)
        // The radius thumb follows the new radius, the circle is redrawn and possibly reframed,
        // and a fetch is scheduled.
        layout.locationRangeSeekbar.setSelectedMaxValue(radiusInterpolator.percentage(location.radius.toFloat()))
        if (radiusMarker?.draw(location) == true) {
            safeMapOperation {
                mapOpMoveCameraAndResize()
            }
        }
        scheduleFetcher()
    }


    /**
     * Runs op only once onMapReady has set map; earlier calls are dropped rather than queued.
     */
    private fun safeMapOperation(op: () -> Unit) {
        if (::map.isInitialized) {
            op.invoke()
        }
    }

    /**
     * Stops any running camera animation, then animates over 250 ms to the bounds of location with
     * the circle padding. Callers must make sure map is initialized, as safeMapOperation does.
     */
    internal fun mapOpMoveCameraAndResize() {
        map.stopAnimation()
        val newBounds = getBounds(location)
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(newBounds,
            requireContext().mapCirclePadding()), 250, null)
    }

    companion object {

        val TAG: String = FiltersFragment::class.java.simpleName

        /**
         * Builds a dialog-mode instance: the usual navigation arguments plus dialog_mode set to
         * true, which onCreate reads into isPartOfADialog.
         */
        fun newInstanceAsModal(search: SearchType, requestKey: String): FiltersFragment {
            return FiltersFragment().apply {
                arguments = FiltersFragmentArgs.Builder(search, requestKey).build().toBundle().apply {
                    putBoolean("dialog_mode", true)
                }
            }
        }

        /**
         * Reads the search posted by setFilterResult, or null when the bundle lacks the key.
         */
        fun getFiltersFromResult(bundle: Bundle): SearchType? {
            return bundle.getParcelable("filters")
        }
    }
}
