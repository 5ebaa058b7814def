/*
 * Shows saved searches and search history from the activity-scoped SearchViewModel and turns each
 * list callback into a view-model call. LiveData observers copy each emitted list into the local
 * saved/history lists and push both to the controller. onResume and the permission result also
 * push them again. Alert toggles first check notification permission. Without permission, the
 * fragment either requests it or offers a dialog that opens the system settings. Pausing goes
 * through PauseAlertDialog, whose choice comes back as a fragment result under
 * pauseAlertRequestKey and becomes a pause-until date.
 */
package com.zentetia.android.ibex.search

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.SearchListFragmentBinding
import com.zentetia.android.ibex.model.SavedSearch
import com.zentetia.android.ibex.model.SavedSearchNotificationStatus
import com.zentetia.android.ibex.ui.search.SearchViewModel
import com.zentetia.android.ibex.utils.dataAreTooOld
import com.zentetia.android.ibex.utils.notificationPermissionContract
import com.zentetia.android.ibex.utils.hasNotificationPermissions
import com.zentetia.android.ibex.utils.launchNotificationPermissionRequest
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class SearchListFragment : Hilt_SearchListFragment(),
                           SearchListCallback,
                           FragmentResultListener {

    companion object {
        private val TAG = SearchListFragment::class.java.simpleName
    }

    private lateinit var controller: SearchListController
    private val searchViewModel by activityViewModels<SearchViewModel>()
    /**
     * Set each time saved searches arrive and passed to dataAreTooOld in onResume; 0 means no
     * fetch has completed yet.
     */
    private var lastFetchedTime: Long = 0L
    private lateinit var layout: SearchListFragmentBinding
    /**
     * Local copies the controller renders; every id lookup below searches only this list, so an id
     * not yet emitted is silently ignored.
     */
    private val saved = arrayListOf<SavedSearch>()
    private val history = arrayListOf<String>()
    /**
     * The same key is used to register the result listener and to create PauseAlertDialog, so both
     * must stay equal for pause choices to arrive.
     */
    private var pauseAlertRequestKey = "pause_alerts_for_list_fragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        controller = SearchListController(requireContext(), this)

        searchViewModel.apply {

            // Registered before onCreateView, but LiveData only delivers once the owner is
            // STARTED, by which time layout has been inflated.
            savedSearches.observe(this@SearchListFragment) {
                updateData(it, saved)
                // Ends the swipe indicator that setupRefreshLayout left running while the fetch
                // was in flight.
                layout.refreshLayout.isRefreshing = false
                lastFetchedTime = System.currentTimeMillis()
            }

            recentSearches.observe(this@SearchListFragment) {
                updateData(it, history)
            }
        }

        // The listener is tied to this fragment's lifecycle, so results are delivered only while
        // it is started.
        parentFragmentManager.setFragmentResultListener(pauseAlertRequestKey, this, this)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            pauseAlertRequestKey -> {
                val searchId = PauseAlertDialog.getSearchId(result)
                // If the search vanished from the list while the dialog was open, the result is
                // dropped.
                saved.firstOrNull { it.id == searchId }?.let { search ->
                    val selectedPauseOption = PauseAlertDialog.getPauseOptionFromResult(result)
                    // Day and Week add calendar days, Month adds a calendar month; from the 31st
                    // into a shorter month, Calendar clamps to that month's last day.
                    val pauseUntilDate = when (selectedPauseOption) {
                        PauseOption.Day   -> Calendar.getInstance().apply { add(Calendar.DATE, 1) }.time
                        PauseOption.Week  -> Calendar.getInstance().apply { add(Calendar.DATE, 7) }.time
                        PauseOption.Month -> Calendar.getInstance().apply { add(Calendar.MONTH, 1) }.time
                        PauseOption.Cancel -> null
                    }
                    // Cancel yields null, so the search keeps its current status.
                    if (pauseUntilDate != null) {
                        searchViewModel.updateSearchNotificationStatus(
                                search,
                                SavedSearchNotificationStatus.Paused,
                                pauseUntilDate
                                                                      )
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Stored in a field because the LiveData observers and the refresh listener reach the
        // views through it.
        layout = SearchListFragmentBinding.inflate(inflater, container, false)
        layout.viewModel = searchViewModel
        layout.lifecycleOwner = viewLifecycleOwner

        layout.searchList.setController(controller)
        setupRefreshLayout()

        return layout.root
    }

    private fun setupRefreshLayout() {
        layout.refreshLayout.apply {
            setOnRefreshListener {
                val hasRefreshed = searchViewModel.refreshSavedSearches()
                // If a refresh didn't actually happen, or there are no saved searches, we turn off the
                // fetching indicator immediately. If not, the swipe refreshing indicator is turned off
                // when the fetch is complete.
                val hasSavedSearchCount = searchViewModel.savedSearches.value?.isNotEmpty() ?: true
                // When the value is still null, the count defaults to true, so the spinner keeps
                // running until the first emission clears it.
                if (!hasRefreshed || !hasSavedSearchCount) isRefreshing = false
            }
            setColorSchemeResources(R.color.primary)
            setDistanceToTriggerSync(400)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetch only when the data is stale, but re-push the current lists on every resume.
        if (dataAreTooOld(lastFetchedTime)) {
            searchViewModel.refreshSavedSearches()
        }
        updateController()
    }

    /**
     * A null emission leaves the local list untouched. Otherwise the list is replaced wholesale,
     * both lists are re-sent and the list scrolls to the top.
     */
    private fun <E> updateData(data: List<E>?, localList: MutableList<E>) {
        data?.let {
            localList.clear()
            localList.addAll(it)
            updateController()
            layout.searchList.scrollToPosition(0)
        }
    }

    private fun updateController() {
        // Always sends both lists together, so updating one still re-renders the other with its
        // last known contents.
        controller.setData(saved, history)
    }

    override fun onSavedClick(id: String) {
        searchViewModel.runSelectedSavedSearch(id)
    }

    override fun onSavedDelete(id: String) {
        searchViewModel.deleteSearch(id)
    }

    override fun onSavedNotificationClick(id: String) {
        // The status toggle only runs when notifications are allowed; otherwise the click only
        // leads to the permission flow.
        if (hasNotificationPermissions(requireContext())) {
            val search = saved.firstOrNull { it.id == id }
            search?.let { safeSearch ->
                when (safeSearch.notificationStatus) {
                    SavedSearchNotificationStatus.Disabled -> {
                        searchViewModel.updateSearchNotificationStatus(
                                safeSearch,
                                SavedSearchNotificationStatus.Enabled
                                                                      )
                    }
                    SavedSearchNotificationStatus.Enabled  -> {
                        searchViewModel.updateSearchNotificationStatus(
                                safeSearch,
                                SavedSearchNotificationStatus.Disabled
                                                                      )
                    }
                    // Paused needs confirmation before resuming; the neutral button just closes
                    // the dialog.
                    SavedSearchNotificationStatus.Paused   -> {
                        val resumeAlertDialog = AlertDialog.Builder(
                                requireContext(),
                                R.style.AlertDialogStyle
                                                                   ).apply {
                            setTitle(getString(R.string.resume_alerts_for_this_search))
                            setPositiveButton(R.string.resume) { _, _ ->
                                searchViewModel.updateSearchNotificationStatus(
                                        safeSearch,
                                        SavedSearchNotificationStatus.Enabled
                                                                              )
                            }
                            setNeutralButton(R.string.cancel, null)
                        }.create()
                        // Blocks outside taps so the dialog only closes through its buttons or
                        // Back.
                        resumeAlertDialog.setCanceledOnTouchOutside(false)
                        resumeAlertDialog.show()
                    }
                }
            }
        } else {
            // The rationale check is true only after an earlier denial. It is false both before
            // any request and after a permanent denial, and both of those cases get the settings
            // dialog below.
            if (shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)){
                launchNotificationPermissionRequest(notificationPermissionRequest)
            } else {
                val alertDialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
                        .apply {
                            setTitle(getString(R.string.turn_on_notifications))
                            setMessage(getString(R.string.turn_on_notification_message))
                            setCancelable(false)
                            setNegativeButton(R.string.cancel, null)
                            setPositiveButton(R.string.settings) { _, _ ->
                                val intent = Intent()
                                when {
                                    // On O and later the platform's notification-settings action
                                    // and package extra are used; older releases take the literal
                                    // action with package and uid extras.
                                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                                        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                                    }
                                    else -> {
                                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                        intent.putExtra("app_package", context.packageName)
                                        intent.putExtra("app_uid", context.applicationInfo.uid)
                                    }
                                }
                                context.startActivity(intent)
                            }
                        }.create()
                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.show()
            }
        }
    }

    /**
     * The alert menu opens the pause dialog for Enabled searches, resumes Paused ones without
     * asking, and does nothing for Disabled.
     */
    override fun onAlertMenuClick(id: String) {
        val search = saved.firstOrNull { it.id == id }
        search?.let { safeSearch ->
            when (safeSearch.notificationStatus) {
                SavedSearchNotificationStatus.Enabled -> {
                    val pauseAlertDialog = PauseAlertDialog.newInstance(
                            pauseAlertRequestKey,
                            safeSearch.id
                                                                       )
                    // Shown on the parent manager, which is where onCreate registered the result
                    // listener.
                    pauseAlertDialog.show(parentFragmentManager, null)
                }
                SavedSearchNotificationStatus.Paused  -> {
                    searchViewModel.updateSearchNotificationStatus(
                            safeSearch,
                            SavedSearchNotificationStatus.Enabled
                                                                  )
                }
                else                                  -> {}
            }
        }
    }

    override fun onHistoryClick(string: String) {
        searchViewModel.runSelectedHistorySearch(string)
    }

    override fun onHistoryDelete(string: String) {
        searchViewModel.deleteHistorySearch(string)
    }

    /**
     * Alerting on a history entry saves it as a search.
     */
    override fun onHistoryNotificationClick(string: String) {
        searchViewModel.saveHistorySearch(string)
    }

    /**
     * Registered in a property initializer so it runs during construction, before the fragment is
     * created, as registerForActivityResult requires.
     */
    private val notificationPermissionRequest: ActivityResultLauncher<String> =
        registerForActivityResult(
            notificationPermissionContract) {
            // Whatever the user chose, the lists are re-pushed so the controller renders the
            // current state.
            updateController()
        }

}
