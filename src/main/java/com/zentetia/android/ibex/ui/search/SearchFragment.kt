/*
 * Runs a search screen whose state moves between INITIAL, SEARCH_ACTIVE, TYPING and RESULT, held
 * in an activity-scoped SearchViewModel. Listeners on the input field, wired once the view exists,
 * send state changes and suggestion requests to the view model. Observers registered in onCreate
 * react to its output: they rebuild the autocomplete adapter, remove the child result fragment,
 * and open saved searches or the save screen. runSearch stores the query in history and puts a
 * result fragment into the content area on the child back stack. onBackPressed clears the field,
 * pops that fragment and returns the state to INITIAL.
 */
package com.zentetia.android.ibex.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewGroupCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.garneLor.garneLor.R
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.transition.MaterialElevationScale
import com.zentetia.android.ibex.DeepLink
import com.zentetia.android.ibex.MainActivityViewModel
import com.zentetia.android.ibex.databinding.SearchLayoutBinding
import com.zentetia.android.ibex.search.NetworkSuggestion
import com.zentetia.android.ibex.search.SaveSearchFragment
import com.zentetia.android.ibex.search.SearchSuggestionAdapter
import com.zentetia.android.ibex.search.createAdvanceSearchWithAppLocation
import com.zentetia.android.ibex.ui.fragment.helper.OnBackPressed
import com.zentetia.android.ibex.ui.search.results.SearchResultFragment
import com.zentetia.android.ibex.utils.hideKeyboard
import com.zentetia.android.ibex.utils.requestFocusAndShowKeyboard
import com.norvera.android.utils.DeviceUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFragment: Hilt_SearchFragment(), OnBackPressed {

    /**
     * Scoped to the activity, so the search state, suggestions and selection events outlive this
     * fragment's view and are shared with other fragments of the same activity.
     */
    internal val searchViewModel: SearchViewModel by activityViewModels()
    /**
     * Assigned in onCreateView. The onCreate observers only touch it inside callbacks, which
     * LiveData delivers once the fragment is started and the view exists.
     */
    private lateinit var layout: SearchLayoutBinding
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Its entries are placed ahead of every network suggestion list before the adapter is built.
     */
    private val initialSuggestion: ArrayList<NetworkSuggestion> = ArrayList()

    /**
     * Returns null when the field is not an AutoCompleteTextView, so callers' adapter and text
     * calls quietly do nothing.
     */
    private fun getAutoCompleteTextView() = layout.searchInput.editText as? AutoCompleteTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val exitTransitionDuration = resources.getInteger(R.integer.transition_default_duration).toLong()
        exitTransition = MaterialElevationScale(true).apply { duration = exitTransitionDuration }

        // When the state leaves RESULT, the result fragment is removed by tag. The isStateSaved
        // check avoids committing after state is saved, which the fragment manager rejects.
        searchViewModel.searchState.observe(this, Observer { newState ->
            if (newState != SearchState.RESULT && !isStateSaved && isAdded) {
                childFragmentManager.findFragmentByTag(SearchResultFragment.TAG)?.let { fragmentToRemove ->
                    childFragmentManager.beginTransaction().remove(fragmentToRemove).commit()
                }
            }
        })

        // A new adapter is built for each emission, using the current trimmed query so matches can
        // be shown against it.
        searchViewModel.networkSuggestions.observe(this, Observer { it ->
            val query = getTextOrEmpty(layout.searchInput)

            val adapter = SearchSuggestionAdapter(
                requireContext(),
                R.layout.search_suggestion_with_logo_layout,
                initialSuggestion.plus(it),
                query
            ).apply {
                // Filters at once so the dropdown lists only entries matching what is already
                // typed.
                filter.filter(query)
            }

            getAutoCompleteTextView()?.setAdapter(adapter)
        })
        searchViewModel.selectedHistorySearch.observe(this, Observer { selectedItem ->
            // When a history item is clicked, just set the text and run the search.
            setInputTextWithoutFetching(selectedItem)
            // runSearch reads the query back from the field, so the text must be set first.
            runSearch()
        })
        searchViewModel.selectedSavedSearch.observe(this, Observer { savedSearch ->
            navigateSafe(
                direction = SearchFragmentDirections.actionSearchFragmentToSavedSearchResultFragment(savedSearch),
                destinationId = R.id.searchFragment
            )
        })
        // Turns a history query into a search that can be saved. Tablets show it as a modal in the
        // child fragment manager, and other devices navigate to a full save screen.
        searchViewModel.historySearchToBeSaved.observe(this, Observer { query ->
            val searchToBeSaved = createAdvanceSearchWithAppLocation(appSettings, appLocationManager, query)

            if (DeviceUtils.isTablet(requireContext())) {
                SaveSearchFragment.newInstanceAsModal(searchToBeSaved, "ignoreResult")
                    .also { saveSearchFragment ->
                        saveSearchFragment.show(childFragmentManager, SaveSearchFragment.TAG)
                    }
            } else {
                navigateSafe(
                    direction = SearchFragmentDirections.actionSearchFragmentToSaveFragment(searchToBeSaved, "ignoreResult"),
                    destinationId = R.id.searchFragment
                )
            }
        })
        // Acts only on offer-agent push links whose person id passes personManager.isSamePerson.
        // It runs that saved search and then refreshes the saved list.
        searchViewModel.deepLinkEvent.observe(this, Observer { deepLink ->
            if (deepLink is DeepLink.OfferAgentPushNotification
                && searchViewModel.personManager.isSamePerson(deepLink.data.personId)) {

                searchViewModel.runSelectedSavedSearch(deepLink.data.offerAgentId)
                searchViewModel.refreshSavedSearches()
            }
        })

        mainActivityViewModel.resetSearchSection.observe(this, Observer { reset() })
        mainActivityViewModel.activateSearchFromHome.observe(this, Observer { isActivated ->
            if (isActivated) with (layout.searchInputEditText) {
                requestFocusAndShowKeyboard()
                // Resets the flag so the focus request is used once and not replayed when the
                // observer sees the value again.
                mainActivityViewModel.activateSearchFromHome(false)
            }
        })
    }

    private fun setupInputView() {
        val input = layout.searchInput.editText

        input?.let {
            (it as? AutoCompleteTextView)?.let { autoCompleteTextView ->
                autoCompleteTextView.setOnItemClickListener { _, _, _, _ ->
                    runSearch()
                }
            }

            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The end icon clears the field, so it is shown only while there is text.
                    layout.searchInput.isEndIconVisible = !s.isNullOrEmpty()

                    // Programmatic text changes made while the field is unfocused leave the state
                    // unchanged.
                    if (it.hasFocus()) { // Should update the state only when AutoCompleteTextView has focus
                        searchViewModel.updateSearchState(if (s.isNullOrEmpty()) SearchState.SEARCH_ACTIVE else SearchState.TYPING)
                    }
                }
            })
            it.doAfterTextChanged { editable: Editable? ->
                val autoCompleteTextView = it as? AutoCompleteTextView

                // isPerformingCompletion is true while a picked dropdown item replaces the text.
                // Picking an item therefore fetches nothing, and the item click listener runs the
                // search instead.
                autoCompleteTextView?.let { textView ->
                    if (!textView.isPerformingCompletion && it.hasFocus()) editable?.let {
                        searchViewModel.fetchSuggestions(it.toString())
                    }
                }
            }

            it.setOnFocusChangeListener { v, hasFocus ->
                val text = it.text.toString()
                layout.searchInput.isEndIconVisible = text.isNotEmpty()

                // The window visibility check ignores focus gained while the window is hidden. On
                // real focus it fetches suggestions even for empty text, so the dropdown can fill
                // at once.
                if (hasFocus && v.windowVisibility == View.VISIBLE) {
                    searchViewModel.updateSearchState(if (text.isEmpty()) SearchState.SEARCH_ACTIVE else SearchState.TYPING)
                    (it as? AutoCompleteTextView)?.showDropDown()
                    setBackArrowOnSearch(true)

                    // Set cursor at the end when we return here
                    if (text.isNotEmpty()) {
                        // Moves the cursor past the text; for "bike" it goes to index 4.
                        it.setSelection(text.length)
                    }

                    searchViewModel.fetchSuggestions(text)
                }
            }
            // Returning true consumes the search key, and other actions fall through to default
            // handling.
            it.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    runSearch()
                    return@setOnEditorActionListener true
                }

                return@setOnEditorActionListener false
            }
        }

        layout.searchInput.apply {
            isEndIconVisible = !editText?.text.isNullOrEmpty()
            setStartIconOnClickListener {
                // In INITIAL the start icon works as a search button. In any other state it shows
                // the back arrow and behaves like back.
                when (searchViewModel.searchState.value) {
                    SearchState.INITIAL -> activateSearch()
                    else -> onBackPressed()
                }
            }

            setEndIconOnClickListener {
                // setText with filtering on re-filters the adapter for the empty text. Refocusing
                // then lets the watcher set SEARCH_ACTIVE.
                editText?.let {
                    (editText as? AutoCompleteTextView)?.setText("", true)
                    it.requestFocusAndShowKeyboard()
                }
                isEndIconVisible = false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        layout = SearchLayoutBinding.inflate(inflater, container, false).apply {
            setTopViewWindowInsetListener(searchTopBar)

            viewModel = searchViewModel
            // Bound to the view lifecycle so the binding stops observing when the view is
            // destroyed, even though the fragment lives on.
            lifecycleOwner = viewLifecycleOwner

            // The top bar's children transition individually, the content area as one group.
            ViewGroupCompat.setTransitionGroup(searchTopBar, false)
            ViewGroupCompat.setTransitionGroup(searchContent, true)
        }

        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners need the binding made in onCreateView, so they are attached here and not
        // in onCreate.
        setupInputView()
    }

    private fun setBackArrowOnSearch(isBackArrow: Boolean) {
        layout.searchInput.startIconDrawable = ContextCompat.getDrawable(
            requireContext(),
            if (isBackArrow) R.drawable.ic_arrow_back_24dp else R.drawable.ic_search_regular
        )
    }

    /**
     * Passing false skips adapter filtering, so no dropdown appears. doAfterTextChanged also skips
     * fetching while the field is unfocused.
     */
    private fun setInputTextWithoutFetching(text: String) = getAutoCompleteTextView()?.setText(text, false)

    private fun showResultInContentArea(searchQuery: String) {
        // The state becomes RESULT even when the transaction below is skipped because state is
        // already saved.
        searchViewModel.updateSearchState(SearchState.RESULT)

        if (!isStateSaved && isAdded) {
            // Added to the back stack so onBackPressed can pop it when leaving RESULT.
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.search_content,
                    SearchResultFragment.newInstance(appLocationManager, appSettings, searchQuery),
                    SearchResultFragment.TAG
                )
                .addToBackStack(null)
                .commit()
        }
    }

    private fun runSearch() {
        val query = getTextOrEmpty(layout.searchInput)

        // An empty or whitespace-only query adds no history and shows no results, but the adapter
        // is still cleared below.
        if (query.isNotEmpty()) { // query should not be empty
            searchViewModel.insertSearchIntoHistory(query)
            showResultInContentArea(query)
            layout.searchInput.run {
                hideKeyboard()
                // After focus is cleared, later programmatic text changes no longer update the
                // state through the watcher.
                clearFocus() // should clear keyboard focus
                isEndIconVisible = true
            }
            setBackArrowOnSearch(true)
        }
        // Clean up the adapter
        val adapter = getAutoCompleteTextView()?.adapter as? SearchSuggestionAdapter
        adapter?.clear()
    }

    override fun onBackPressed(): Boolean {
        // Returns true, meaning the back press is handled, in every state except INITIAL. In
        // INITIAL it returns false so the host handles back.
        val previousState = searchViewModel.searchState.value
        if (previousState != SearchState.INITIAL) {
            (getAutoCompleteTextView()?.adapter as? SearchSuggestionAdapter)?.clear()
            setBackArrowOnSearch(false)
            // The field may still have focus here, so the watcher can post SEARCH_ACTIVE. The
            // INITIAL update at the end must come last to override it.
            setInputTextWithoutFetching("")
            layout.searchInput.apply {
                clearFocus()
                hideKeyboard()
            }

            if (previousState == SearchState.RESULT) {
                // Pops the result fragment. The state observer would also remove it by tag once
                // the state leaves RESULT.
                childFragmentManager.popBackStack()
            }
            searchViewModel.updateSearchState(SearchState.INITIAL)
            return true
        }
        return false
    }

    override fun reset() {
        // The boolean result is ignored; nothing happens if the state is already INITIAL.
        onBackPressed()
    }

    /**
     * May be called before the view is created; in that case it does nothing.
     */
    fun activateSearch() {
        // Check if view is initialized before actually running
        if (::layout.isInitialized) {
            layout.searchInput.editText?.let {
                it.requestFocusAndShowKeyboard()
            }
        }
    }

    private fun getTextOrEmpty(layout: TextInputLayout): String {
        // Trims the text, so "  bike " becomes "bike". A missing edit text or null text gives an
        // empty string.
        return layout.editText?.text?.toString()?.trim() ?: ""
    }
}
