/*
 * Performs saved-search create, update, delete and refresh calls against the server through
 * OfferAgentApi, and mirrors the results into offerAgentDao, whose live table is decoded into
 * OfferAgent objects, converted to SavedSearch items and sorted by lowercased query term for
 * observers. Each write path calls the server first and touches the local table only if
 * isSamePerson(initialPersonId) still holds when the result arrives, so a reply that arrives after
 * the person has changed is dropped. Update and delete wrap the callback API in suspend functions,
 * while refresh and create stay callback-based inside the caller's scope.
 */
package com.zentetia.android.ibex.person

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zentetia.android.ibex.SingleLiveEvent
import com.zentetia.android.ibex.database.search.OfferAgentDao
import com.zentetia.android.ibex.database.search.OfferAgentEntry
import com.zentetia.android.ibex.model.AdvancedSearch
import com.zentetia.android.ibex.model.Notifications
import com.zentetia.android.ibex.model.SavedSearch
import com.zentetia.android.ibex.network.APIRequestStatus
import com.zentetia.android.ibex.network.decodeFromJson
import com.zentetia.android.ibex.network.models.OfferAgent
import com.zentetia.android.ibex.network.models.toSavedSearch
import com.zentetia.android.ibex.network.retrofit.APIService
import com.zentetia.android.ibex.network.retrofit.OfferAgentApi
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Creates, updates, deletes and refreshes saved searches on the server and keeps the local
 * copies in [offerAgentDao] in sync, as long as the person passed in is still the current one.
 */
class PersonMgrSavedSearchHelper(
    val offerAgentDao: OfferAgentDao,
    private val apiService: APIService,
) {

    // live list from Db
    private var offerAgentsList = offerAgentDao.getAll()

    // live sorted list of saved searches
    val savedSearchesList: LiveData<List<SavedSearch>> =
        offerAgentsList.map { agentsList ->
            agentsList
                .mapNotNull { decodeFromJson(OfferAgent::class.java, it)?.toSavedSearch() }
                .sortedBy { it.query.term.lowercase(Locale.ROOT) }
        }

    /**
     * Posted only through postSavedSearchRequestStatus, so observers see update progress only for
     * calls made with postStatus true.
     */
    private val _updateSavedSearchRequestStatus = SingleLiveEvent<APIRequestStatus>()
    val updateRequestStatus: LiveData<APIRequestStatus> get() = _updateSavedSearchRequestStatus

    fun refreshSavedSearchesFromServer(
        scope: CoroutineScope,
        initialPersonId: String,
        hasAValidUser: Boolean,
        isSamePerson: (String) -> Boolean,
        log: (String) -> Unit,
    ) {
        // The fetch runs on the caller's scope, so cancelling that scope before the reply arrives
        // also stops the cache write.
        scope.launch(Dispatchers.IO) {
            OfferAgentApi.getMyOfferAgents(apiService, { offerAgents ->
                if (isSamePerson(initialPersonId)) {
                    scope.launch(Dispatchers.IO) {
                        // updateData receives the full server list, so the local table follows the
                        // server's set rather than merging one agent at a time.
                        offerAgentDao.updateData(offerAgents.map { OfferAgentEntry(it) })
                    }
                }
            }) {
                log("Unable to get saved searches from server")
                // On failure the cached list is wiped when hasAValidUser is false or the person has
                // changed; otherwise the local copy is kept as it is.
                if (!hasAValidUser || !isSamePerson(initialPersonId)) {
                    scope.launch(Dispatchers.IO) {
                        offerAgentDao.deleteAll()
                    }
                }
            }
        }
    }

    /**
     * Posts InProgress and then the final status, so an observer of updateRequestStatus sees two
     * events per call when postStatus is true. With postStatus false nothing is posted, but a
     * successful result is still stored.
     */
    suspend fun updateSearch(
        search: SavedSearch,
        postStatus: Boolean,
        initialPersonId: String,
        isSamePerson: (String) -> Boolean,
    ) {
        withContext(Dispatchers.IO) {
            postSavedSearchRequestStatus(APIRequestStatus.InProgress, postStatus)
            val result = updateAgent(search)
            postSavedSearchRequestStatus(result, postStatus)
            if (result is APIRequestStatus.Success<*> && isSamePerson(initialPersonId)) {
                // Success carries the OfferAgent returned by the server, and that is the object
                // stored, not the search that was sent.
                offerAgentDao.insert(OfferAgentEntry(result.result as OfferAgent))
            }
        }
    }

    private fun postSavedSearchRequestStatus(status: APIRequestStatus, postStatus: Boolean) {
        if (postStatus) {
            _updateSavedSearchRequestStatus.postValue(status)
        }
    }

    /**
     * suspendCoroutine suspends the caller until one of the two callbacks resumes it. The request
     * runs in a new CoroutineScope, so it is not a child of the caller's job.
     */
    private suspend fun updateAgent(search: SavedSearch): APIRequestStatus = suspendCoroutine { continuation ->
        CoroutineScope(Dispatchers.IO).launch {
            OfferAgentApi.updateOfferAgent(apiService, search, { offerAgent ->
                continuation.resume(APIRequestStatus.Success(offerAgent))
            }) {
                continuation.resume(APIRequestStatus.Failure)
            }
        }
    }

    suspend fun deleteSearch(
        searchId: String,
        initialPersonId: String,
        isSamePerson: (String) -> Boolean,
    ) {
        withContext(Dispatchers.IO) {
            val result = deleteAgent(searchId)
            // Failure leaves the local row in place, so the list still shows the search the server
            // did not delete.
            if (result is APIRequestStatus.Success<*> && isSamePerson(initialPersonId)) {
                offerAgentDao.deleteAgent(searchId)
            }
        }
    }

    private suspend fun deleteAgent(id: String): APIRequestStatus = suspendCoroutine { continuation ->
        CoroutineScope(Dispatchers.IO).launch {
            OfferAgentApi.deleteOfferAgent(apiService, id, {
                // Deletion returns no payload, so Success wraps null and only its type is checked.
                continuation.resume(APIRequestStatus.Success(null))
            }) {
                continuation.resume(APIRequestStatus.Failure)
            }
        }
    }

    fun createAgent(
        scope: CoroutineScope,
        search: AdvancedSearch,
        notifications: Notifications,
        initialPersonId: String,
        isSamePerson: (String) -> Boolean,
        log: (String) -> Unit,
    ) {
        // Unlike refresh, the request runs on the scope's own dispatcher, and only the cache write
        // is moved to IO.
        scope.launch {
            OfferAgentApi.createOfferAgent(apiService, search, notifications, { offerAgent ->
                if (isSamePerson(initialPersonId)) {
                    scope.launch(Dispatchers.IO) { offerAgentDao.insert(OfferAgentEntry(offerAgent!!)) }
                }
            }) {
                log("Unable to create Offer agent")
            }
        }
    }

    /**
     * Clears only the local table and makes no server call, so the server-side searches remain.
     */
    suspend fun clearSavedSearches() {
        withContext(Dispatchers.IO) {
            offerAgentDao.deleteAll()
        }
    }
}
