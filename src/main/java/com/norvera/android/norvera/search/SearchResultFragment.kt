/*
 * Runs a search and shows matching catalogs, stores and offers in one grid, rebuilding the results
 * whenever the shared search filter changes. onCreate builds the query from the "query" argument
 * and the user's location, then baseFetchData starts three independent requests; each DataListener
 * pushes its result into the SearchResultController, and the base fragment uses
 * allListenersAreDone and errorsInRequests to decide on empty or error states. Offers are paged by
 * a cursor kept in offerOffset, and reset clears that cursor and every list before fetching again.
 * Offer ids seen since the last reset are collected under event6Lock so the first offer click
 * after a search can report which offers were shown above it.
 */
package com.norvera.android.norvera.search

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garneLor.garneLor.R
import com.google.android.material.transition.MaterialFadeThrough
import com.norvera.android.sdk.bus.SgnBus
import com.norvera.android.sdk.eventskit.AnonymousEvent
import com.norvera.android.sdk.log.SgnLog
import com.norvera.android.sdk.model.Catalog
import com.norvera.android.sdk.model.Offer
import com.norvera.android.sdk.model.Store
import com.norvera.android.sdk.network.NorveRaError
import com.norvera.android.sdk.requests.impl.CatalogListRequest
import com.norvera.android.sdk.requests.impl.StoreListRequest
import com.norvera.android.norvera.App
import com.norvera.android.norvera.BaseEpoxyRVFragment
import com.norvera.android.norvera.SharedViewModel
import com.norvera.android.norvera.bus.AddOfferEvent
import com.norvera.android.norvera.database.EtaDb
import com.norvera.android.norvera.databinding.SearchFilterAndSaveLayoutBinding
import com.norvera.android.norvera.fragment.NestedGraphEntryFragment
import com.norvera.android.norvera.model.AdvancedSearchQuery
import com.norvera.android.norvera.model.LocationFilter
import com.norvera.android.norvera.model.Mapping
import com.norvera.android.norvera.model.deepClone
import com.norvera.android.norvera.network.APIRequest
import com.norvera.android.norvera.network.TjekNetwork
import com.norvera.android.norvera.network.requests.PaginatedResponse
import com.norvera.android.norvera.network.requests.getOffers
import com.norvera.android.norvera.network.requests.v2.getCatalogList
import com.norvera.android.norvera.network.requests.v2.getStoreList
import com.norvera.android.norvera.tracking.SgnEventFactory
import com.norvera.android.norvera.utils.MapUtils
import com.norvera.android.norvera.utils.OfferModelDividerDecorator
import com.norvera.android.utils.DeviceUtils

class SearchResultFragment : BaseEpoxyRVFragment<SearchResultController>(), SearchResultController.SearchResultCallbacks {

    companion object {

        val TAG: String = SearchResultFragment::class.java.simpleName

        /**
         * The "query" argument is read back by initSearchParameters; a fragment made without it
         * searches with an empty term.
         */
        fun newInstance(query: String): SearchResultFragment {
            val fragment = SearchResultFragment()
            val args = Bundle()
            args.putString("query", query)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Lateinit: first set by initSearchParameters and later replaced by each value from
     * SearchViewModel.searchFilter.
     */
    private lateinit var advancedSearch: AdvancedSearchQuery
    private lateinit var tjekNetwork: TjekNetwork

    private lateinit var buttons: SearchFilterAndSaveLayoutBinding

    // CATALOGS
    private var catalogListRequest: CatalogListRequest? = null
    /**
     * Each fetch replaces this with a new listener, so done and error flags describe only the
     * latest request.
     */
    private var catalogListener: DataListener<List<Catalog>>?  = null

    // STORES
    private var storeListRequest: StoreListRequest? = null
    private var storeListener: DataListener<List<Store>>? = null

    // OFFERS
    private var offerListRequest: APIRequest<PaginatedResponse>? = null
    private var offerListener: DataListener<PaginatedResponse>? = null
    private var hasMoreOffersToLoad = false
    /**
     * Cursor of the last loaded offer page; null means the next fetchOffers asks for the first
     * page.
     */
    private var offerOffset: String? = null
    /**
     * Ids of received offers in arrival order, guarded by event6Lock because the response callback
     * and the click handler both touch it.
     */
    private val offersIds = mutableListOf<String>()

    // AnonymousEvent flags
    private var sendEvent6 = true
    private val event6Lock = Any()

    private fun fetchCatalogs() {
        cancelCatalogRequest()
        catalogListener = object : DataListener<List<Catalog>>() {
            override fun v2Response(response: List<Catalog>?, errors: List<NorveRaError>?) {
                if (response != null) {
                    if (response.isEmpty()) controller?.clearCatalogList() else controller?.setCatalogList(response)
                } else if (errors != null) {
                    SgnLog.e(TAG, errors.toString())
                    error = true
                }
            }
        }
        val businessIds = advancedSearch.businessIds
        // A search scoped to business ids skips catalogs entirely; marking the listener done keeps
        // allListenersAreDone from waiting on a request that never starts.
        if(businessIds == null || businessIds.isEmpty()) {
            val term = advancedSearch.term
            val location = MapUtils.getLocation(advancedSearch.location)
            catalogListRequest = getCatalogList(term, location, catalogListener!!)
            addRequest(catalogListRequest!!)
        } else {
            catalogListener?.isDone = true
        }
    }

    private fun fetchStores() {
        cancelStoreRequest()
        storeListener = object : DataListener<List<Store>>() {
            override fun v2Response(response: List<Store>?, errors: List<NorveRaError>?) {
                if (response != null) {
                    if (response.isEmpty()) controller?.clearStoreList() else controller?.setStoreList(response)
                } else if (errors != null) {
                    SgnLog.e(TAG, errors.toString())
                    error = true
                }
            }
        }
        val businessIds = advancedSearch.businessIds
        // Same rule as catalogs: with business ids set, no store request is made and the listener
        // is marked done at once.
        if(businessIds == null || businessIds.isEmpty()) {
            val term = advancedSearch.term
            val location = MapUtils.getLocation(advancedSearch.location)
            storeListRequest = getStoreList(term, location, storeListener!!)
            addRequest(storeListRequest!!)
        } else {
            storeListener?.isDone = true
        }
    }

    private fun fetchOffers() {
        cancelOfferRequest()
        offerListener = object : DataListener<PaginatedResponse>() {
            override fun v4Response(response: PaginatedResponse) {
                // Paging state is taken from every response, so loadMoreOffers continues from this
                // page's last cursor.
                hasMoreOffersToLoad = response.pageInfo.hasNextPage
                offerOffset = response.pageInfo.lastCursor
                if (response.offers.isEmpty())
                    controller?.clearOfferList()
                else {
                    // Offers arrive in the newer model and are mapped to the legacy Offer the
                    // controller and click callbacks use.
                    controller?.setOfferList(response.offers.map { Mapping.toLegacy(it) })
                    synchronized(event6Lock) {
                        if (sendEvent6) {
                            for (offer in response.offers) offersIds.add(offer.id)
                        }
                    }
                }
            }
        }
        // The same listener serves as both success and error callback, so a failed page still
        // reaches it.
        offerListRequest = getOffers(advancedSearch, offerOffset, listener = offerListener!!, errorListener = offerListener!!)
        tjekNetwork.addToRequestQueue(offerListRequest!!)
    }

    private fun cancelOfferRequest() {
        offerListRequest?.cancel()
    }

    private fun cancelCatalogRequest() {
        catalogListRequest?.cancel()
    }

    private fun cancelStoreRequest() {
        storeListRequest?.cancel()
    }

    private fun resetCatalog() {
        controller?.clearCatalogList()
    }

    private fun resetStore() {
        controller?.clearStoreList()
    }

    private fun resetOffer() {
        hasMoreOffersToLoad = false
        offerOffset = null
        // Clearing the cursor here makes the next fetchOffers restart at the first page instead of
        // continuing the old result set.
        synchronized(event6Lock) { offersIds.clear() }
        controller?.clearOfferList()
    }

    private fun scrollToTop() {
        epoxyRecyclerView.scrollToPosition(0)
    }

    // LIFECYCLE METHODS
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // Pull to refresh is turned off; results are reloaded only through reset.
        swipeRefreshLayout.setOnRefreshListener(null)
        swipeRefreshLayout.isEnabled = false
        epoxyRecyclerView.addItemDecoration(OfferModelDividerDecorator(requireContext()))
        return v
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before anything else so advancedSearch is already set for every later use in this
        // method, including the searched event at its end.
        initSearchParameters()
        super.onCreate(savedInstanceState)

        enterTransition = buildTransition()
        exitTransition = buildTransition()
        val context = requireContext()
        tjekNetwork = TjekNetwork.getInstance(context)
        controller = SearchResultController(context, this)

        val model = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // A retry from the shared model reruns the whole search, clearing current results first.
        model.retry.observe(this) { reset() }
        model.activeSection.observe(this) { if (it != 2) sendEvent9() }

        val searchModel = ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
        // Each emitted filter replaces the query and restarts all three requests from scratch.
        searchModel.searchFilter.observe(this) {
            advancedSearch = it
            reset()
        }

        baseFetchData()
        SgnEventFactory.searched(advancedSearch.term).track()
    }

    private fun initSearchParameters() {
        val locationManager = App.getInstance().locationManager
        val location = locationManager.location
        val geohash = MapUtils.getGeohash(location, 7)
        val radius = location.radius
        val country = App.getInstance().settings.userCountryCode
        val locationFilter = LocationFilter(geohash, radius, country)
        // A missing argument falls back to an empty search term.
        val query = arguments?.getString("query") ?: ""
        advancedSearch = AdvancedSearchQuery(query, locationFilter)
    }

    private fun baseFetchData() {
        fetchCatalogs()
        fetchStores()
        fetchOffers()
    }

    private fun buildTransition(): MaterialFadeThrough {
        val transition: MaterialFadeThrough = MaterialFadeThrough()
        transition.duration = resources.getInteger(R.integer.transition_default_duration).toLong()
        return transition
    }

    override fun onResume() {
        super.onResume()
        SgnEventFactory.analyticsEventScreenOpened("search-results").track()
    }

    override fun setupToolbar(inflater: LayoutInflater, rootView: LinearLayout) {
        buttons = SearchFilterAndSaveLayoutBinding.inflate(inflater)
        buttons.searchFilter.setOnClickListener {
            openFilter()
        }
        rootView.addView(buttons.root, 0)
    }

    private fun openFilter() {
        // Filters work on a deep copy so editing them cannot change the live query; if cloning
        // yields null the filter screen is not opened.
        val filterQuery = deepClone(advancedSearch) ?: return
        // Tablets show the filters as a modal dialog in this fragment; other devices navigate to
        // the filters screen from the search destination.
        if (DeviceUtils.isTablet(requireContext())) {
            val modal = FiltersFragment.newInstanceAsModal(filterQuery)
            modal.show(childFragmentManager, FiltersFragment.TAG)
        } else {
            val directions = SearchFragmentDirections.actionSearchFragmentToFiltersFragment(filterQuery)
            navigateSafe(directions, R.id.searchFragment)
        }
    }

    override fun setEmptyStateFragment() {
        emptyStateFragment = EmptySearchFragment.newInstance(advancedSearch.term)
    }

    override fun errorsInRequests(): Boolean {
        // True only when all three listeners report an error; a null listener counts as no error,
        // so one failing source alone does not trigger the error state.
        return catalogListener?.error ?: false &&
                offerListener?.error ?: false &&
                storeListener?.error ?: false
    }

    override fun fetchData() {
        super.fetchData()
        baseFetchData()
    }

    override fun onPause() {
        // Pending requests are cancelled so their callbacks do not update the controller while the
        // fragment is paused.
        cancelCatalogRequest()
        cancelStoreRequest()
        cancelOfferRequest()
        sendEvent9()
        super.onPause()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Only screens at least 600dp wide re-read the span count, so controller and layout
        // manager stay in step with the resource for the new configuration.
        if (newConfig.smallestScreenWidthDp >= 600) {
            val spanCount = resources.getInteger(R.integer.discovery_offer_item_per_row)
            val layoutManager = epoxyRecyclerView.layoutManager as GridLayoutManager?
            if (layoutManager != null) {
                controller?.setSpanCount(spanCount)
                layoutManager.spanCount = spanCount
            }
        }
        controller?.requestModelBuild()
        super.onConfigurationChanged(newConfig)
    }

    override fun reset() {
        // Lists are cleared and redrawn empty before the refetch, so stale results never show next
        // to new ones, and the list then returns to the top.
        resetCatalog()
        resetStore()
        resetOffer()

        controller.requestModelBuild()
        fetchData()
        scrollToTop()
    }

    override fun allListenersAreDone(): Boolean {
        // True only once every listener exists and is done; before the first fetch a null listener
        // counts as not done.
        return catalogListener?.isDone ?: false &&
                storeListener?.isDone ?: false &&
                offerListener?.isDone ?: false
    }

    override fun setLayoutManagerAndSpanCount(): RecyclerView.LayoutManager {
        val context = requireContext()
        val offerSpanCount = context.resources.getInteger(R.integer.discovery_offer_item_per_row)
        val manager = GridLayoutManager(context, offerSpanCount)
        // The controller gets the same span count as the grid so its spanSizeLookup sizes items
        // against the real column count.
        controller?.setSpanCount(offerSpanCount)
        manager.spanSizeLookup = controller?.spanSizeLookup
        return manager
    }

    // Intentionally a no-op.
    @Synchronized
    private fun sendEvent9() {
    }

    override fun openCatalog(catalog: Catalog) {
        val eta = EtaDb.getInstance()
        // Incito-only catalogs are looked up by their incito id, others by catalog id; the stored
        // page is passed on to the catalog screen.
        val page = eta.getCatalogPage(if(catalog.isOnlyIncito) catalog.incitoId else catalog.id)

        /* rebuild model to remove loading if a catalog isn't in the database */
        if (page == -1) {
            controller?.requestDelayedModelBuild(500)
        }

        sendEvent9()

        // Navigate to catalog
        val bundle = Bundle()
        // Incito-only catalogs open the incito screen, all others the publication screen, both
        // inside the shared nested graph.
        val destination = if(catalog.isOnlyIncito) NestedGraphEntryFragment.InternalDestination.INCITO_FRAGMENT else NestedGraphEntryFragment.InternalDestination.PUBLICATION_FRAGMENT
        bundle.putSerializable("destination", destination)
        bundle.putParcelable("catalog", catalog)
        bundle.putInt("page", page)
        NavHostFragment.findNavController(this).navigate(R.id.shared_nested_graph, bundle)
    }

    override fun openStore(store: Store) {
        sendEvent9()

        // Navigate to store
        val bundle = Bundle()
        bundle.putSerializable("destination", NestedGraphEntryFragment.InternalDestination.STORE_DETAILS_FRAGMENT)
        bundle.putParcelable("store", store)
        NavHostFragment.findNavController(this).navigate(R.id.shared_nested_graph, bundle)
    }

    override fun onOfferClick(offer: Offer) {
        SgnEventFactory.searchToInteraction(advancedSearch.term, offer.id).track()

        sendEvent9()
        var event: AnonymousEvent? = null
        synchronized(event6Lock) {
            // Only the first offer click after the flag was last true is reported: the flag flips
            // off and the id list is cleared whether or not an event was built.
            if (sendEvent6) {
                /*
                 * if the position of the offer is greater than 100 we
                 * must clip the sub-array anyway
                 */
                val clickPosition = offersIds.indexOf(offer.id ?: "")
                // The event lists the offers shown before the clicked one, capped at 100 ids;
                // clicking the offer at index 3 sends ids 0 to 2, and at index 150 sends ids 0 to
                // 99. An offer whose id was never collected builds no event.
                if (clickPosition != -1) event = SgnEventFactory.firstOfferClickedAfterSearch(
                    advancedSearch.term,
                    offer.id,
                    offersIds.subList(0, clickPosition.coerceAtMost(100))
                )
                sendEvent6 = false
                offersIds.clear()
            }
        }
        // Tracking happens outside the lock so the lock guards only the flag and id list.
        event?.track()

        // Navigate to offers
        val bundle = Bundle()
        bundle.putSerializable("destination", NestedGraphEntryFragment.InternalDestination.OFFERS_DETAILS_FRAGMENT)
        bundle.putParcelable("offer", offer)
        bundle.putString("offerId", offer.id)
        NavHostFragment.findNavController(this).navigate(R.id.shared_nested_graph, bundle)
    }

    override fun onOfferLongClick(offer: Offer) {
        SgnEventFactory.searchToInteraction(advancedSearch.term, offer.id).track()
        // A long click does not navigate; it posts the offer on the bus and is tracked as a search
        // interaction just like a normal click.
        SgnBus.getInstance().post(AddOfferEvent(offer))
    }

    override fun hasMoreOffersToLoad() = hasMoreOffersToLoad

    override fun loadMoreOffers() {
        // Fetches the next page from the stored cursor; the controller is expected to call this
        // only while hasMoreOffersToLoad is true.
        fetchOffers()
    }
}
