/*
 * Lets the user pick stores to filter a search by, starting from the business ids passed in the
 * arguments. Those ids are resolved through the business cache into selectedStores, while typed
 * queries are debounced and sent to the view model. Search results and recommendations each
 * replace availableStores. Every change pushes both lists into the controller through
 * updateController. The apply menu item returns the selected ids as a fragment result under
 * requestKey and then closes the screen.
 */
package com.zentetia.android.ibex.ui.search.filters.store

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.StoreListFilterLayoutBinding
import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.search.BusinessCache
import com.zentetia.android.ibex.tracking.ScreenName
import com.zentetia.android.ibex.ui.fragment.helper.OnBackPressed
import com.zentetia.android.ibex.utils.hideKeyboard
import com.zentetia.android.ibex.utils.requestFocusAndShowKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FiltersStoreListFragment : Hilt_FiltersStoreListFragment(), OnBackPressed,
    FilterStoreListCallback {
    @Inject
    lateinit var businessCache: BusinessCache
    private lateinit var layout: StoreListFilterLayoutBinding

    private lateinit var controller: FilterStoreListController
    private val viewModel by viewModels<FilterStoreListViewModel>()

    /**
     * Used when no arguments are given, and passed into every search.
     */
    private var countryCode = "DK"
    /**
     * Holds the pending debounced search so that the next keystroke can cancel it before posting a
     * new one.
     */
    private var runnable: Runnable? = null
    private var requestKey: String? = null
    /**
     * True while the query is non-empty; it stops recommendation updates from overwriting search
     * results, and the controller receives it too.
     */
    private var showingSearchResults = false

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Keeps the selection across searches, while availableStores is replaced wholesale by each
     * result list.
     */
    private val selectedStores = arrayListOf<Business>()
    private val availableStores = arrayListOf<Business>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        var businesses: Array<String>? = null
        if (arguments != null) {
            countryCode = FiltersStoreListFragmentArgs.fromBundle(arguments).countryCode
            businesses = FiltersStoreListFragmentArgs.fromBundle(arguments).selectedBusinessIds
            requestKey = FiltersStoreListFragmentArgs.fromBundle(arguments).requestKey
            // The "dialog_mode" flag is only set by newInstanceAsModal, so screens opened from
            // navigation default to non-dialog.
            this.isPartOfADialog = arguments.getBoolean("dialog_mode", false)
        }
        controller = FilterStoreListController(requireContext(), this)
        // The resolved businesses are appended to the selection, and the controller is refreshed
        // once the fragment reaches the started state.
        businesses?.let {
            businessCache.getCachedBusinessesOrFetch(it.toList()) { list ->
                selectedStores.addAll(list)
            }
            lifecycleScope.launchWhenStarted {
                updateController()
            }
        }

        // Search results are cached so later lookups by id can find them, and they always replace
        // the available list.
        viewModel.businessSearchResult.observe(this) {
            businessCache.cacheBusinesses(it)
            addToAvailableStores(it)
        }
        // Recommendations are cached but shown only when no query is active; clearing the query
        // re-shows them.
        viewModel.recommended.observe(this) {
            businessCache.cacheBusinesses(it)
            if (!showingSearchResults) {
                addToAvailableStores(it)
            }
        }
        if (isPartOfADialog) {
            analytics.trackScreenOpenedEvent(ScreenName.BusinessFilter.screenName)
        }
    }

    private fun setupInputView() {
        val inputView = layout.searchInput.editText ?: return

        inputView.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
            InputType.TYPE_CLASS_TEXT

        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Typing "ca" then "caf" within 250 ms removes the first runnable, so only "caf" is
            // searched, 250 ms after the last change. Clearing the text instead shows the current
            // recommendations again and keeps the keyboard open.
            override fun afterTextChanged(s: Editable?) {
                runnable?.let {
                    inputView.handler.removeCallbacks(it)
                }
                val query = s.toString()
                showingSearchResults = query.isNotEmpty()
                if (showingSearchResults) {
                    // Debounce the search while the user is still typing
                    val newRunnable = Runnable {
                        refreshList(query)
                    }
                    // If the view has no handler, nothing is posted, but the runnable is still
                    // stored.
                    inputView.handler?.postDelayed(newRunnable, 250)
                    runnable = newRunnable
                } else {
                    viewModel.recommended.value?.let {
                        addToAvailableStores(it)
                    }
                    inputView.requestFocusAndShowKeyboard()
                }
            }
        })

        // The search key runs the query at once and hides the keyboard; it reports the action as
        // handled even when the query is empty.
        inputView.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = inputView.text.toString()
                if (query.isNotEmpty()) {
                    refreshList(query)
                    inputView.hideKeyboard()
                    inputView.clearFocus()
                }
                handled = true
            }
            handled
        }
        inputView.requestFocusAndShowKeyboard()
    }

    /**
     * Replaces rather than merges, so stores from an earlier search disappear unless they are
     * selected.
     */
    private fun addToAvailableStores(it: List<Business>) {
        availableStores.clear()
        availableStores.addAll(it)
        updateController()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        layout = StoreListFilterLayoutBinding.inflate(inflater, container, false)
        setupToolbarWithCloseButton(layout.root, getString(R.string.stores))
        // Only bottom padding from the system bars is applied, keeping the list clear of the
        // navigation bar while the top stays flush.
        ViewCompat.setOnApplyWindowInsetsListener(layout.root) { view, insets ->
            view.setPadding(
                0,
                0,
                0,
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom,
            )
            insets
        }
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layout.storeList.setController(controller)
        setupInputView()
    }

    override fun closeFragment() {
        layout.searchInput.hideKeyboard()
        super.closeFragment()
    }

    /**
     * Replaces the inherited toolbar menu with the apply menu; a click on any item applies the
     * filters.
     */
    override fun setupToolbarWithCloseButton(view: View, title: String) {
        super.setupToolbarWithCloseButton(view, title)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.let {
            it.menu.clear()
            it.inflateMenu(R.menu.apply_menu)
            it.setOnMenuItemClickListener { _ ->
                applyFilters()
            }
        }
    }

    private fun refreshList(query: String) {
        viewModel.searchBusinesses(query, countryCode)
    }

    private fun updateController() {
        controller.setData(availableStores, selectedStores, showingSearchResults)
    }

    override fun onStart() {
        super.onStart()
        // Guards against a layout that is not yet inflated; otherwise it reopens the keyboard each
        // time the fragment starts again.
        if (::layout.isInitialized) {
            layout.searchInput.editText?.requestFocusAndShowKeyboard()
        }
    }

    override fun onPause() {
        super.onPause()
        runnable?.run { handler.removeCallbacks(this) }
    }

    /**
     * Without a requestKey the screen closes with no result. Returns true so the menu click counts
     * as handled.
     */
    private fun applyFilters(): Boolean {
        requestKey?.let {
            // Ids are sent under "businesses", the key that getBusinessesFromResult reads back.
            setFragmentResult(it, bundleOf("businesses" to selectedStores.map { store -> store.id }))
        }
        closeFragment()
        return true
    }

    /**
     * Returns false so the back press is not consumed and normal back handling continues.
     */
    override fun onBackPressed(): Boolean {
        layout.searchInput.hideKeyboard()
        return false
    }

    /**
     * Checking adds a store only if it is not already selected and is found in the current
     * availableStores; an id missing from the visible list is ignored. Unchecking removes the
     * first selected store with that id.
     */
    override fun onCheckStore(id: String, checked: Boolean) {
        if (checked) {
            if (selectedStores.firstOrNull { it.id == id } == null) {
                val business = availableStores.firstOrNull { it.id == id }
                if (business != null) {
                    selectedStores.add(business)
                }
            }
        } else {
            val business = selectedStores.firstOrNull { it.id == id }
            if (business != null) {
                selectedStores.remove(business)
            }
        }
        updateController()
    }

    companion object {
        val TAG: String = FiltersStoreListFragment::class.java.simpleName

        /**
         * Marks the arguments with "dialog_mode", which makes onCreate track the screen-opened
         * event.
         */
        fun newInstanceAsModal(
            countryCode: String,
            businessIds: List<String>?,
            requestKey: String,
        ): FiltersStoreListFragment {
            return FiltersStoreListFragment().apply {
                arguments = FiltersStoreListFragmentArgs.Builder(countryCode, requestKey)
                    .setSelectedBusinessIds(businessIds?.toTypedArray())
                    .build().toBundle().apply {
                        putBoolean("dialog_mode", true)
                    }
            }
        }

        /**
         * Returns null when the bundle has no "businesses" entry.
         */
        fun getBusinessesFromResult(bundle: Bundle) = bundle.getStringArrayList("businesses")
    }
}
