/*
 * Backs the search screen by combining local search history from the query DAO, saved searches and
 * their request status from the person manager, and network typeahead suggestions into LiveData
 * for the UI. Both history and saved lists feed a mediator that reports whether the two are empty
 * together. History writes run on the IO dispatcher, while saved-search changes are handed to the
 * person manager inside viewModelScope. Suggestion fetches are debounced by keeping the latest
 * coroutine in a shared job and cancelling it whenever new input arrives. The remaining setters
 * only post values into event streams that the fragments observe.
 */
package com.zentetia.android.ibex.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentetia.android.ibex.DeepLink
import com.zentetia.android.ibex.SingleLiveEvent
import com.zentetia.android.ibex.database.search.SearchQuery
import com.zentetia.android.ibex.database.search.SearchQueryDao
import com.zentetia.android.ibex.location.AddressRepository
import com.zentetia.android.ibex.location.AppLocationManager
import com.zentetia.android.ibex.model.AdvancedSearch
import com.zentetia.android.ibex.model.Notifications
import com.zentetia.android.ibex.model.SavedSearch
import com.zentetia.android.ibex.model.SavedSearchNotificationStatus
import com.zentetia.android.ibex.network.APIRequestStatus
import com.zentetia.android.ibex.network.retrofit.APIService
import com.zentetia.android.ibex.network.retrofit.TypeaheadSuggestionsAPI
import com.zentetia.android.ibex.person.PersonManager
import com.zentetia.android.ibex.search.NetworkSuggestion
import com.zentetia.android.ibex.utils.formatRadius
import com.zentetia.android.ibex.utils.data.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class SearchViewModel(
    val personManager: PersonManager,
    private val addressRepository: AddressRepository,
    private val searchQueryDao: SearchQueryDao,
    private val settings: Settings,
    private val appLocationManager: AppLocationManager,
    private val apiService: APIService,
) : ViewModel() {

    val recentSearches: LiveData<List<String>> = searchQueryDao.getAll()
    val savedSearches: LiveData<List<SavedSearch>> = personManager.savedSearchesList
    val updateSavedSearchRequestStatus: LiveData<APIRequestStatus> = personManager.updateRequestStatus
    private val _networkSuggestions = MutableLiveData<List<NetworkSuggestion>>()
    val networkSuggestions: LiveData<List<NetworkSuggestion>> = _networkSuggestions

    private val _deepLinkEvent = SingleLiveEvent<DeepLink>()
    val deepLinkEvent: LiveData<DeepLink> = _deepLinkEvent
    private val _searchListsAreEmpty = MediatorLiveData<Boolean>()
    val searchesListsAreEmpty: LiveData<Boolean> = _searchListsAreEmpty
    private val _selectedHistorySearch = SingleLiveEvent<String>()
    val selectedHistorySearch: LiveData<String> = _selectedHistorySearch
    private val _historySearchToBeSaved = SingleLiveEvent<String>()
    val historySearchToBeSaved: LiveData<String> = _historySearchToBeSaved
    private val _selectedSavedSearch = SingleLiveEvent<SavedSearch>()
    val selectedSavedSearch: LiveData<SavedSearch> = _selectedSavedSearch
    private val _openFiltersForSavedSearch = SingleLiveEvent<Boolean>()
    val openFiltersForSavedSearch: LiveData<Boolean> = _openFiltersForSavedSearch
    private val _searchState = MutableLiveData(SearchState.INITIAL)
    val searchState: LiveData<SearchState>  = _searchState
    /**
     * Holds the most recent debounce coroutine so that the next call to fetchSuggestions can
     * cancel it; it is null until the first fetch.
     */
    private var fetchingJob: Job? = null

    init {
        // Both sources call the same recompute, so the flag is rebuilt from the latest value of
        // both lists no matter which one changed.
        _searchListsAreEmpty.addSource(recentSearches) {
            postSearchListAreEmpty()
        }
        _searchListsAreEmpty.addSource(savedSearches) {
            postSearchListAreEmpty()
        }
    }

    private fun postSearchListAreEmpty() {
        // A list that has not loaded yet (null) counts as empty, so recent = [] and saved = null
        // still gives true.
        val areRecentSearchesListEmpty = recentSearches.value?.isEmpty() ?: true
        val areSavedSearchesEmpty = savedSearches.value?.isEmpty() ?: true
        _searchListsAreEmpty.postValue(areRecentSearchesListEmpty && areSavedSearchesEmpty)
    }

    fun openFiltersInSavedSearchResultFragment() {
        _openFiltersForSavedSearch.postValue(true)
    }

    /**
     * This saves the newly performed string to users history
     * @param query query (eg "multi story")
     */
    fun insertSearchIntoHistory(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val existingQuery = searchQueryDao.findQuery(query)

            // A new query starts from the SearchQuery defaults, while a repeated one keeps its row
            // and bumps the count, so an existing count of 2 is written back as 3.
            val newQuery = if (existingQuery == null) SearchQuery(query) else {
                existingQuery.copy(count = existingQuery.count + 1)
            }

            searchQueryDao.insert(newQuery)
        }
    }

    fun deleteHistorySearch(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            searchQueryDao.deleteQuery(query)
        }
    }

    fun saveSearch(
        query: AdvancedSearch,
        notifications: Notifications,
    ) {
        personManager.saveSearch(query, notifications)
    }

    fun updateSearch(query: SavedSearch) {
        viewModelScope.launch {
            personManager.updateSearch(query)
        }
    }

    fun updateSearchViewDate(query: SavedSearch) {
        // The date is set on the caller's object before the coroutine starts, so any holder of
        // this instance sees the new lastViewedAt at once.
        query.lastViewedAt = Date()
        viewModelScope.launch {
            personManager.updateSearch(query, false)
        }
    }

    fun updateSearchNotificationStatus(
        query: SavedSearch,
        newStatus: SavedSearchNotificationStatus,
        date: Date? = null,
    ) {
        // Every status other than Disabled turns push on, and pauseUntil is always overwritten, so
        // leaving date as null clears an earlier pause.
        query.notifications.pushEnabled = when (newStatus) {
            SavedSearchNotificationStatus.Disabled -> false
            else -> true
        }
        query.notifications.pauseUntil = date
        viewModelScope.launch {
            personManager.updateSearch(query, false)
        }
    }

    fun deleteSearch(id: String) {
        viewModelScope.launch {
            personManager.deleteSearch(id)
        }
    }

    fun refreshSavedSearches(): Boolean {
        // The Boolean result tells the caller whether a refresh was started; without a valid user
        // nothing is requested and false is returned.
        val isPersonInSession = personManager.hasAValidUser
        if (isPersonInSession) {
            personManager.refreshSavedSearchesFromServer()
        }
        return isPersonInSession
    }

    fun runSelectedHistorySearch(query: String){
        _selectedHistorySearch.postValue(query)
    }

    fun saveHistorySearch(query: String) {
        _historySearchToBeSaved.postValue(query)
    }

    fun runSelectedSavedSearch(id: String) {
        // The lookup searches only the list already cached in LiveData, so nothing is posted if
        // that list has not loaded or the id is missing.
        val savedSearch = savedSearches.value?.find { it.id == id }
        savedSearch?.let {
            _selectedSavedSearch.postValue(savedSearch)
        }
    }

    fun getFormattedLocationLabel(search: AdvancedSearch, result: (String) -> Unit) {
        viewModelScope.launch {
            val radius = search.location.radius
            // The radius is only shown when it differs from 700 km
            val formattedRadius = if (radius == null || radius != 700_000) {
                formatRadius(radius?.toFloat() ?: 700_000f, "")
            } else ""
            val street = addressRepository.getStreetName(search.location.geohash)
            // The street and radius are joined with a bullet when a radius is shown; otherwise the
            // label is just the street, or an empty string when the street is null.
            result(if (formattedRadius.isNotEmpty()) "$street \u2219 $formattedRadius" else street ?: "")
        }
    }

    // Fetches autocompletion suggestions for the input after a short debounce.
    fun fetchSuggestions(input: String) {
        // Cancelling the pending job means only input that stays unchanged for 250 ms reaches the
        // network, so typing "a" and then "ab" quickly sends only "ab".
        if (fetchingJob?.isActive == true) fetchingJob?.cancel()

        fetchingJob = viewModelScope.launch {
            delay(250)
            fetchNetworkTypeahead(input)
        }
    }

    private suspend fun fetchNetworkTypeahead(string: String) {
        withContext(Dispatchers.IO) {
            // Blank input clears the suggestions without calling the API; postValue is needed in
            // both branches because this block runs on the IO dispatcher.
            if (string.isNotBlank()) {
                TypeaheadSuggestionsAPI.getSearchSuggestion(
                    apiService, string, settings, appLocationManager,
                    listener = { suggestions ->
                        _networkSuggestions.postValue(suggestions.map { NetworkSuggestion(it.title, it.positiveImage, it.negativeImage) })
                    },
                    errorListener = null,
                )
            } else {
                _networkSuggestions.postValue(listOf())
            }
        }
    }

    fun setDeepLinkEvent(event: DeepLink) {
        _deepLinkEvent.postValue(event)
    }

    fun updateSearchState(state: SearchState) {
        // postValue makes this safe to call from any thread, but if several states are posted
        // before the main thread runs, observers see only the last one.
        _searchState.postValue(state)
    }
}
