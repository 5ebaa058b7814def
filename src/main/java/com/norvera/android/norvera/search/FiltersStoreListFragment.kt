/*
 * Lets the user search a country's stores and tick which ones to filter by, then writes the chosen
 * stores back to the activity-scoped SearchViewModel. Typed text is debounced through a
 * main-looper Handler before refreshList starts a business-list request. A non-empty result
 * replaces availableStores, and the controller is redrawn from availableStores and selectedStores.
 * onCreate must run before onViewCreated, because it builds the controller and seeds
 * selectedStores from the view model. The toolbar menu's click applies the selection and closes
 * the fragment.
 */
package com.norvera.android.norvera.search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.garneLor.garneLor.R
import com.norvera.android.sdk.model.Dealer
import com.norvera.android.sdk.network.NorveRaError
import com.norvera.android.sdk.requests.LoaderRequest
import com.norvera.android.sdk.requests.impl.DealerListRequest
import com.norvera.android.norvera.databinding.StoreListFilterLayoutBinding
import com.norvera.android.norvera.fragment.HelperDialogFragment
import com.norvera.android.norvera.fragment.helper.OnBackPressed
import com.norvera.android.norvera.model.Mapping
import com.norvera.android.norvera.network.requests.v2.getV2BusinessList
import com.norvera.android.norvera.tracking.SgnEventFactory
import com.norvera.android.utils.KeyboardUtils

class FiltersStoreListFragment : HelperDialogFragment(), OnBackPressed, FilterStoreListCallback {

    companion object {
        val TAG = FiltersStoreListFragment::class.java.simpleName
        /**
         * Tracks the screen-opened event as soon as an instance is built, and puts "dialog_mode"
         * true beside countryCode in the arguments; onCreate reads the flag back with a default of
         * false.
         */
        fun newInstanceAsModal(countryCode: String): FiltersStoreListFragment {
            SgnEventFactory.analyticsEventScreenOpened("business-filter").track()
            return FiltersStoreListFragment().apply {
                arguments = FiltersStoreListFragmentArgs.Builder(countryCode)
                    .build()
                    .toBundle()
                    .apply { putBoolean("dialog_mode", true) }
            }
        }
    }

    private lateinit var layout: StoreListFilterLayoutBinding
    private lateinit var controller: FilterStoreListController
    /**
     * Only the latest request is kept, so cancelRequest can stop it before a new search or on
     * pause.
     */
    private var request: DealerListRequest? = null
    private var countryCode: String = "DK"
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Pending debounced search, kept so the next keystroke or onPause can remove it from the
     * handler.
     */
    internal var runnable: Runnable? = null

    private val selectedStores = ArrayList<Dealer>()
    private val availableStores = ArrayList<Dealer>()

    private val searchViewModel: SearchViewModel by activityViewModels()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, countryCode stays "DK" and setPartOfADialog is never called.
        arguments?.let {
            val args = FiltersStoreListFragmentArgs.fromBundle(it)
            countryCode = args.countryCode
            setPartOfADialog(it.getBoolean("dialog_mode", false))
        }

        this.controller = FilterStoreListController(requireContext(), this)

        // Stored selections are mapped to the legacy Dealer type; a null or empty list adds
        // nothing.
        searchViewModel.selectedStores.value?.let {
            if (it.isNotEmpty()) {
                selectedStores.addAll(Mapping.toLegacy(it))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layout = StoreListFilterLayoutBinding.inflate(inflater, container, false)
        setupToolbarWithCloseButton(layout.root, getString(R.string.stores))
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The controller is attached before updateController so the seeded selection shows at
        // once, while availableStores is still empty.
        layout.storeList.setController(controller)
        setupInputView()
        KeyboardUtils.show(layout.searchInput)
        updateController()
    }

    private fun setupInputView() {
        // Debounce typing so the store list is only refreshed once input pauses
        layout.searchInput.editText?.doAfterTextChanged {
            // Typing "a" then "b" within 250 ms: the "a" task is removed, so only
            // refreshList("ab") runs, 250 ms after the last key. An empty query cancels the
            // pending task and posts nothing, so the last results stay on screen.
            runnable?.let { handler.removeCallbacks(it) }
            val query = it.toString()
            if (query.isNotEmpty()) {
                val r = Runnable {
                    refreshList(query)
                }
                this.runnable = r
                handler.postDelayed(r, 250)
            }
        }

        // The search key runs the query at once, skipping the delay, and returns true to consume
        // the action; other actions return false.
        layout.searchInput.editText?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = layout.searchInput.editText?.text.toString()
                if (query.isNotEmpty()) {
                    refreshList(query)
                    KeyboardUtils.hide(this)
                    layout.searchInput.clearFocus()
                }
                true
            } else {
                false
            }
        }

        layout.searchInput.requestFocus()
    }

    override fun closeFragment() {
        KeyboardUtils.hide(layout.searchInput)
        super.closeFragment()
    }

    /**
     * Replaces the base toolbar menu with the filters menu; a click on any item applies the
     * filters.
     */
    override fun setupToolbarWithCloseButton(view: View, title: String) {
        super.setupToolbarWithCloseButton(view, title)
        view.findViewById<Toolbar>(R.id.toolbar)?.let {
            it.menu.clear()
            it.inflateMenu(R.menu.filters_menu)
            it.setOnMenuItemClickListener {
                applyFilters()
            }
        }
    }

    private fun applyFilters(): Boolean {
        // Converts back to the V4 model the view model holds, the reverse of the mapping in
        // onCreate.
        searchViewModel.selectedStores.value = Mapping.toV4(selectedStores)
        closeFragment()
        return true
    }

    internal fun refreshList(query: String) {
        cancelRequest()
        // The new request is registered through addRequest.
        request = getV2BusinessList(countryCode, query, object : LoaderRequest.Listener<List<Dealer>> {
            override fun onRequestComplete(result: List<Dealer>?, errors: MutableList<NorveRaError>?) {
                // A null or empty result leaves the previous list untouched. Posting to the
                // main-looper handler keeps list changes and controller updates on the main
                // thread, whatever thread delivers the callback.
                if (result != null && result.isNotEmpty()) {
                    handler.post {
                        availableStores.clear()
                        availableStores.addAll(result)
                        updateController()
                    }
                }
            }

            // Intermediate results are ignored; only the completed list is shown.
            override fun onRequestIntermediate(result: List<Dealer>?, errors: MutableList<NorveRaError>?) = Unit
        }).also { addRequest(it) }
    }

    private fun cancelRequest() {
        request?.cancel()
    }

    internal fun updateController() {
        controller.setData(availableStores, selectedStores)
    }

    override fun onPause() {
        super.onPause()
        // Stops an in-flight search and any pending debounced one while the fragment is paused.
        cancelRequest()
        runnable?.let { handler.removeCallbacks(it) }
    }

    override fun onBackPressed(): Boolean {
        KeyboardUtils.hide(this)
        // Returns false so default back handling still runs after the keyboard is hidden.
        return false
    }

    override fun onCheckStore(id: String, checked: Boolean) {
        // Checking id "7" adds that dealer only if no selected dealer has id "7" and
        // availableStores contains it, so duplicates never enter. Unchecking removes the first
        // selected dealer with that id.
        if (checked) {
            if (selectedStores.none { it.id == id }) {
                availableStores.firstOrNull { it.id == id }?.let {
                    selectedStores.add(it)
                }
            }
        } else {
            selectedStores.firstOrNull { it.id == id }?.let { selectedStores.remove(it) }
        }
        updateController()
    }
}
