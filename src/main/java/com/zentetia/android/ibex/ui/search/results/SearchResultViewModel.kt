/*
 * Holds the state of a search results screen, runs catalog, store, offer and optional business
 * lookups in parallel, and publishes what it gets through LiveData. Each callback-based network
 * call is wrapped as a suspend function with suspendCoroutine, so runSearch can await them
 * together. Fetching offers also stores paging state (hasMoreOffersToLoad, offerOffset).
 * loadMoreOffers reads that state later, and reorderOffers resets the offer list to the first page
 * under a new sort order. loadMoreOffers should follow runSearch or reorderOffers, because before
 * any offer fetch has succeeded offerOffset is null.
 */
package com.zentetia.android.ibex.ui.search.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zentetia.android.ibex.model.AdvancedSearch
import com.zentetia.android.ibex.model.toV4
import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.network.models.Offer
import com.zentetia.android.ibex.network.models.OfferSearchSortOrder
import com.zentetia.android.ibex.network.retrofit.APIService
import com.zentetia.android.ibex.network.retrofit.OffersAPI
import com.zentetia.android.ibex.network.v2.V2NetworkRequest
import com.zentetia.android.ibex.network.v2.getCatalogList
import com.zentetia.android.ibex.network.v2.getStoreList
import com.zentetia.android.ibex.network.v2.getV2BusinessList
import com.zentetia.android.ibex.utils.getLocation
import com.norvera.android.sdk.model.Catalog
import com.norvera.android.sdk.model.Dealer
import com.norvera.android.sdk.model.Store

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class SearchResultViewModel(private val v2NetworkRequest: V2NetworkRequest, val apiService: APIService) : ViewModel() {
    private val _results = MutableLiveData<SearchResult>()
    private val _moreOffers = MutableLiveData<List<Offer>>()
    private val _reorderedOffers = MutableLiveData<List<Offer>>()
    /**
     * Set from the page info of the most recent successful offer fetch and cleared by
     * reorderOffers. It is a plain field rather than LiveData, so callers must read it themselves.
     */
    var hasMoreOffersToLoad = false

    /**
     * The last cursor used on offers API request
     */
    private var offerOffset: String? = null
    val results: LiveData<SearchResult> = _results
    val moreOffers: LiveData<List<Offer>> = _moreOffers
    val reorderedOffers: LiveData<List<Offer>> = _reorderedOffers
    /**
     * Becomes true once any result, Error included, has been posted. Because postValue is
     * asynchronous, this can still be false for a moment after the search coroutine has finished.
     */
    val hasSearchResults: Boolean get() = _results.value != null

    /**
     * Search for brochures, stores and offers on the results page,
     * and optionally for a business matching the search term.
     */
    fun runSearch(
        advancedSearch: AdvancedSearch,
        offerSearchSortOrder: OfferSearchSortOrder,
        currentFavorites: List<Business>?,
        checkForBusinessPrompt: Boolean
    ) {
        // supervisorScope keeps one failing child from cancelling the others, and each await below
        // catches its own exception.
        viewModelScope.launch(Dispatchers.IO) {
            // Launch all search calls as separate async functions and wait for them to finish
            supervisorScope {
                // When checkForBusinessPrompt is false this stays null, so businessData below is
                // null without any request being made.
                val businessDeferred =
                    if (checkForBusinessPrompt) async {
                        fetchBusiness(
                            advancedSearch.term,
                            advancedSearch.location.countryCode
                        )
                    } else null
                val catalogsDeferred = async { fetchCatalogs(advancedSearch) }
                val storesDeferred = async { fetchStores(advancedSearch) }
                val offersDeferred = async { fetchOffers(advancedSearch, null, offerSearchSortOrder) }

                // This is null either when the fetch throws or when fetchCatalogs resumes with
                // null from its error callback.
                val catalogs = try {
                    catalogsDeferred.await()
                } catch (e: Exception) {
                    null
                }

                val stores = try {
                    storesDeferred.await()
                } catch (e: Exception) {
                    null
                }

                val offers = try {
                    offersDeferred.await()
                } catch (e: Exception) {
                    null
                }

                // A failed business lookup only removes the prompt and never counts toward the
                // Error case.
                val businessData = try {
                    businessDeferred?.await()
                } catch (e: Exception) {
                    null
                }

                // Only set results to error if all search parts fail
                if (catalogs == null && stores == null && offers == null) {
                    _results.postValue(SearchResult.Error)
                } else {
                    _results.postValue(
                        (SearchResult.Success(
                            catalogs ?: emptyList(),
                            stores ?: emptyList(),
                            offers ?: emptyList(),
                            getBusinessData(businessData, currentFavorites)
                        ))
                    )
                }
            }
        }
    }

    /**
     * Looks only at the first business returned. It returns that business only if no favorite has
     * the same id. For example, a first id of 7 with a favorite of id 7 gives null, and null
     * favorites returns the business.
     */
    private fun getBusinessData(
        businessData: List<Business>?,
        currentFavorites: List<Business>?
    ): Business? {
        // The return inside apply is a non-local return from getBusinessData, which the inline
        // apply allows.
        businessData?.firstOrNull()?.apply {
            val currentFavorite = currentFavorites?.find { this.id == it.id }
            if (currentFavorite == null) {
                return this
            }
        }
        return null
    }

    // region Offers pagination
    fun loadMoreOffers(
        advancedSearch: AdvancedSearch,
        offerSearchSortOrder: OfferSearchSortOrder
    ) {
        // Pages from the cursor saved by the last successful fetch, which this fetch then
        // replaces. A failure posts an empty list and leaves the cursor and the flag unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            _moreOffers.postValue(
                fetchOffers(
                    advancedSearch,
                    offerOffset,
                    offerSearchSortOrder
                ) ?: emptyList()
            )
        }
    }

    fun reorderOffers(
        advancedSearch: AdvancedSearch,
        offerSearchSortOrder: OfferSearchSortOrder
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Cleared before fetching so that paging stops until new page info arrives. If the
            // fetch fails, it stays false.
            hasMoreOffersToLoad = false
            _reorderedOffers.postValue(
                fetchOffers(
                    advancedSearch,
                    null,
                    offerSearchSortOrder
                ) ?: emptyList()
            )
        }
    }
    // endregion

    // region API Requests
    private suspend fun fetchBusiness(term: String?, countryCode: String): List<Business> =
        suspendCoroutine { continuation ->
            v2NetworkRequest.getV2BusinessList(countryCode, term,
                { list: List<Dealer> ->
                    val filteredList = list.filter { dealer -> (dealer.name.lowercase() == term?.lowercase()) }
                    // Keeps only dealers whose name equals the term, ignoring case, so a null term
                    // matches none of them. The error callback below resumes with an empty list,
                    // so this function reports no failure.
                    continuation.resume(filteredList.toV4())

                },
                {
                    continuation.resume(emptyList())
                })
        }

    /**
     * When business ids are given, this resumes at once with an empty list, not null, which
     * runSearch treats as success. Null means the error callback fired.
     */
    private suspend fun fetchCatalogs(search: AdvancedSearch) =
        suspendCoroutine<List<Catalog>?> { continuation ->
            if (offersOnly(search))
                continuation.resume(emptyList())
            else
                v2NetworkRequest.getCatalogList(search.term, search.location.getLocation(),
                    {
                        // The first lambda resumes with null, and the trailing lambda passes on
                        // the received list.
                        continuation.resume(null)
                    }) {
                    continuation.resume(it)
                }
        }

    /**
     * Behaves like fetchCatalogs: an empty list for offers-only searches, null from the first
     * lambda, and the list otherwise.
     */
    private suspend fun fetchStores(search: AdvancedSearch) =
        suspendCoroutine<List<Store>?> { continuation ->
            if (offersOnly(search))
                continuation.resume(emptyList())
            else
                v2NetworkRequest.getStoreList(search.term, search.location.getLocation(),
                    {
                        continuation.resume(null)
                    }) {
                    continuation.resume(it)
                }
        }

    /**
     * @param offset last cursor from previous request answer
     */
    private suspend fun fetchOffers(
        search: AdvancedSearch,
        offset: String?,
        offerSearchSortOrder: OfferSearchSortOrder
    ) =
        suspendCoroutine<List<Offer>?> { continuation ->
            viewModelScope.launch {
                // Runs in a new viewModelScope coroutine, and the caller stays suspended until one
                // of the two callbacks resumes it. The success callback updates the paging state
                // before resuming, so the caller sees the new cursor.
                OffersAPI.getOffers(apiService, search, offset, sortOrder = listOf(offerSearchSortOrder),
                    listener = { offersAnswer ->
                        hasMoreOffersToLoad = offersAnswer.pageInfo.hasNextPage
                        offerOffset = offersAnswer.pageInfo.lastCursor
                        continuation.resume(offersAnswer.offers)
                    }
                ) {
                    // On failure this resumes with null and leaves the paging state from the
                    // previous success.
                    continuation.resume(null)
                }
            }
        }
    // endregion

    private fun offersOnly(search: AdvancedSearch) = search.businessIds?.isNotEmpty() == true

}
