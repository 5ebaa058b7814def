/*
 * Hosts a search results screen for either a free-text AdvancedSearch or a SavedSearch. In
 * onCreate it reads the search from the arguments, creates a SearchResultController, and observes
 * three results streams from the fragment-scoped SearchResultViewModel. It runs the search only
 * when that view model has no results yet. As the controller's callback it handles opening
 * catalogs, stores and offers, re-sorting, paging and the business prompt. Filter and save dialogs
 * report back through fragment results under two keys. A one-time analytics event for the first
 * offer click is built from the offer ids recorded under a lock.
 */
package com.zentetia.android.ibex.ui.search.results

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garneLor.garneLor.R
import com.google.android.material.transition.MaterialFadeThrough
import com.zentetia.android.ibex.bus.AddOfferEvent
import com.zentetia.android.ibex.database.EtaDb
import com.zentetia.android.ibex.databinding.SearchFilterAndSaveLayoutBinding
import com.zentetia.android.ibex.location.AppLocationManager
import com.zentetia.android.ibex.model.AdvancedSearch
import com.zentetia.android.ibex.model.SavedSearch
import com.zentetia.android.ibex.model.SearchType
import com.zentetia.android.ibex.model.deepClone
import com.zentetia.android.ibex.network.models.Offer
import com.zentetia.android.ibex.network.models.OfferSearchSortOrder
import com.zentetia.android.ibex.person.PersonManager
import com.zentetia.android.ibex.search.EmptySearchFragment
import com.zentetia.android.ibex.search.SaveSearchFragment
import com.zentetia.android.ibex.search.createAdvanceSearchWithAppLocation
import com.zentetia.android.ibex.tracking.SearchResultSortOrder
import com.zentetia.android.ibex.ui.ErrorFragmentWithRetry
import com.zentetia.android.ibex.ui.ErrorMessageView
import com.zentetia.android.ibex.ui.fragment.InternalDestination
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailInput
import com.zentetia.android.ibex.ui.search.SearchFragmentDirections
import com.zentetia.android.ibex.ui.search.SearchViewModel
import com.zentetia.android.ibex.ui.search.filters.FiltersFragment
import com.zentetia.android.ibex.ui.storedetails.StoreDetailInput
import com.zentetia.android.ibex.utils.OfferModelDividerDecorator
import com.zentetia.android.ibex.utils.setWidthBasedOnContent
import com.zentetia.android.ibex.utils.data.Settings
import com.norvera.android.sdk.eventskit.AnonymousEvent
import com.norvera.android.sdk.model.Catalog
import com.norvera.android.sdk.model.Store
import com.norvera.android.utils.DeviceUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import com.zentetia.android.ibex.tracking.ScreenName

/**
 * Saved searches and free-text searches report different screen names. The when covers both
 * SearchType subtypes without an else branch.
 */
private fun getScreenName(type: SearchType): ScreenName =
    when (type) {
        is SavedSearch -> ScreenName.SavedSearchResults
        is AdvancedSearch -> ScreenName.SearchResult
    }


/**
 * This fragment shows the search results. Currently 3 types of results are shown: catalogs, stores and offers.
 */
@AndroidEntryPoint
class SearchResultFragment :
    Hilt_SearchResultFragment<SearchResultController>(),
    SearchResultCallback,
    FragmentResultListener {

    /**
     * These keys are passed to the filter and save screens when they are opened, and the same keys
     * are registered in setFragmentResultListener, so both places must match.
     */
    private val filterResultKey = "filter_for_search_result"
    private val saveResultKey = "save_dialog_result"

    /**
     * The activity-scoped view model is shared with other search screens. The fragment-scoped one
     * holds this screen's results and survives configuration changes.
     */
    private val searchViewModel by activityViewModels<SearchViewModel>()
    private val viewModel by viewModels<SearchResultViewModel>()

    /**
     * Both are set from the arguments in onCreate. If the arguments are null, they stay unset and
     * the first read throws UninitializedPropertyAccessException.
     */
    private lateinit var search: SearchType
    private lateinit var advancedSearch: AdvancedSearch

    /**
     * Inflated only for an AdvancedSearch in setupToolbar. openFilter, the only filter entry point
     * in this class, is wired to this binding, so it exists by the time a filter result sets its
     * text.
     */
    private lateinit var buttons: SearchFilterAndSaveLayoutBinding


    /**
     * Reported by allListenersAreDone. It is cleared before each fetch and set once any result,
     * success or error, arrives.
     */
    private var resultsReceived: Boolean = false
    private var showErrorView: Boolean = false
    @Inject lateinit var sgnBus: EventBus
    /**
     * Ids of the offers shown, in display order, kept only until the first offer click. They feed
     * the first-click event.
     */
    private val offersIds = mutableListOf<String>()
    @Inject lateinit var personManager: PersonManager

    /**
     * Guards [sendEvent6] and [offersIds].
     */

    private var sendEvent6 = true
    /**
     * Recording runs in LiveData observers, while clicks and resets also touch the flag and the
     * list, so all access goes through this lock.
     */
    private val event6Lock = Any()

    @Inject lateinit var etaDb: EtaDb

    /**
     * Appends rather than replaces, so each page keeps the order of earlier pages. Once the flag
     * is false, nothing more is recorded.
     */
    private fun recordOfferIds(list: List<Offer>) {
        synchronized(event6Lock) {
            if (sendEvent6) {
                list.mapTo(offersIds) { offer -> offer.id }
            }
        }
    }

    /**
     * Facilitate changing the order of the offers being shown.
     *
     * We show a sort order dropdown on the search result page.
     * We allow the user to sort using the following criteria
     * 1) Relevance
     * 2) Popularity
     * 3) Price Per Unit Ascending.
     *
     * @see OfferSearchSortOrder for what these 3 options mean.
     */

    override fun changeOfferSortOrder(currentOrder: OfferSearchSortOrder, button: View) {
        // One menu item per entry in offerSortOrderStr, with the entry equal to the current order
        // marked as selected.
        val listItems = controller.offerSortOrderStr.map {
            OfferSortOrderMenuItem(it.key, it.value, it.key == currentOrder)
        }

        val adapter = OfferSortOrderMenuItemAdapter(requireContext(), listItems.toMutableList())

        val popupWindow = ListPopupWindow(requireContext())

        popupWindow.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                this@SearchResultFragment.resources,
                R.drawable.listpopup_bg, null
            )
        )

        popupWindow.setAnchorView(button)
        popupWindow.setAdapter(adapter)
        popupWindow.setWidthBasedOnContent(requireContext(), adapter)

        // Aligns the popup's right edge with the button's right edge. For example, a 300 px popup
        // on a 100 px button gets an offset of -200 and extends leftwards. The width must be set
        // first, by setWidthBasedOnContent, for this to work.
        popupWindow.horizontalOffset = -popupWindow.width + button.width
        popupWindow.isModal = true
        popupWindow.setOnItemClickListener { _, _, position, _ ->

            @Suppress("ControlFlowWithEmptyBody")
            if (currentOrder == listItems[position].option) {
            } else {
                controller.offerSortOrder = listItems[position].option
                resetOffer()
                viewModel.reorderOffers(advancedSearch, controller.offerSortOrder)
                trackSortOrderChange(listItems[position].option)
            }
            popupWindow.dismiss()
        }
        popupWindow.show()
    }

    private fun resetCatalog() {
        controller?.clearCatalogList()
    }

    private fun resetStore() {
        controller?.clearStoreList()
    }

    /**
     * Turning off hasMoreOffersToLoad keeps the loader model out of the next build, so its onBind
     * cannot request a page while the list is being replaced. The recorded ids are cleared under
     * the lock.
     */
    private fun resetOffer() {
        viewModel.hasMoreOffersToLoad = false
        synchronized(event6Lock) { offersIds.clear() }
        controller?.clearOfferList()
    }

    private fun scrollToTop() {
        epoxyRecyclerView.scrollToPosition(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // the swipe refresh layout needs to be disabled.
        swipeRefreshLayout.setOnRefreshListener(null)
        swipeRefreshLayout.isEnabled = false
        epoxyRecyclerView.addItemDecoration(OfferModelDividerDecorator(requireContext()))

        return view
    }

    /**
     * Extracts the [SearchType] from the arguments, sets up the controller and the observers
     * and runs the search if there are no results yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.apply {
            // A missing "query" argument throws here. A SavedSearch is searched through its
            // embedded query, so advancedSearch is always the query that is actually run.
            search = getParcelable<SearchType>("query")!!

            advancedSearch = when (search) {
                is AdvancedSearch -> {
                    search as AdvancedSearch
                }
                is SavedSearch -> {
                    (search as SavedSearch).query
                }
            }
        }
        super.onCreate(savedInstanceState)
        enterTransition = buildTransition()
        // The badge threshold is captured once, from the search at creation. A later
        // updateLastViewedAt does not change this controller's threshold.
        controller = SearchResultController(
            appLocationManager,
            requireContext(),
            this,
            lastViewedAt(search),
            etaDb
        )
        viewModel.results.observe(this@SearchResultFragment) {
            // Both outcomes set resultsReceived and hide the loader. Only a success records a
            // saved search as viewed and feeds the controller. Because each set method appends,
            // the lists are expected to be cleared beforehand, for example by reset.
            when (it) {
                SearchResult.Error -> showErrorView = true
                is SearchResult.Success -> {
                    updateLastViewedAt()
                    controller?.apply {
                        setBusiness(it.business)
                        setCatalogList(it.catalogs)
                        setStoreList(it.stores)
                        setOfferList(it.offers)
                    }
                    recordOfferIds(it.offers)
                }
            }
            resultsReceived = true
            hideLoader()
        }
        // The rebuild runs even for an empty page, so the loader model is checked against
        // hasMoreOffersToLoad again.
        viewModel.moreOffers.observe(this@SearchResultFragment) {
            if (it.isNotEmpty()) {
                controller?.setOfferList(it)
                recordOfferIds(it)
            }
            controller?.requestModelBuild()
        }
        viewModel.reorderedOffers.observe(this@SearchResultFragment) {
            controller?.apply {
                setOfferList(it)
                requestModelBuild()
            }
            recordOfferIds(it)
        }
        setFragmentResultListener()
        analytics.trackSearch(advancedSearch.term)
        // Skips the request when the retained view model already holds results, for example after
        // the fragment is recreated. The business prompt is requested only for free-text searches.
        if (!viewModel.hasSearchResults) {
            viewModel.runSearch(
                advancedSearch,
                controller.offerSortOrder,
                personManager.favoriteBusinessesList.value,
                checkForBusinessPrompt = search is AdvancedSearch
            )
        }
    }

    /**
     * Only saved searches track a last-viewed date.
     */
    private fun updateLastViewedAt() {
        val currentSearch = search
        if (currentSearch is SavedSearch) {
            searchViewModel.updateSearchViewDate(currentSearch)
        }
    }

    private fun lastViewedAt(currentSearch: SearchType): OfferBadgeDateThreshold {
        return when (currentSearch) {
            is SavedSearch -> {
                OfferBadgeDateThreshold.LastViewedAt(currentSearch.lastViewedAt)
            }
            is AdvancedSearch -> {
                OfferBadgeDateThreshold.NoBadgeToShow
            }
        }
    }

    private fun setFragmentResultListener() {
        // On tablets the dialogs are shown in childFragmentManager, so results are awaited there.
        // On phones they arrive on the grandparent's manager, and nothing is registered if there
        // is no parent fragment. Passing this as the lifecycle owner ties the listeners to this
        // fragment's lifecycle.
        val targetFragmentManager: FragmentManager? = if (DeviceUtils.isTablet(requireContext())) {
            childFragmentManager
        } else {
            parentFragment?.parentFragmentManager
        }

        targetFragmentManager?.setFragmentResultListener(
            filterResultKey,
            this,
            this
        )
        targetFragmentManager?.setFragmentResultListener(
            saveResultKey,
            this,
            this
        )
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == filterResultKey) {
            // The returned filters replace the current search and the button label, then a full
            // reset runs the new search. The cast throws if the result is not an AdvancedSearch.
            FiltersFragment.getFiltersFromResult(result)?.also {
                advancedSearch = it as AdvancedSearch
                buttons.searchFilter.text = getFilterButtonText()
                reset()
            }
        } else if (requestKey == saveResultKey) {
            // A completed save leaves this screen; a cancelled dialog changes nothing.
            if (SaveSearchFragment.isSearchSaved(result)) {
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Clears both status flags before each request, so stale results or errors are not reported
     * for the new run.
     */
    private fun baseFetchData() {
        resultsReceived = false
        showErrorView = false
        viewModel.runSearch(
            advancedSearch,
            controller.offerSortOrder,
            personManager.favoriteBusinessesList.value,
            checkForBusinessPrompt = search is AdvancedSearch
        )
    }

    private fun buildTransition(): MaterialFadeThrough {
        return MaterialFadeThrough().apply {
            duration =
                resources.getInteger(R.integer.transition_default_duration)
                    .toLong()
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenOpenedEvent(getScreenName(search).screenName)
    }

    override fun setupToolbar(inflater: LayoutInflater, rootView: LinearLayout) {
        if (search is AdvancedSearch) {
            buttons = SearchFilterAndSaveLayoutBinding.inflate(inflater)
            buttons.searchFilter.text = getFilterButtonText()

            buttons.searchFilter.setOnClickListener { openFilter() }
            buttons.searchSave.setOnClickListener { openSaveDialog() }

            // Index 0 puts the filter and save buttons before any other toolbar content.
            rootView.addView(buttons.root, 0)
        }
    }


    private fun getFilterButtonText(): String {
        // For example, a count of 0 shows the plain filter label, while a count of 2 formats
        // filter_with_number with 2.
        val filterCount = advancedSearch.getFilterCount()
        return if (filterCount == 0) {
            getString(R.string.filter)
        } else {
            getString(R.string.filter_with_number, filterCount)
        }
    }

    private fun openSaveDialog() {
        // The dialog gets a deep copy, so edits there never touch the live search. If cloning
        // returns null, the dialog does not open.
        val search = deepClone(advancedSearch) ?: return
        
        if (DeviceUtils.isTablet(requireContext())) {
            SaveSearchFragment
                .newInstanceAsModal(search, saveResultKey)
                .show(childFragmentManager, SaveSearchFragment.TAG)
        } else {
            val action = SearchFragmentDirections.actionSearchFragmentToSaveFragment(search, saveResultKey)
            navigateSafe(action, R.id.searchFragment)
        }
    }

    private fun openFilter() {
        // Filters are edited on a deep copy and come back only through onFragmentResult. Tablets
        // show a modal dialog, phones navigate.
        val filters = deepClone(advancedSearch) ?: return
        
        if (DeviceUtils.isTablet(requireContext())) {
            val filterFragment = FiltersFragment.newInstanceAsModal(filters, filterResultKey)
            filterFragment.show(childFragmentManager, FiltersFragment.TAG)
        } else {
            val action = SearchFragmentDirections.actionSearchFragmentToFiltersFragment(filters, filterResultKey)
            navigateSafe(action, R.id.searchFragment)
        }
    }

    override fun setEmptyStateFragment() {
        emptyStateFragment = EmptySearchFragment.newInstance(
            query = advancedSearch.term,
            notificationEnabled = when (search) {
                is AdvancedSearch -> false
                is SavedSearch -> {
                    val savedSearch = search as SavedSearch
                    // A saved search counts as notifying only when push is on and no pause date is
                    // set.
                    savedSearch.notifications.pushEnabled && savedSearch.notifications.pauseUntil == null
                }
            },
            onClick = {
                when (search) {
                    is AdvancedSearch -> openSaveDialog()
                    is SavedSearch -> {
                        searchViewModel.openFiltersInSavedSearchResultFragment()
                    }
                }
            })
    }

    override fun setErrorStateFragment() {

        errorStateFragment =
            ErrorFragmentWithRetry.newInstance(ErrorMessageView.Unavailable).apply {
                // Retrying runs the same full reset as a filter change.
                setRetryCallback { reset() }
            }
    }

    override fun errorsInRequests(): Boolean {
        return showErrorView
    }

    override fun fetchData() {
        // The base fetch runs first, then the flags are cleared and the search request is sent.
        super.fetchData()
        baseFetchData()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Only on screens at least 600 dp wide is the per-row count read again, and the
        // controller's span count kept equal to the grid's. Smaller screens keep their span. A
        // rebuild runs in every case.
        if (newConfig.smallestScreenWidthDp >= 600) {
            val itemPerRow =
                resources.getInteger(R.integer.discovery_offer_item_per_row)
            (epoxyRecyclerView.layoutManager as GridLayoutManager?)?.run {
                controller?.setSpanCount(itemPerRow)
                spanCount = itemPerRow
            }
        }
        controller?.requestModelBuild()
        super.onConfigurationChanged(newConfig)
    }

    override fun reset() {
        // Clears every section and rebuilds the now-empty list before fetching, so old results
        // vanish at once; the view then returns to the top.
        resetCatalog()
        resetStore()
        resetOffer()
        controller.requestModelBuild()
        fetchData()
        scrollToTop()
    }

    override fun allListenersAreDone(): Boolean {
        return resultsReceived
    }

    /**
     * The controller's span count must equal the grid's, and its spanSizeLookup is installed so
     * that headers and loaders can override their spans.
     */
    override fun setLayoutManagerAndSpanCount(): RecyclerView.LayoutManager {
        val spanCount = requireContext().resources.getInteger(R.integer.discovery_offer_item_per_row)
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        controller?.setSpanCount(spanCount)
        gridLayoutManager.spanSizeLookup = controller?.spanSizeLookup
        return gridLayoutManager
    }

    /*-----------*
     * OPENINGS *
     *-----------*/
    override fun openCatalog(catalog: Catalog) {
        // Catalogs with only an Incito version are looked up by incitoId. A -1 page means unread,
        // so a rebuild is scheduled 500 ms later to recompute the card's isRead from etaDb.
        val requestCatalogId = if (catalog.isOnlyIncito) catalog.incitoId else catalog.id
        val pubatlogPage = etaDb.getCatalogPage(requestCatalogId)
        if (pubatlogPage == -1) {
            controller?.requestDelayedModelBuild(500)
        }

        // The destination, the catalog and the page are passed to the shared nested graph under
        // these keys.
        val options = Bundle()
        options.putSerializable("destination", if (catalog.isOnlyIncito) InternalDestination.INCITO_FRAGMENT else InternalDestination.PUBLICATION_FRAGMENT)
        options.putParcelable("catalog", catalog)
        options.putInt("page", pubatlogPage)

        NavHostFragment.findNavController(this).navigate(R.id.shared_nested_graph, options)
    }

    override fun openStore(store: Store) {
        val options = Bundle()
        options.putSerializable("destination", InternalDestination.STORE_DETAILS_FRAGMENT)
        options.putParcelable("storeInput", StoreDetailInput.OpenStore(store))
        NavHostFragment.findNavController(this).navigate(R.id.shared_nested_graph, options)
    }

    override fun onOfferClick(offer: com.norvera.android.sdk.model.Offer) {
        analytics.trackSearchToInteraction(advancedSearch.term, offer.id)

        var eventToSend: AnonymousEvent? = null
        synchronized(event6Lock) {
            if (sendEvent6) {
                // offersIds.indexOf(offer.id ?: "") --> The position of the offer in the offer list which the user clicked.
                offersIds.indexOf(offer.id ?: "").takeIf { it != -1 }?.also { indexOfOfferBeingOpened ->
                    eventToSend = analytics.getFirstOfferClickedAfterSearchEvent(advancedSearch.term, offer.id, offersIds.subList(0, indexOfOfferBeingOpened.coerceAtMost(100)))
                }
                // we only want to track this event once.
                sendEvent6 = false
                offersIds.clear()
            }
        }
        // The event is tracked outside the lock, so analytics work does not hold up recording.
        eventToSend?.track()

        val options = Bundle()
        options.putSerializable("destination", InternalDestination.OFFERS_DETAILS_FRAGMENT)
        options.putParcelable("offerInput", OfferDetailInput.OpenOfferFromId(offer.id, getScreenName(search)))

        NavHostFragment.findNavController(this).navigate(R.id.shared_nested_graph, options)
    }

    // onOfferLongClick is for adding the offer to a list.
    override fun onOfferLongClick(offer: com.norvera.android.sdk.model.Offer) {
        analytics.trackSearchToInteraction(advancedSearch.term, offer.id)
        analytics.trackOfferToList(getScreenName(search).screenName, offer.id)
        // The offer is posted on the event bus for adding to a list; no navigation happens.
        sgnBus.post(AddOfferEvent.Offer(offer))
    }

    override fun hasMoreOffersToLoad(): Boolean {
        return viewModel.hasMoreOffersToLoad
    }

    override fun loadMoreOffers() {
        // Paging uses the current sort order, so pages keep the order the user picked.
        viewModel.loadMoreOffers(advancedSearch, controller.offerSortOrder)
    }

    private fun trackSortOrderChange(order: OfferSearchSortOrder) {
        // The mapping covers all three orders without an else branch.
        val sortOrder = when (order) {
            OfferSearchSortOrder.ScoreDesc -> SearchResultSortOrder.Relevance
            OfferSearchSortOrder.PopularityDesc -> SearchResultSortOrder.Popularity
            OfferSearchSortOrder.UnitPriceAsc -> SearchResultSortOrder.PricePerUnit
        }
        analytics.trackSearchResultSortOrderChange(sortOrder, getScreenName(search).screenName)
    }

    override fun dismissBusinessPrompt() {
        // A null business makes buildBusinessPrompt skip the prompt on this rebuild.
        controller.setBusiness(null)
        controller.requestModelBuild()
    }

    override fun addToFavorites(businessId: String) {
        personManager.toggleFavorite(businessId)
    }

    companion object {
        val TAG: String = SearchResultFragment::class.java.simpleName

        fun newInstance(
            appLocationManager: AppLocationManager,
            appsettings: Settings,
            query: String
        ): SearchResultFragment {
            // Builds an AdvancedSearch from the app settings, the app location and the query text.
            val advancedSearch = createAdvanceSearchWithAppLocation(
                appsettings,
                appLocationManager,
                query
            )
            return createInstance(advancedSearch)
        }

        fun newInstance(savedSearch: SavedSearch): SearchResultFragment {
            return createInstance(savedSearch)
        }

        private fun createInstance(search: SearchType): SearchResultFragment {
            return SearchResultFragment().apply {
                arguments = Bundle().apply {
                    // Stored under "query", the key onCreate reads.
                    putParcelable("query", search)
                }
            }
        }
    }
}
