/*
 * Runs the home screen, which has a row of category chips above an Epoxy grid of dealers and
 * offers, plus a toolbar with the current address, radius and user initials. onCreate builds the
 * HomeController and registers every observer, on location, person, deep links and the shared
 * HomeViewModel. onCreateView then binds the views and attaches the controller's adapter, so the
 * controller has to exist before any view does. The loading, content, no-content and error signals
 * from the view model drive changeVisibility and swap a child fragment tagged "EmptyStateFragment"
 * into the empty container. Chip clicks, pull-to-refresh, location changes, sort changes and a
 * stale or post-deep-link onResume all funnel into reset, which clears the controller and asks the
 * view model to reload. List clicks come back through the callback interfaces and become
 * navigateSafe calls.
 */
package com.zentetia.android.ibex.ui.home

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.garneLor.garneLor.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.zentetia.android.ibex.DeepLink
import com.zentetia.android.ibex.MainActivityViewModel
import com.zentetia.android.ibex.bus.AddOfferEvent
import com.zentetia.android.ibex.database.EtaDb
import com.zentetia.android.ibex.database.catalog.CatalogPageSaver
import com.zentetia.android.ibex.databinding.DiscoverLayoutBinding
import com.zentetia.android.ibex.databinding.DiscoveryToolbarBinding
import com.zentetia.android.ibex.location.AppLocationAddress
import com.zentetia.android.ibex.location.MapFragment
import com.zentetia.android.ibex.location.getAppLocationAddress
import com.zentetia.android.ibex.network.models.CategoryGroup
import com.zentetia.android.ibex.network.models.DataListener
import com.zentetia.android.ibex.network.models.Person
import com.zentetia.android.ibex.network.v2.PayloadRequest
import com.zentetia.android.ibex.person.PersonManager
import com.zentetia.android.ibex.tracking.ScreenName
import com.zentetia.android.ibex.ui.ErrorFragmentWithRetry
import com.zentetia.android.ibex.ui.ErrorMessageView
import com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription.SubscriptionDialog
import com.zentetia.android.ibex.ui.fragment.InternalDestination
import com.zentetia.android.ibex.ui.getErrorMessageView
import com.zentetia.android.ibex.ui.home.CategoryAction.All
import com.zentetia.android.ibex.ui.home.CategoryAction.Dealer
import com.zentetia.android.ibex.ui.home.CategoryAction.Subscription
import com.zentetia.android.ibex.ui.home.HomeVisibilityState.CONTENT
import com.zentetia.android.ibex.ui.home.HomeVisibilityState.LOADING
import com.zentetia.android.ibex.ui.home.HomeVisibilityState.NO_CONTENT
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailInput
import com.zentetia.android.ibex.ui.storedetails.StoreDetailInput
import com.zentetia.android.ibex.utils.DealerfrontsOrderBy
import com.zentetia.android.ibex.utils.formatRadius
import com.zentetia.android.ibex.utils.TextUtils
import com.zentetia.android.ibex.utils.dataAreTooOld
import com.norvera.android.sdk.model.Catalog
import com.norvera.android.sdk.model.Offer
import com.norvera.android.sdk.network.NorveRaError
import com.norvera.android.sdk.requests.impl.CatalogRequest
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ExecutorService
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), AvailableCatalogsController.AvailableCatalogCallbacks, HomeCallbacks {

    companion object {
        /**
         * Serves as the request key handed to the map destination and as the key this fragment
         * listens on, so the two must stay the same string.
         */
        const val MAP_RESULT_KEY_FOR_DISCOVERY_FRAGMENT = "map_result_for_discovery_fragment"
    }

    /**
     * Scoped to the activity, so the selected category and loaded data outlive this fragment's
     * view and instance.
     */
    internal val homeViewModel: HomeViewModel by activityViewModels()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Set before navigating away for a deep link or push, and consumed once in onResume to force a
     * reload on return.
     */
    private var loadContentAfterDeepLinkIsShown = false

    internal lateinit var layout: DiscoverLayoutBinding
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var epoxyRecyclerView: EpoxyRecyclerView
    private lateinit var categoryGroupView: ChipGroup
    private lateinit var categoryScroll: HorizontalScrollView
    internal lateinit var controller: HomeController
    /**
     * Written only by headerVisibilityEvent from the list; isAtTop treats any value above 1 as
     * being at the top.
     */
    private var topHeaderVisibilityState: Int = 0

    /**
     * Starts at construction time, so the staleness check in onResume measures from creation until
     * the first reset updates it.
     */
    private var lastRefreshTime = System.currentTimeMillis()

    /**
     * Kept in the fragment so onResume can reapply the last state to a freshly created view.
     */
    private var visibilityState = HomeVisibilityState.LOADING

    /**
     * Last category list from the view model, kept so chips can be rebuilt after view recreation
     * and so scrollToChip knows the group count.
     */
    private var categoryGroups: List<CategoryGroup> = emptyList()

    @Inject
    lateinit var etaDb: EtaDb

    @Inject
    lateinit var personManager: PersonManager

    @Inject
    lateinit var executor: ExecutorService

    @Inject
    lateinit var sgnBus: EventBus

    private val isAtTop: Boolean
        get() = topHeaderVisibilityState > 1

    private val dealerfrontHeaderTitle: String
        get() {
            // The stored sort setting is an index into DealerfrontsOrderBy.values(), so saved
            // indices must stay within that enum's size.
            val order = DealerfrontsOrderBy.values()[appSettings.getDealerfrontListOrder()]
            return DealerfrontsOrderBy.getCriteriaTitle(requireContext(), order)
        }

    /**
     * Builds chips only when the group is empty and categories are known, so the repeated calls
     * from onResume and the categories observer never add duplicates. The order is fixed:
     * Subscription at position 0, All at 1, then one chip per category group from 2. For example,
     * three groups give five chips at positions 0 to 4. goToAllCategory depends on All being at
     * index 1.
     */
    private fun addCategoryGroups() {
        if (categoryGroupView.childCount <= 0 && categoryGroups.isNotEmpty()) {

            var pos = 0

            categoryGroupView.addView(
                chip(
                    getText(R.string.category_subscription).toString(),
                    Subscription,
                    pos
                )
            )
            pos += 1

            categoryGroupView.addView(
                chip(
                    getText(R.string.category_all).toString(),
                    All,
                    pos
                )
            )
            pos += 1

            for (categoryGroup in categoryGroups) {
                categoryGroupView.addView(
                    chip(
                        categoryGroup.name,
                        Dealer(categoryGroup.id, categoryGroup.categoryIds),
                        pos
                    )
                )
                pos += 1
            }
        }
    }

    private fun removeCategoryGroups() {
        categoryGroupView.removeAllViews()
    }

    /**
     * Inflates one chip, tagging it with its CategoryAction; the chip starts checked when that
     * action equals the view model's current category.
     */
    private fun chip(name: String, tag: CategoryAction, pos: Int): Chip =
        (layoutInflater.inflate(R.layout.chip_view, null, false) as Chip).apply {
            id = this@HomeFragment.id
            text = name
            this.tag = tag
            isChecked = tag == homeViewModel.currentCategory

            setOnClickListener {
                // Selection is kept single by hand: uncheck every chip, then check the clicked
                // one.
                categoryGroupView.children.forEach { (it as Chip).isChecked = false }
                isChecked = true

                // Uses the position captured when the chip was built, with animation, to bring the
                // clicked chip into view.
                categoryScroll.scrollToChip(pos, categoryGroupView.childCount, categoryGroups.size, true)
                setCurrentCategory(it.tag as CategoryAction)
                // A chip click reloads data but keeps the category list.
                reset()
            }
        }

    /**
     * When a tab is reselected, the first tap scrolls the list to the top if it is not already
     * there. A tap while already at the top switches to the All category.
     */
    fun homeSectionReselected() {
        if (isAtTop) {
            goToAllCategory()
        } else {
            scrollToTop()
        }
    }

    private fun scrollToTop() {
        epoxyRecyclerView.scrollToPosition(0)
        // Expands the app bar as well, so the toolbar and chips come back into view together with
        // the first item.
        layout.appBarLayout.setExpanded(true, true)
    }

    private fun Bundle.unSerialize() {
        // Restores the category saved under the same key in onSaveInstanceState, falling back to
        // All when nothing was stored.
        setCurrentCategory(getParcelable<CategoryAction>("currentCategory") ?: All)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The view is rebuilt on each onCreateView, while the controller from onCreate is reused
        // and its adapter reattached here.
        layout = DiscoverLayoutBinding.inflate(inflater, container, false)
        layout.viewModel = homeViewModel
        layout.lifecycleOwner = viewLifecycleOwner
        swipeRefreshLayout = layout.refreshLayout
        epoxyRecyclerView = layout.epoxyRecyclerView
        categoryGroupView = layout.categoryList
        categoryScroll = layout.categoryScroll

        epoxyRecyclerView.apply {
            layoutManager = setLayoutManagerAndSpanCount()
            adapter = controller.adapter
            // With no item animator, rebuilt models swap in without change animations.
            itemAnimator = null
        }

        swipeRefreshLayout.setOnRefreshListener { reset() }
        swipeRefreshLayout.setColorSchemeResources(R.color.primary)
        // The list must be pulled 400 pixels before a refresh starts.
        swipeRefreshLayout.setDistanceToTriggerSync(400)

        setupToolbar()

        layout.searchView.setOnClickListener {
            mainActivityViewModel.activateSearchFromHome(true)
        }

        return layout.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the long-lived controller's adapter from the view being destroyed; the next
        // onCreateView attaches it again.
        epoxyRecyclerView.adapter = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created with the application context in onCreate so it survives view recreation and is
        // ready when onCreateView sets the adapter.
        controller = HomeController(requireActivity().applicationContext, this, etaDb).apply {
            headerTitle = dealerfrontHeaderTitle
        }

        // Set state with AppLocationManager
        appLocationManager.location.observe(this) { location ->
            location?.apply {
                // Ignores location values that are not set, so nothing reloads until a real
                // location exists.
                if (!isSet) return@observe

                val appLocationAddress = getAppLocationAddress(location)

                setupAddress(appLocationAddress)
                val distance = appLocationAddress.radius
                // A radius of exactly 700000 leaves the radius label empty; any other value is
                // formatted through formatRadius.
                controller.radius =
                    if (distance == 700000) "" else {
                        formatRadius(
                            distance.toFloat(),
                            getString(R.string.all)
                        )
                    }
                // A location change reloads with categories cleared, unlike the plain reset used
                // elsewhere.
                reset(true)
            }
        }

        // Address updates only refresh the toolbar text and do not trigger a reload.
        appLocationManager.appLocationAddress.observe(this) {
            it?.apply { setupAddress(this) }
        }

        // Set state with PersonManager
        personManager.person.observe(this) { person ->
            setupUser(person)
        }

        personManager.favoriteBusinessesList.observe(this) {
            // Favorite changes only matter to the Subscription category, so other categories are
            // not reloaded.
            if (homeViewModel.currentCategory == Subscription)
                reset()
        }

        homeViewModel.deepLinkEvent.observe(this) {
            // Catalog and Incito links both fetch a catalog by id before navigating, Store and
            // Offer links navigate directly, and each of these sets the flag so content reloads
            // once the user comes back.
            when (it) {
                is DeepLink.Catalog -> openPublicationFromDeepLink(it.catalogId)
                is DeepLink.Incito -> openPublicationFromDeepLink(it.incitoId)
                is DeepLink.Store -> {
                    loadContentAfterDeepLinkIsShown = true
                    HomeFragmentDirections.actionDiscoveryFragmentToSharedNestedGraph().also { directions ->
                        directions.destination = InternalDestination.STORE_DETAILS_FRAGMENT
                        directions.storeInput = StoreDetailInput.OpenStoreFromId(
                            storeId = it.storeId
                        )
                        navigateSafe(directions, R.id.discoveryFragment)
                    }
                }
                is DeepLink.Offer -> {
                    loadContentAfterDeepLinkIsShown = true
                    HomeFragmentDirections.actionDiscoveryFragmentToSharedNestedGraph().also { directions ->
                        directions.destination = InternalDestination.OFFERS_DETAILS_FRAGMENT
                        directions.offerInput = OfferDetailInput.OpenOfferFromId(
                            offerId = it.offerId,
                            openingScreenName = null
                        )
                        navigateSafe(directions, R.id.discoveryFragment)
                    }
                }
                is DeepLink.OfferAgentPushNotification -> {
                    // Not handled on this screen
                }
                is DeepLink.PublicationPushNotification -> openPublicationFromPush(it.id)
                else -> {}
            }
        }

        setMapFragmentResultListener()

        // LiveData calls observers owned by the fragment only once it is started, which comes
        // after onCreateView, so the chip views are bound by the time this runs.
        homeViewModel.categories.observe(this) { (categories, categoryAction) ->

            categoryGroups = categories
            addCategoryGroups()
            setCurrentCategory(categoryAction)

            // findViewWithTag matches by equals on the CategoryAction. The scroll has no animation
            // because it restores the chip position rather than following a click.
            categoryGroupView.findViewWithTag<Chip>(categoryAction)?.let { chip ->
                categoryGroupView.children.indexOf(chip).let { index ->

                    categoryScroll.scrollToChip(
                        index,
                        categoryGroupView.childCount,
                        categoryGroups.size,
                        false
                    )
                }
            }
        }

        homeViewModel.loading.observe(this) {
            changeVisibility(LOADING)
            // A new load also drops any empty or error fragment left from the previous result.
            removeEmptyStateFragment()
        }

        homeViewModel.content.observe(this) {
            // The listener is registered before the build request so it is in place when this
            // build completes.
            controller.addModelBuildListener(
                HomeFragmentOnCreate9Listener(this)
            )
            controller.requestModelBuild()
        }

        homeViewModel.noContent.observe(this) {

            // Committing after state is saved would throw, so that case is skipped. An
            // empty-subscription fragment that is already shown is left alone rather than
            // replaced.
            if (isAdded && !isStateSaved && !isEmptySubscriptionAdded()) {
                childFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.empty,
                        if (homeViewModel.currentCategory is Subscription) {
                            // The Subscription category gets its own empty screen; any other
                            // category gets a retryable "unavailable" error.
                            EmptySubscriptionFragment.newInstance()
                        } else {
                            ErrorFragmentWithRetry.newInstance(ErrorMessageView.Unavailable).apply {
                                setRetryCallback(ReInitOnCreate10(this@HomeFragment))
                            }
                        },
                        "EmptyStateFragment"
                    )
                }.commit()
            }
            changeVisibility(NO_CONTENT)
        }

        homeViewModel.error.observe(this) {
            // Uses the same guards as noContent, but the error view is derived from the error
            // itself.
            if (isAdded && !isStateSaved && !isEmptySubscriptionAdded()) {
                childFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.empty,
                        ErrorFragmentWithRetry.newInstance(it.getErrorMessageView()).apply {
                            setRetryCallback(ReInitOnCreate11(this@HomeFragment))
                        },
                        "EmptyStateFragment"
                    )
                }.commit()
            }
            changeVisibility(NO_CONTENT)
        }

        homeViewModel.offerList.observe(this) {
            // Each list is copied into a new mutable list before it is handed to the controller,
            // and null emissions are skipped.
            it?.also { offers ->
                controller.setOfferList(offers.toMutableList())
            }
        }

        homeViewModel.inRadiusDealers.observe(this) {
            it?.also { dealers ->
                controller.setInRadiusDealerList(dealers.toMutableList())
            }
        }

        homeViewModel.allDealers.observe(this) {
            it?.also { dealers ->
                controller.setAllDealerList(dealers.toMutableList())
            }
        }

        homeViewModel.conversionSurveyBusiness.observe(this) {
            controller.setBusinessForSurvey(it)
        }

        // Runs after all observers are registered, so the restored category is set on both the
        // controller and the view model before any data arrives.
        savedInstanceState?.unSerialize()
    }

    /**
     * Each state shows exactly one of the loader, the empty container or the list. The refresh
     * layout is visible only with content, and its spinner is always stopped.
     */
    internal fun changeVisibility(state: HomeVisibilityState) {
        visibilityState = state
        when(state) {
            LOADING -> {
                layout.loader.visibility = View.VISIBLE
                layout.empty.visibility = View.GONE
                epoxyRecyclerView.visibility = View.GONE
                swipeRefreshLayout.isVisible = false
                swipeRefreshLayout.isRefreshing = false
            }
            CONTENT -> {
                layout.loader.visibility = View.GONE
                layout.empty.visibility = View.GONE
                epoxyRecyclerView.visibility = View.VISIBLE
                swipeRefreshLayout.isVisible = true
                swipeRefreshLayout.isRefreshing = false
            }
            NO_CONTENT -> {
                layout.loader.visibility = View.GONE
                layout.empty.visibility = View.VISIBLE
                epoxyRecyclerView.visibility = View.GONE
                swipeRefreshLayout.isVisible = false
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Receives the location the map screen returns under the shared key and hands its location and
     * country code to appLocationManager.
     */
    private fun setMapFragmentResultListener() {
        parentFragmentManager.setFragmentResultListener(
            MAP_RESULT_KEY_FOR_DISCOVERY_FRAGMENT,
            this
        ) {
                requestKey,result ->
            if (requestKey == MAP_RESULT_KEY_FOR_DISCOVERY_FRAGMENT) {
                appLocationManager.setNewAppLocation(
                    MapFragment.getLocationFromResult(result),
                    MapFragment.getCountryCodeFromResult(result)
                )
            }
        }
    }

    /**
     * Shared by the push and deep-link requests; it navigates only when a catalog comes back and
     * does nothing on a null catalog.
     */
    private fun getDeepLinkPublicationListener() = object : DataListener<Catalog>() {
        override fun v2Response(catalog: Catalog?, errors: MutableList<NorveRaError>?) {
            if (catalog != null) {
                HomeFragmentDirections.actionDiscoveryFragmentToSharedNestedGraph().also { directions ->
                    directions.destination =
                        if (catalog.isOnlyIncito) InternalDestination.INCITO_FRAGMENT else InternalDestination.PUBLICATION_FRAGMENT
                    directions.catalog = catalog
                    navigateSafe(directions, R.id.discoveryFragment)
                }
            }
        }
    }

    private fun openPublicationFromPush(publicationId: String) {
        loadContentAfterDeepLinkIsShown = true
        // Push notifications load the publication through PayloadRequest, while deep links use
        // CatalogRequest; both end in the same listener.
        addRequest(PayloadRequest.getPayloadRequest(publicationId, getDeepLinkPublicationListener()))
    }

    private fun openPublicationFromDeepLink(publicationId: String) {
        loadContentAfterDeepLinkIsShown = true
        addRequest(CatalogRequest(publicationId, getDeepLinkPublicationListener()))
    }

    /**
     * Shows only the text before the first comma, so "Main St 5, Springfield" becomes "Main St 5".
     * The radius is appended in parentheses unless it is exactly 700000.
     */
    private fun setupAddress(address: AppLocationAddress) {

        var sanitizedAddress = address.address

        sanitizedAddress.indexOf(",").let {
            if (it != -1)
                sanitizedAddress = sanitizedAddress.substring(0, it)
        }

        toolbarBinding.addressRadius.text =
            if (address.radius == 700000) "" else
                " (${formatRadius(
                    address.radius.toFloat(),
                    getString(R.string.all)
                )})"
        toolbarBinding.address.text = sanitizedAddress
    }

    /**
     * With no name, initials are empty, and the generic user icon shows instead of the text.
     * isInvisible keeps both views' space in the layout.
     */
    private fun setupUser(person: Person) {
        val initials =
            if (person.name != null) {
                TextUtils.getInitials(person.name)
            } else {
                ""
            }
        toolbarBinding.userText.text = initials

        toolbarBinding.userText.isInvisible = initials.isEmpty()
        toolbarBinding.userIcon.isInvisible = initials.isNotEmpty()
    }

    /**
     * Assigned in setupToolbar during onCreateView; setupAddress and setupUser write to it and
     * therefore need the view to exist.
     */
    private lateinit var toolbarBinding: DiscoveryToolbarBinding

    /**
     * Reloads once after a deep-link round trip or when dataAreTooOld reports the last refresh as
     * stale. Chips and the visibility state are then reapplied, because the view may have been
     * rebuilt while that state lived in fields.
     */
    override fun onResume() {

        if (loadContentAfterDeepLinkIsShown || dataAreTooOld(lastRefreshTime)) {
            loadContentAfterDeepLinkIsShown = false
            reset()
        }

        EpoxyVisibilityTracker().attach(epoxyRecyclerView)

        addCategoryGroups()
        changeVisibility(visibilityState)

        super.onResume()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {

        val layoutManager: GridLayoutManager? = epoxyRecyclerView.layoutManager as GridLayoutManager?

        if (newConfig.smallestScreenWidthDp >= 600) {
            resources.getInteger(R.integer.discovery_item_per_row).also {
                if (layoutManager != null) {
                    controller.setSpanCount(it)
                    layoutManager.spanCount = it
                }
            }
        }

        // Saving first visible view position before re-setting the adapter
        val firstVisiblePosition = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
        // Re-setting the current adapter
        epoxyRecyclerView.adapter = epoxyRecyclerView.adapter
        // Restore the scroll position
        epoxyRecyclerView.scrollToPosition(firstVisiblePosition)

        controller.requestModelBuild()
        super.onConfigurationChanged(newConfig)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.run {
            // Saved under the key that unSerialize reads in onCreate.
            putParcelable("currentCategory", homeViewModel.currentCategory)
        }
    }

    /**
     * The callback form of reset keeps the category chips; only location changes clear them.
     */
    override fun reset() {
        reset(false)
    }

    /**
     * Records the refresh time for the staleness check and empties the controller's lists. If
     * asked, it drops the categories and their chips, then asks the view model to reload and
     * returns the list to the top.
     */
    private fun reset (clearCategories: Boolean) {

        lastRefreshTime = System.currentTimeMillis()

        controller.apply {
            clearDealerList()
            clearOfferList()
        }
        if (clearCategories) {
            categoryGroups = emptyList()
            removeCategoryGroups()
        }

        homeViewModel.reset(clearCategories)
        scrollToTop()
    }

    private fun setLayoutManagerAndSpanCount(): GridLayoutManager {
        // The controller gets the same span count as the grid, so its spanSizeLookup computes
        // spans against the real column count.
        return resources.getInteger(R.integer.discovery_item_per_row).let {
            GridLayoutManager(context, it).apply {
                controller.setSpanCount(it)
                spanSizeLookup = controller.spanSizeLookup
            }
        }
    }

    /**
     * Fills the toolbar from the current app location and any person already cached, before the
     * observers deliver updates. It also wires clicks to the profile, to the map (passing the
     * result key) and to the store list.
     */
    private fun setupToolbar() {
        toolbarBinding = layout.discoveryToolbar

        setupAddress(getAppLocationAddress(appLocationManager.appLocation))
        personManager.person.value?.also { setupUser(it) }
        toolbarBinding.userArea.setOnClickListener {
            val directions =
                HomeFragmentDirections.actionDiscoveryFragmentToProfileFragment()
            navigateSafe(directions, R.id.discoveryFragment)
        }

        val addressClickListener = View.OnClickListener {

            val directions =
                HomeFragmentDirections.actionDiscoveryFragmentToMapFragment(
                    appLocationManager.appLocation,
                    MAP_RESULT_KEY_FOR_DISCOVERY_FRAGMENT
                )

            navigateSafe(directions, R.id.discoveryFragment)
        }

        toolbarBinding.apply {
            nearbyStores.setOnClickListener {
                val directions = HomeFragmentDirections.actionDiscoveryFragmentToSharedNestedGraph()
                directions.destination = InternalDestination.STORE_LIST_FRAGMENT
                navigateSafe(directions, R.id.discoveryFragment)
            }
            addressArea.setOnClickListener(addressClickListener)

        }

        setTopViewWindowInsetListener(layout.rootView)
    }

    override fun orderDealerBy() {
        // Returns early when detached, since both the dialog and requireContext need a context.
        if (context == null) {
            return
        }

        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
        builder.setTitle(getString(R.string.choose_a_sort_order))
        // The stored order index preselects the matching item. Picking one saves the index,
        // updates the header title and reloads.
        builder.setSingleChoiceItems(DealerfrontsOrderBy.getOrderCriteriaToDisplay(requireContext()), appSettings.getDealerfrontListOrder()
        ) { dialog, which ->
            appSettings.saveDealerfrontListOrder(which)
            controller.headerTitle = dealerfrontHeaderTitle
            reset()
            dialog.dismiss()
        }
        val alert = builder.create()
        alert.show()
    }

    override fun onDealerClick(availableCatalogs: List<Catalog>) {

        // A single catalog opens directly; any other count, including zero, goes to the chooser
        // dialog.
        if (availableCatalogs.size == 1) {
            openCatalog(availableCatalogs[0])
        } else {
            val dialog = AvailableCatalogsDialog(requireContext(), availableCatalogs, this, etaDb)
            dialog.show()
        }
    }

    override fun manageSubscription() {
        SubscriptionDialog().show(childFragmentManager, null)
    }

    override fun hasMoreDealerfrontsToLoad(): Boolean {
        return homeViewModel.hasMoreDealerfrontToLoad
    }

    override fun loadMoreDealerfronts() {
        // Paging reuses the view model's normal fetch for the selected category.
        homeViewModel.getDataForSelectedCategory()
    }

    override fun hasMoreOffersToLoad(): Boolean {
        return false
    }

    override fun loadMoreOffers() {
    }

    override fun headerVisibilityEvent(visibilityState: Int) {
        // Stores the header state that isAtTop reads when a tab is reselected.
        this.topHeaderVisibilityState = visibilityState
    }

    override fun openCatalog(catalog: Catalog) {
        // Incito-only catalogs are keyed by incitoId and others by id, both for the page lookup
        // and for the save.
        val page = etaDb.getCatalogPage(if (catalog.isOnlyIncito) catalog.incitoId else catalog.id)
        // -1 means no page is stored yet. Page 0 is then saved on the executor and the list
        // rebuilds after 500 ms to pick up the change, while this navigation still passes -1.
        if (page == -1) {
            executor.execute(CatalogPageSaver(etaDb, if (catalog.isOnlyIncito) catalog.incitoId else catalog.id, catalog.runTill, 0))
            controller.requestDelayedModelBuild(500)
        }


        HomeFragmentDirections.actionDiscoveryFragmentToSharedNestedGraph().also { directions ->
            directions.destination =
                if (catalog.isOnlyIncito) InternalDestination.INCITO_FRAGMENT else InternalDestination.PUBLICATION_FRAGMENT
            directions.catalog = catalog
            directions.page = page
            navigateSafe(directions, R.id.discoveryFragment)
        }
    }

    override fun seeAllOffers() {
        HomeFragmentDirections.actionDiscoveryFragmentToSharedNestedGraph().also { directions ->
            directions.destination =
                InternalDestination.OFFERS_FRAGMENT
            directions.title = resources.getString(R.string.popular_deals)
            navigateSafe(directions, R.id.discoveryFragment)
        }
    }

    override fun onOfferClick(offer: Offer) {
        HomeFragmentDirections.actionDiscoveryFragmentToSharedNestedGraph().also { directions ->
            directions.destination = InternalDestination.OFFERS_DETAILS_FRAGMENT
            directions.offerInput = OfferDetailInput.OpenOffer(
                offer = offer,
                openingScreenName = ScreenName.Discover
            )
            navigateSafe(directions, R.id.discoveryFragment)
        }
    }

    override fun onOfferLongClick(offer: Offer) {
        // A long press adds the offer to a list instead of opening it: it is tracked, then posted
        // on the event bus.
        analytics.trackOfferToList(ScreenName.Discover.screenName, offer.id)
        sgnBus.post(AddOfferEvent.Offer(offer))
    }

    override fun goToAllCategory() {
        // Checks only index 1, the slot addCategoryGroups reserves for All, and scrolls the chip
        // row back to its start.
        categoryGroupView.children.forEachIndexed { index, view ->
            (view as Chip).isChecked = index == 1
        }
        setCurrentCategory(All)
        categoryScroll.smoothScrollTo(0, 0)
        reset()
    }

    override fun conversionSurveyAnswer(answer: ConversionSurveyAnswer) {
        // Clears the survey business at once and rebuilds the models 250 ms later on the main
        // thread.
        homeViewModel.conversionSurveyAnswered(answer)
        controller.setBusinessForSurvey(null)
        Handler(Looper.getMainLooper()).postDelayed(
            {
                controller.requestModelBuild()
            },
            250
        )
    }

    private fun setCurrentCategory(category: CategoryAction) {
        // Keeps the controller and the view model on the same category; every category change goes
        // through here.
        controller.currentCategory = category
        homeViewModel.currentCategory = category
    }

    /**
     * Is true only when the tagged fragment is the empty-subscription screen and Subscription is
     * still selected, so noContent and error leave that screen in place.
     */
    private fun isEmptySubscriptionAdded(): Boolean =
        childFragmentManager.findFragmentByTag("EmptyStateFragment") is EmptySubscriptionFragment &&
                homeViewModel.currentCategory is Subscription


    private fun removeEmptyStateFragment() {
        // Removes the empty or error fragment only when a commit is allowed, and hides its
        // container in the same step.
        if (isAdded && !isStateSaved) {
            val findFragmentByTag =
                childFragmentManager.findFragmentByTag("EmptyStateFragment")
            if (findFragmentByTag != null) {
                childFragmentManager.beginTransaction().remove(findFragmentByTag).commit()
                layout.empty.visibility = View.GONE
            }
        }
    }
}
