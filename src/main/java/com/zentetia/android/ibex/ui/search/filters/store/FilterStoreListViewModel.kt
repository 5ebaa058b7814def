/*
 * Loads businesses for the store picker: the recommended ones once at creation, and search results
 * on demand, each published as LiveData from background work. Only the latest search counts,
 * because a new call cancels the previous job, and a failed request publishes an empty list.
 */
package com.zentetia.android.ibex.ui.search.filters.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zentetia.android.ibex.model.toV4
import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.network.v2.V2NetworkRequest
import com.zentetia.android.ibex.network.v2.getV2BusinessList

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class FilterStoreListViewModel(private val v2NetworkRequest: V2NetworkRequest) : ViewModel() {

    private var searchJob: Job? = null

    private val _businessSearchResult = MutableLiveData<List<Business>>()
    val businessSearchResult: LiveData<List<Business>>
        get() = _businessSearchResult

    private val _recommended = MutableLiveData<List<Business>>()
    val recommended: LiveData<List<Business>>
        get() = _recommended

    init {
        fetchRecommended()
    }

    fun searchBusinesses(filterToken: String?,
                         countryCode: String) {
        searchJob?.run { cancel() }
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            val businesses = fetchBusiness(filterToken, countryCode)
            // Stops a search that was cancelled while waiting for the network from posting stale
            // results.
            ensureActive()
            _businessSearchResult.postValue(businesses)
            searchJob = null
        }
    }

    /**
     * Bridges the callback request to a suspend call that resumes once with either the result
     * converted by toV4 or, on error, an empty list.
     */
    private suspend fun fetchBusiness(
        filterToken: String?,
        countryCode: String
    ) = suspendCoroutine<List<Business>> { continuation ->
        v2NetworkRequest.getV2BusinessList(
            countryCode = countryCode,
            query = filterToken,
            success = { continuation.resume(it.toV4()) },
            error = { continuation.resume(emptyList()) }
        )
    }

    private fun fetchRecommended() {
        v2NetworkRequest.getSubscriptionSuggestions { _recommended.postValue(it) }
    }
}
