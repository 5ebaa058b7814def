/*
 * Shows the results of one saved search and lets the user edit its filters. The search comes from
 * navigation arguments, is rendered by a child SearchResultFragment, and its location label is
 * fetched asynchronously into the toolbar subtitle. Filters edit a deep copy, either in a tablet
 * dialog or a navigated screen. The edited search returns as a fragment result, goes to
 * SearchViewModel, and the content and label are rebuilt. Save status from the view model drives
 * toasts and, on failure, a rollback to the list's copy.
 */
package com.zentetia.android.ibex.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewGroupCompat
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.garneLor.garneLor.R
import com.google.android.material.transition.MaterialElevationScale
import com.zentetia.android.ibex.databinding.SearchResultLayoutForSavedBinding
import com.zentetia.android.ibex.model.SavedSearch
import com.zentetia.android.ibex.model.deepClone
import com.zentetia.android.ibex.network.APIRequestStatus
import com.zentetia.android.ibex.ui.search.SearchViewModel
import com.zentetia.android.ibex.ui.search.filters.FiltersFragment
import com.zentetia.android.ibex.ui.search.results.SearchResultFragment
import com.norvera.android.utils.DeviceUtils

class SavedSearchResultFragment : Hilt_SavedSearchResultFragment(), FragmentResultListener {

    private val searchViewModel: SearchViewModel by activityViewModels()

    /**
     * Request key shared by the filter screen's result and the listener; onFragmentResult ignores
     * any other key.
     */
    private val filterResultKey = "edit_saved_search_filters"

    /**
     * Stays unset, so later reads throw, if the fragment has no arguments.
     */
    private lateinit var savedSearch: SavedSearch
    private lateinit var layout: SearchResultLayoutForSavedBinding

    private var addressForToolbar: String = ""
    /**
     * Kept so each new message cancels the previous toast instead of queuing behind it.
     */
    private var feedbackToast: Toast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val args = SavedSearchResultFragmentArgs.fromBundle(it)
            savedSearch = args.savedSearch
        }

        exitTransition = MaterialElevationScale(true).apply {
            duration = resources.getInteger(R.integer.transition_default_duration).toLong()
        }

        searchViewModel.updateSavedSearchRequestStatus.observe(this) {
            when (it) {
                is APIRequestStatus.Failure -> {

                    // Rolls back to the copy in savedSearches with the same id; popping the child
                    // back stack drops the result fragment added for the failed edit.
                    searchViewModel.savedSearches.value?.firstOrNull { search -> search.id == savedSearch.id }?.let { search ->
                        // Search is still in search list. Reset to its state
                        savedSearch = search
                        childFragmentManager.popBackStack()
                        getFormattedLocationLabel()
                    }
                    // Shown whether or not a matching search was found.
                    showFeedback(getString(R.string.unable_to_save_changes))

                }
                is APIRequestStatus.InProgress -> showFeedback(getString(R.string.saving))
                is APIRequestStatus.Success<*> -> feedbackToast?.cancel()
            }
        }

        searchViewModel.openFiltersForSavedSearch.observe(this) { open ->
            if (open) {
                openFilters()
            }
        }

        getFormattedLocationLabel()
        setFragmentResultListener()
        showResultInContentArea()
    }

    private fun getFormattedLocationLabel() {
        searchViewModel.getFormattedLocationLabel(savedSearch.query) {
            addressForToolbar = it

            // The label can arrive before onCreateView inflates layout, so the subtitle write
            // waits until the fragment is started.
            lifecycleScope.launchWhenStarted {
                setLocationInToolbar()
            }
        }
    }

    private fun showFeedback(message: String){
        feedbackToast?.cancel()
        feedbackToast = Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT)
        feedbackToast?.show()
    }

    private fun setFragmentResultListener() {
        // The tablet dialog is shown on childFragmentManager and the phone screen is reached by
        // navigation, so the listener is registered on the matching manager.
        val fragmentManager =
            if (DeviceUtils.isTablet(requireContext()))
                childFragmentManager else parentFragmentManager

        fragmentManager.setFragmentResultListener(filterResultKey, this, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layout = SearchResultLayoutForSavedBinding.inflate(inflater, container, false)

        setupToolbarWithNavController(layout.root, savedSearch.visibleName)

        // The content area is animated as one unit by the exit transition while the toolbar is not
        // grouped.
        ViewGroupCompat.setTransitionGroup(layout.toolbar.toolbar, false)
        ViewGroupCompat.setTransitionGroup(layout.searchContent, true)

        return layout.root
    }

    override fun setupToolbarWithNavController(view: View, title: String) {
        super.setupToolbarWithNavController(view, title)

        layout.root.findViewById<Toolbar?>(R.id.toolbar)?.apply {
            // Clearing first keeps repeated calls from stacking duplicate edit items.
            menu.clear()
            inflateMenu(R.menu.edit_menu)
            setOnMenuItemClickListener {
                openFilters()
            }
        }

        // Writes the current label, which stays empty until the asynchronous lookup returns.
        setLocationInToolbar()
    }

    fun setLocationInToolbar() {

        layout.root.findViewById<Toolbar>(R.id.toolbar).subtitle = addressForToolbar
    }


    private fun showResultInContentArea() {
        // Committing after state is saved would throw, so the swap is skipped then. Each commit
        // adds a back stack entry, which the failure path pops.
        if(!isStateSaved){
            childFragmentManager.beginTransaction()
                .replace(R.id.search_content, SearchResultFragment.newInstance(savedSearch), SearchResultFragment.TAG)
                .addToBackStack(null)
                .commit()
        }
    }

    private fun openFilters(): Boolean {
        // Filters get a copy so savedSearch stays untouched until a result arrives; a null copy
        // opens nothing.
        deepClone(savedSearch)?.let {
            if (DeviceUtils.isTablet(requireContext())) {
                FiltersFragment.newInstanceAsModal(
                    it,
                    filterResultKey
                ).show(childFragmentManager, FiltersFragment.TAG)

            } else {
                navigateSafe(
                    SavedSearchResultFragmentDirections.actionSavedSearchResultFragmentToFiltersFragment(
                        it,
                        filterResultKey
                    ), R.id.savedSearchResultFragment
                )
            }
        }

        // Marks the menu click as handled even when nothing opened.
        return true
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == filterResultKey) {
            FiltersFragment.getFiltersFromResult(result)?.let {
                savedSearch = it as SavedSearch

                // The view model gets the change first, then the content and toolbar label are
                // rebuilt from the new search.
                searchViewModel.updateSearch(savedSearch)
                showResultInContentArea()
                getFormattedLocationLabel()
            }
        }
    }
}
