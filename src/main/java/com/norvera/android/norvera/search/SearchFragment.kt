/*
 * Runs a search screen that moves between three states, INITIAL, TYPING and RESULT, and puts
 * either a list fragment or a result fragment into the content container. An activity-scoped view
 * model carries the selected item, the typed input and the recent searches. When an item is
 * selected, the observers in onCreate either fill the input and run a search or navigate to a
 * store list. Focus on the input moves the screen to TYPING, the IME search action moves it to
 * RESULT, and back press unwinds either state to INITIAL. The observers use layoutBinding, so they
 * depend on values arriving only after onCreateView has run.
 */
package com.norvera.android.norvera.search

import android.animation.LayoutTransition
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.core.view.ViewGroupCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.garneLor.garneLor.R
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.transition.MaterialElevationScale
import com.norvera.android.norvera.databinding.SearchLayoutBinding
import com.norvera.android.norvera.fragment.HelperFragment
import com.norvera.android.norvera.fragment.NestedGraphEntryFragment
import com.norvera.android.norvera.fragment.helper.OnBackPressed
import com.norvera.android.utils.KeyboardUtils

class SearchFragment : HelperFragment(), OnBackPressed {

    /**
     * Kept on the fragment instance, so it outlives the view; onViewCreated rebuilds the content
     * area from it.
     */
    private var state: State = State.INITIAL

    private lateinit var layoutBinding: SearchLayoutBinding

    private val searchViewModel: SearchViewModel by activityViewModels()

    /**
     * Starts as empty, so the empty-state layout can show before recent searches first arrive.
     */
    private var initialState: InitialState = InitialState(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        exitTransition = MaterialElevationScale(true).apply {
            setDuration(
                resources.getInteger(
                    R.integer.transition_default_duration
                ).toLong()
            )
        }

        searchViewModel.selected.observe(
            this,
            Observer { item ->
                when (item) {
                    "__stores__" -> {
                        // This reserved value opens the store list instead of being treated as
                        // query text.
                        searchStores()
                    }
                    else -> {
                        layoutBinding.searchInput.editText?.setText(item)
                        layoutBinding.searchInput.setEndIconVisible(false)
                        // A visible cancel button means the top bar already has its final layout,
                        // so the search can run at once. Otherwise, showing the button starts a
                        // layout transition, and the search waits until it ends.
                        if (layoutBinding.searchCancel.isVisible) {
                            runSearch()
                        } else { // Wait for transition to finish before searching.
                            val delayedSearch = object : LayoutTransitionEndListener {

                                override fun endTransition(
                                    transition: LayoutTransition?,
                                    container: ViewGroup?,
                                    view: View?,
                                    transitionType: Int
                                ) {
                                    super.endTransition(transition, container, view, transitionType)
                                    // The listener removes itself so it fires only once; if it
                                    // stayed, every later top-bar transition would run the search
                                    // again.
                                    layoutBinding.searchTopBar.layoutTransition.removeTransitionListener(
                                        this
                                    )
                                    runSearch()
                                }
                            }
                            // The listener is registered before the visibility change so that it
                            // catches the transition this change starts.
                            layoutBinding.searchTopBar.layoutTransition.addTransitionListener(
                                delayedSearch
                            )
                            layoutBinding.searchCancel.isVisible = true
                        }
                    }
                }
            }
        )
        searchViewModel.recentSearches.observe(
            this,
            Observer { recentSearches ->
                initialState = InitialState(recentSearches.isNullOrEmpty())
                setEmptyStateVisibility()
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layoutBinding = SearchLayoutBinding.inflate(inflater, container, false)
        setTopViewWindowInsetListener(layoutBinding.searchTopBar)
        // The top bar is not a transition group, so its children animate separately during the
        // exit transition, while the content area animates as one unit.
        ViewGroupCompat.setTransitionGroup(layoutBinding.searchTopBar, false)
        ViewGroupCompat.setTransitionGroup(layoutBinding.searchContent, true)
        return layoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupInputView()
        layoutBinding.searchCancel.setOnClickListener { onBackPressed() }
        layoutBinding.searchInitialEmptyStateLayout.startSearch.setOnClickListener {
            activateSearch()
        }

        // In RESULT the result fragment is still in the child back stack, so only the cancel
        // button needs restoring; other states re-add the list fragment.
        when (state) {
            State.RESULT -> {
                layoutBinding.searchCancel.isVisible = true
            }
            else -> {
                setEmptyStateVisibility()
                showListInContentArea(state)
            }
        }
    }

    /**
     * Shown only in INITIAL with no recent searches; for example, TYPING with no recents keeps it
     * hidden.
     */
    private fun setEmptyStateVisibility() {
        layoutBinding.searchInitialEmptyStateLayout.root.isVisible =
            state == State.INITIAL && initialState.isEmpty
    }

    private fun setupInputView() {
        layoutBinding.searchInput.editText?.addTextChangedListener(
            object : TextWatcher {

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // doNothing
                }

                override fun afterTextChanged(editable: Editable?) {
                    val newText = editable?.toString()
                    // Text equal to the selected value is skipped, so filling the input from a
                    // selection is not sent back as typed input. A null editable is skipped too,
                    // because null either differs from a non-null selection or equals a null one.
                    val uniqueText = newText.takeIf { it != searchViewModel.selected.value }
                    if (uniqueText != null) {
                        searchViewModel.setInput(uniqueText)
                    }
                }

                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // doNothing
                }
            }
        )

        // Losing focus only reports that typing stopped; the state does not change.
        layoutBinding.searchInput.editText?.setOnFocusChangeListener { _, hasFocus ->
            searchViewModel.setIsTyping(hasFocus)
            if (hasFocus) {
                layoutBinding.searchCancel.isVisible = true
                showListInContentArea(State.TYPING)
                setEmptyStateVisibility()
                val text = layoutBinding.searchInput.getTextOrEmpty()
                // Existing text gets the cursor at its end and is sent again as input.
                if (text.isNotEmpty()) {
                    layoutBinding.searchInput.editText?.setSelection(text.length)
                    layoutBinding.searchInput.setEndIconVisible(true)
                    searchViewModel.setInput(text)
                }
            }
        }

        layoutBinding.searchInput.editText?.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                runSearch()
                true
            } else false
        }
    }

    private fun showListInContentArea(state: State) {
        // Skipping after state is saved avoids a commit that would throw; in that case state also
        // stays unchanged.
        if (isStateSaved || !isAdded) return
        this.state = state
        val fm = childFragmentManager
        // The list fragment is replaced with a fresh instance and not put on the back stack.
        fm.beginTransaction()
            .replace(R.id.search_content, SearchListFragment(), SearchListFragment.TAG)
            .commit()
    }

    private fun showResultInContentArea(query: String) {
        if (isStateSaved || !isAdded) return
        state = State.RESULT
        val fm = childFragmentManager
        fm.beginTransaction()
            .replace(
                R.id.search_content,
                SearchResultFragment.newInstance(query),
                SearchResultFragment.TAG
            )
            .addToBackStack(null)
            .commit()
    }

    private fun searchStores() {
        // State is reset before leaving, so the screen comes back in INITIAL.
        state = State.INITIAL
        KeyboardUtils.hide(layoutBinding.root)
        val action = SearchFragmentDirections.actionSearchFragmentToSharedNestedGraph()
        action.setDestination(NestedGraphEntryFragment.InternalDestination.STORE_LIST_FRAGMENT)
        navigateSafe(action, R.id.searchFragment)
    }

    private fun runSearch() {
        val text = layoutBinding.searchInput.getTextOrEmpty()
        // Input is trimmed, so whitespace alone, such as "  ", runs no search.
        if (text.isNotEmpty()) {
            // The query is recorded before the result fragment is shown.
            searchViewModel.insert(text)
            showResultInContentArea(text)
            KeyboardUtils.hide(layoutBinding.root)
            layoutBinding.searchInput.clearFocus()
            layoutBinding.searchInput.setEndIconVisible(false)
        }
    }

    /**
     * Returns true when the press is consumed; INITIAL returns false so the host handles it.
     */
    override fun onBackPressed(): Boolean =
        when (state) {
            State.TYPING, State.RESULT -> {
                layoutBinding.searchCancel.isVisible = false
                // Clearing the text goes through the text watcher, which sends an empty input
                // unless the selected value is also empty.
                layoutBinding.searchInput.editText?.setText("")
                layoutBinding.searchInput.clearFocus()
                KeyboardUtils.hide(layoutBinding.root)
                // Only RESULT has a child back-stack entry to pop; TYPING never added one.
                if (state == State.RESULT) {
                    childFragmentManager.popBackStack()
                }
                state = State.INITIAL
                setEmptyStateVisibility()
                true
            }
            State.INITIAL -> false
        }

    fun activateSearch() {
        // Callers may reach this before the view exists, and the guard then makes it do nothing.
        if (this::layoutBinding.isInitialized) {
            layoutBinding.searchInput.editText?.requestFocus()
            KeyboardUtils.show(this)
        }
    }

    /**
     * Returns trimmed text, or an empty string when there is no EditText or text.
     */
    private fun TextInputLayout.getTextOrEmpty(): String =
        this.editText?.text?.toString()?.trim().orEmpty()
}
