/*
 * Shows a summary of an AdvancedSearch and lets the user save it, either as a modal dialog or as a
 * navigation destination. The search and a request key come in through the arguments; onCreate
 * reads them, starts the location-label lookup and registers for results from FiltersFragment.
 * Editing opens FiltersFragment on a deep copy, and its result replaces filters and rebuilds the
 * summary. Saving posts saveStatus under the request key, stores the search through the shared
 * SearchViewModel, drops its term from history and closes.
 */
package com.zentetia.android.ibex.search

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.ViewGroupCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope

import com.garneLor.garneLor.R
import com.google.android.material.transition.MaterialElevationScale
import com.zentetia.android.ibex.databinding.SearchSaveLayoutBinding
import com.zentetia.android.ibex.model.AdvancedSearch
import com.zentetia.android.ibex.model.Notifications
import com.zentetia.android.ibex.model.deepClone
import com.zentetia.android.ibex.model.withUnit
import com.zentetia.android.ibex.ui.search.SearchViewModel
import com.zentetia.android.ibex.ui.search.filters.FiltersFragment
import com.zentetia.android.ibex.utils.formatPrice

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.zentetia.android.ibex.tracking.Analytics
import com.zentetia.android.ibex.tracking.ScreenName

/**
 * Logs the save-search screen; it is called from onCreate when shown as a dialog and from the root
 * dialog's creation callback.
 */
private fun trackModalSaveScreen(analytics: Analytics) {
    analytics.trackScreenOpenedEvent(ScreenName.SaveSearch.screenName)
}


@AndroidEntryPoint
class SaveSearchFragment :
    Hilt_SaveSearchFragment(),
    FragmentResultListener {

    @Inject
    lateinit var businessCache: BusinessCache

    /**
     * Request key shared with FiltersFragment, used both when opening it and when matching its
     * result in onFragmentResult.
     */
    private val filterResultKey = "filter_for_save_dialog"
    /**
     * Scoped to the activity, so the same view model is shared with the activity's other
     * fragments.
     */
    private val searchViewModel: SearchViewModel by activityViewModels()

    /**
     * Set from the arguments in onCreate and replaced whenever FiltersFragment returns a result.
     */
    private lateinit var filters: AdvancedSearch

    /**
     * Empty until the view model resolves the location label.
     */
    var resolvedAddress = ""

    private lateinit var layout: SearchSaveLayoutBinding

    // RequestKey is used to listen for when the user has saved their search or not
    private var requestKey: String? = null

    companion object {
        val TAG: String = SaveSearchFragment::class.java.simpleName
        fun newInstanceAsModal(advancedSearch: AdvancedSearch, requestKey: String) =
            SaveSearchFragment().apply {
                arguments =
                    SaveSearchFragmentArgs
                        .Builder(advancedSearch, requestKey)
                        .build().toBundle()
            }

        /**
         * Reads false when the flag is absent; saveSearch only ever posts true.
         */
        fun isSearchSaved(bundle: Bundle): Boolean {
            return bundle.getBoolean("saveStatus")
        }
    }

    private fun buildTransition(isEntering: Boolean): MaterialElevationScale {
        return MaterialElevationScale(isEntering).apply {
            duration = resources.getInteger(R.integer.transition_default_duration).toLong()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = buildTransition(isEntering = true)
        exitTransition = buildTransition(isEntering = false)
        arguments?.let {
            filters = SaveSearchFragmentArgs.fromBundle(it).advancedSearch
            requestKey = SaveSearchFragmentArgs.fromBundle(it).requestKey
        }
        // Runs before the view exists; setupFilterSummary copies resolvedAddress into the view if
        // the callback has already arrived.
        getFormattedLocationLabel()
        setFilterResultListener()
        if (showsDialog) trackModalSaveScreen(analytics)
    }

    private fun getFormattedLocationLabel() {
        searchViewModel.getFormattedLocationLabel(filters) { address ->
            resolvedAddress = address
            lifecycleScope.launchWhenStarted {
                layout.filterLocation.text = resolvedAddress
            }
        }
    }

    private fun getSaveFragmentManager(): FragmentManager {
        // Results and the FiltersFragment transaction use the same manager: the child manager when
        // this is the root dialog, otherwise the parent's.
        return if (isRootDialog()) childFragmentManager else parentFragmentManager
    }

    private fun setFilterResultListener() {
        // Passing this as lifecycle owner limits delivery to while the fragment is started and
        // removes the listener on destroy.
        getSaveFragmentManager().setFragmentResultListener(
            filterResultKey,
            this,
            this
        )
    }

    override fun onStart() {
        super.onStart()
        setupWindowPct80()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layout = SearchSaveLayoutBinding.inflate(inflater, container, false)
        val customView = layout.root
        setupToolbarWithCloseButton(
            toolbarParent = layout.root,
            title = ""
        )

        // The toolbar is not a transition group, so its children animate individually, while the
        // content scales as one unit.
        ViewGroupCompat.setTransitionGroup(layout.toolbar.toolbar, false)
        ViewGroupCompat.setTransitionGroup(layout.content, true)
        return customView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Also rerun from onFragmentResult after the filters change.
        setupFilterSummary()
    }

    private fun setupFilterSummary() {
        with(layout) {
            filterLocation.text = resolvedAddress
            filterQuery.text = filters.term
            filterDeals.setText(
                if (filters.includeUpcomingOffers) {
                    R.string.valid_and_upcoming
                } else {
                    R.string.only_valid
                }
            )

            // A null summary hides the row; getPriceSummary covers the cases.
            val priceSummary = getPriceSummary()
            if (priceSummary == null) {
                filterPrice.visibility = View.GONE
            } else {
                filterPrice.apply {
                    text = priceSummary
                    visibility = View.VISIBLE
                }
            }

            val storeSummary = getStoreSummary()
            if (storeSummary == null) {
                filterStores.visibility = View.GONE
            } else {
                filterStores.apply {
                    text = storeSummary
                    visibility = View.VISIBLE
                }
            }

            filtersEdit.setOnClickListener {
                openFilters()
            }
        }
    }

    private fun openFilters() {
        // FiltersFragment edits a deep copy, so filters changes only when a result comes back; if
        // cloning returns null, nothing opens.
        deepClone(filters)?.let {
            // In a dialog, FiltersFragment replaces the save_search_root content on the back
            // stack; otherwise navigation moves to it.
            if (isInADialog()) {
                getSaveFragmentManager().beginTransaction()
                    .replace(
                        R.id.save_search_root,
                        FiltersFragment.newInstanceAsModal(it, filterResultKey),
                        FiltersFragment.TAG
                    )
                    .addToBackStack(null)
                    .commit()
            } else {
                navigateSafe(
                    direction = SaveSearchFragmentDirections.actionSaveSearchFragmentToFiltersFragment(
                        it,
                        filterResultKey
                    ),
                    destinationId = R.id.saveSearchFragment
                )
            }
        }
    }

    /**
     * Null when no businessIds are set; an empty list yields an empty string, which still shows
     * the row. Ids missing from the cache resolve to a default Business, so for ids [a, x] with
     * only a cached the text is a's name, a comma, then the default name.
     */
    private fun getStoreSummary(): String? {
        return filters.businessIds?.map {
            businessCache.getCachedBusiness(it)
        }?.joinToString { it.name }
    }

    /**
     * Null when price or both bounds are absent. Only min gives price_more_than, only max gives
     * price_less_than, and both give price_between, with each amount formatted for the location's
     * country and given its per-unit suffix.
     */
    private fun getPriceSummary(): String? {
        return filters.price?.let { price ->
            val min = price.min
            val max = price.max
            if (min == null && max == null) {
                return null
            }

            if (min != null && max == null) {
                return getString(
                    R.string.price_more_than,
                    withUnit(
                        formatPrice(min, filters.location.countryCode),
                        price.perUnit,
                        resources
                    )
                )
            }

            if (min == null && max != null) {
                return getString(
                    R.string.price_less_than,
                    withUnit(
                        formatPrice(max, filters.location.countryCode),
                        price.perUnit,
                        resources
                    )
                )
            }

            // Both bounds are non-null here because every other combination returned above.
            return getString(
                R.string.price_between,
                withUnit(
                    formatPrice(min!!, filters.location.countryCode),
                    price.perUnit,
                    resources
                ),
                withUnit(
                    formatPrice(max!!, filters.location.countryCode),
                    price.perUnit,
                    resources
                )
            )
        }
    }

    /**
     * Replaces the toolbar menu with save_menu; any item click saves, and saveSearch returns true
     * to mark the click handled.
     */
    override fun setupToolbarWithCloseButton(
        toolbarParent: View,
        title: String
    ) {
        super.setupToolbarWithCloseButton(toolbarParent, title)
        toolbarParent
            .findViewById<Toolbar>(R.id.toolbar)
            ?.apply {
                menu.clear()
                inflateMenu(R.menu.save_menu)
                setOnMenuItemClickListener {
                    saveSearch()
                }
            }
    }

    private fun saveSearch(): Boolean {
        // The saved status is posted to the caller before the search is stored and the fragment
        // closes.
        requestKey?.let {
            setFragmentResult(
                it,
                bundleOf("saveStatus" to true)
            )
        }
        layout.notify.apply {
            val notificationsOn = notifySwitch.isChecked
            // The notify switch decides whether notifications are enabled for the saved search.
            searchViewModel.saveSearch(
                query = filters,
                notifications = Notifications(notificationsOn)
            )
            // Deletes the search term from history after saving it.
            searchViewModel.deleteHistorySearch(filters.term)
        }
        closeFragment()
        return true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createRootDialog {
            trackModalSaveScreen(analytics)
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == filterResultKey) {
            // A missing result is ignored; otherwise the location label and summary are rebuilt
            // for the new filters.
            FiltersFragment.getFiltersFromResult(result)?.let {
                filters = it as AdvancedSearch
                getFormattedLocationLabel()
                setupFilterSummary()
            }
        }
    }
}
