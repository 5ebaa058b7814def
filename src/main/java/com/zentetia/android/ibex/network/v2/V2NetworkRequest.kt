package com.zentetia.android.ibex.network.v2

import android.util.Log
import com.zentetia.android.ibex.model.toV4
import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.network.models.DataListener
import com.zentetia.android.ibex.utils.OrderBy
import com.zentetia.android.ibex.utils.data.Settings
import com.norvera.android.sdk.NorveRa
import com.norvera.android.sdk.api.Endpoints
import com.norvera.android.sdk.model.Catalog
import com.norvera.android.sdk.model.Dealer
import com.norvera.android.sdk.model.Offer
import com.norvera.android.sdk.model.Store
import com.norvera.android.sdk.network.NorveRaError
import com.norvera.android.sdk.network.impl.JsonArrayRequest
import com.norvera.android.sdk.network.impl.JsonObjectRequest
import com.norvera.android.sdk.requests.LoaderRequest
import com.norvera.android.sdk.requests.impl.CatalogListRequest
import com.norvera.android.sdk.requests.impl.CatalogRequest
import com.norvera.android.sdk.requests.impl.DealerListRequest
import com.norvera.android.sdk.requests.impl.OfferListRequest
import com.norvera.android.sdk.requests.impl.OfferRequest
import com.norvera.android.sdk.requests.impl.StoreListRequest

/**
 * Class for making requests to Norvera API v2
 *
 * @param [sdk] Instance of v2 sdk.
 */
class V2NetworkRequest(val sdk: NorveRa) {

    /**
     * Function to fetch a list of offer objects for a given offer id using Norvera API v2
     * @param [offerId] Id of referenced offer.
     * @param [success] Runs on success.
     * @param [noResult] Runs on failure.
     */
    fun getSuggestedDealsForId(offerId: String, success: (List<Offer>) -> Unit, noResult: () -> Unit) {
        val request = OfferListRequest("/v2/offers/suggest", object : V2LoaderRequestListenerImpl<List<Offer>>() {
            public override fun v2Response(offers: List<Offer>?, errors: List<NorveRaError>?) {
                // An empty list is handled the same as no list. success therefore always receives
                // at least one offer, and noResult covers both errors and empty results.
                if (offers != null && offers.isNotEmpty()) {
                    success(offers)
                } else {
                    if (errors != null && errors.isNotEmpty()) {
                        Log.e("suggestedDealsRequest", errors.toString())
                    }
                    noResult()
                }
            }
        })

        // All parameters are set before sdk.add, so the queued request carries them.
        request.parameters.put("offer_id", offerId)
        request.setExcludeRadius(true)
        sdk.add(request)
    }

    /**
     * Function to fetch an offer object for a given id using Norvera API v2
     * @param [offerId] Id of referenced offer.
     * @param [success] Runs on success.
     * @param [error] Runs on failure.
     */
    fun getOfferFromId(offerId: String, success: (Offer) -> Unit, error: () -> Unit) {
        val request = OfferRequest(offerId, object : V2LoaderRequestListenerImpl<Offer>() {
            public override fun v2Response(offer: Offer?, errors: List<NorveRaError>?) {
                if (offer != null) {
                    success(offer)
                } else {
                    // Here the error callback runs before the errors are logged, while the other
                    // methods log first.
                    error()
                    if (errors != null && errors.isNotEmpty()) {
                        Log.e("offerRequest", errors.toString())
                    }
                }
            }
        })
        sdk.add(request)
    }

    /**
     * Function to fetch an offer object for a given id using a network request.
     * @param [offerId] Id of referenced offer.
     * @param [success] Runs on success.
     */
    fun hotspotRequest(offerId: String, success: (Offer) -> Unit) {
        // The raw JSON request ignores the error argument. success runs only when a body was
        // returned and parsed into an Offer.
        val request = JsonObjectRequest(Endpoints.offerId(offerId)) { `object`, _ ->
            `object`?.let { json ->
                val offer = Offer.fromJSON(json)
                success(offer)
            }
        }
        sdk.add(request)
    }

    /**
     * Function to fetch a list of offer objects sorted by popularity using Norvera API v2
     * @param [error] Runs on failure.
     * @param [success] Runs on success.
     */
    fun getPopularDealList(error: () -> Unit, success: (List<Offer>) -> Unit) {
        val request = OfferListRequest(object : DataListener<List<Offer>>(){
            override fun v2Response(list: List<Offer>?, errors: List<NorveRaError>?) {
                // Unlike the other list fetches, an empty list still goes to success. Only a null
                // list takes the error branch.
                if (list != null) {
                    success(list)
                } else {
                    if (errors != null) {
                        Log.e("popularDealsRequest", errors.toString())
                    }
                    error()
                }
            }
        })
        // Results are ordered by the shared popularity parameter. Ignoring the cache asks for a
        // fresh list on each call.
        request.setOrderBy(OrderBy.getPopularOffersOrderParameter())
        request.setIgnoreCache(true)
        sdk.add(request)
    }

    /**
     * Function to fetch the shoppinglist offers for a user using Norvera API v2
     * @param [offerIds] List of offer ids.
     * @param [success] Runs on success.
     * @param [error] Runs on failure, with a flag telling whether the error code was 10200.
     */
    fun fetchShoppinglistOffers(offerIds: List<String>, success: (List<Offer>) -> Unit, error: (Boolean) -> Unit) {

        // The request is built and configured inside the add call. The ids are turned into a set
        // first, so duplicates are sent once under "offer_ids".
        sdk.add(JsonArrayRequest("/v2/shoppinglists/offers") { `object`, errors ->
            when {
                `object` != null -> {
                    val list = Offer.fromJSON(`object`)
                    success(list)
                }
                else -> {
                    // Only error code 10200 sets the flag to true. Any other code, or a null error
                    // object, passes false, so callers should treat true as the offline case.
                    val isOffline = errors?.code == 10200
                    error(isOffline)
                }
            }
        }
                .apply { setIds("offer_ids", offerIds.toSet()) })
    }

    /**
     * Function to fetch a catalog object for a given catalog id using Norvera API v2
     * @param [publicationId] Id of referenced catalog.
     * @param [success] Runs on success.
     * @param [error] Runs on failure.
     */
    fun getCatalogFromId(publicationId: String, success: (Catalog) -> Unit, error: () -> Unit) {
        val request = CatalogRequest(publicationId, object : V2LoaderRequestListenerImpl<Catalog>() {
            public override fun v2Response(catalog: Catalog?, errors: List<NorveRaError>?) {
                if (catalog != null) {
                    success(catalog)
                } else {
                    if (errors != null && errors.isNotEmpty()) {
                        Log.e("catalogRequest", errors.toString())
                    }
                    error()
                }
            }
        })
        sdk.add(request)
    }

    /**
     * Function to fetch a list of stores objects for a given offer id using Norvera API v2
     * @param [offerId] Id of referenced offer to get list of stores from.
     * @param [success] Runs on success.
     * @param [noResult] Runs on failure.
     */
    fun getStoreListForOfferId(offerId: String, success: (List<Store>) -> Unit, noResult: () -> Unit) {
        val request = StoreListRequest("/v2/stores", object : V2LoaderRequestListenerImpl<List<Store>>() {
            public override fun v2Response(stores: List<Store>?, errors: List<NorveRaError>?) {
                if (stores != null && stores.isNotEmpty()) {
                    success(stores)
                } else {
                    if (errors != null && errors.isNotEmpty()) {
                        Log.e("storeListRequest", errors.toString())
                    }
                    noResult()
                }
            }
        })
        request.parameters.put("offer_id", offerId)
        request.setExcludeRadius(true)
        request.setIgnoreCache(true)
        // Stores are ordered by distance, so the first entry passed to success is the first in
        // that ordering.
        request.setOrderBy(OrderBy.DISTANCE)
        sdk.add(request)
    }

    /**
     * Function for fetching the list of subscription suggestions.
     * @param [limit] Maximum number of suggestions.
     * @param [success] Runs on success.
     */
    fun getSubscriptionSuggestions(limit : Int = 15, success: (List<Business>) -> Unit) {
        sdk.add(JsonArrayRequest("/v2/dealers/suggest") { `object`, _ ->
            `object`?.let { json ->
                Dealer.fromJSON(json).let { success(it.toV4()) }
            }
        }.apply {
            // limit defaults to 15 when the caller passes none.
            setLimit(limit)
            setIgnoreCache(true)
            setExcludeRadius(true)
        })
    }

    /**
     * Function to fetch a list of business objects matching a search query using Norvera API v2
     * @param [str] Search query.
     * @param [success] Up on success runs with a list of search results.
     * @param [settings] Location specific data.
     */
    fun getDealerSearchResults(str: String, success: (List<Business>) -> Unit, settings: Settings) {
        val request = DealerListRequest(object : LoaderRequest.Listener<List<Dealer>> {
            override fun onRequestComplete(list: List<Dealer>?, errors: List<NorveRaError>?) {
                list?.let { success(it.toV4()) }
            }

            // Intermediate results are dropped. Only the completed list reaches success, after
            // mapping from Dealer to the v4 Business model.
            override fun onRequestIntermediate(list: List<Dealer>?, errors: List<NorveRaError>?) {}
        })
        request.parameters.put("query", str)
        // The search is narrowed to the country code stored in the user's settings.
        request.parameters.put("country_code", settings.getUserCountryCode())

        sdk.add(request)
    }

    /**
     * Function to fetch a list of catalog objects for a given store id using Norvera API v2
     * @param [storeId] Id of referenced store to get list of catalogs from.
     * @param [success] Runs on success.
     * @param [noResult] Runs on failure.
     */
    fun getCatalogListForStoreId(storeId: String, success: (List<Catalog>) -> Unit, noResult: () -> Unit) {
        val request = CatalogListRequest(object : V2LoaderRequestListenerImpl<List<Catalog>>() {
            public override fun v2Response(catalogs: List<Catalog>?, errors: List<NorveRaError>?) {
                if (catalogs != null && catalogs.isNotEmpty()) {
                    success(catalogs)
                } else {
                    if (errors != null && errors.isNotEmpty()) {
                        Log.e("storeCatalogRequest", errors.toString())
                    }
                    noResult()
                }
            }
        })
        request.parameters.put("store_ids", storeId)
        // Only paged and incito publications are requested. Location is not used because the store
        // id already fixes the place.
        request.setPublicationType(arrayOf(Catalog.PublicationType.PAGED.toString(), Catalog.PublicationType.INCITO.toString()))
        request.setUseLocation(false)

        sdk.add(request)
    }

    /**
     * Function to fetch the list of offer objects for a given store id using Norvera API v2
     * @param [storeId] Id of referenced store to get list of offers from.
     * @param [success] Runs on success.
     * @param [noResult] Runs on failure.
     */
    fun getOfferListForStoreId(storeId: String, success: (List<Offer>) -> Unit, noResult: () -> Unit) {
        val request = OfferListRequest(object : V2LoaderRequestListenerImpl<List<Offer>>() {
            public override fun v2Response(offers: List<Offer>?, errors: List<NorveRaError>?) {
                if (offers != null && offers.isNotEmpty()) {
                    success(offers)
                } else {
                    if (errors != null && errors.isNotEmpty()) {
                        Log.e("storeDealsRequest", errors.toString())
                    }
                    noResult()
                }
            }
        })

        request.parameters.put("store_ids", storeId)
        request.setOrderBy(OrderBy.getPopularOffersOrderParameter())
        // Location is turned off because the store id alone selects the offers.
        request.setUseLocation(false)

        sdk.add(request)
    }

    /**
     * Function to fetch a store object for a given id.
     * @param [storeId] Id of the store to get object from.
     * @param [success] Runs on success.
     * @param [noResult] Runs on failure.
     *
     */
    fun getStoreFromId(storeId: String, success: (Store) -> Unit, noResult: () -> Unit) {
        val request = JsonObjectRequest(Endpoints.storeId(storeId)) { `object`, _ ->
            `object`?.let { json ->
                val store = Store.fromJSON(json)
                success(store)
            } ?: noResult()
        }
        request.setUseLocation(false)
        sdk.add(request)
    }
}
