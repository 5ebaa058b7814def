/*
 * Builds search and lookup requests for dealers, catalogs and stores by filling each request's
 * parameter map and options before returning it unsent. The catalog and store builders share two
 * private helpers, one for the free-text query and one that sends an explicit location instead of
 * the request's own location handling.
 */
package com.norvera.android.norvera.network.requests.v2

import com.norvera.android.sdk.SgnLocation
import com.norvera.android.sdk.model.Catalog
import com.norvera.android.sdk.model.Dealer
import com.norvera.android.sdk.model.Store
import com.norvera.android.sdk.network.Request
import com.norvera.android.sdk.requests.LoaderRequest
import com.norvera.android.sdk.requests.impl.CatalogListRequest
import com.norvera.android.sdk.requests.impl.DealerListRequest
import com.norvera.android.sdk.requests.impl.StoreListRequest
import com.norvera.android.norvera.App

/**
 * The country code is always sent, while the query is added only when it is non-null, so a null
 * query searches by country alone; caching is bypassed.
 */
internal fun getV2BusinessList(countryCode: String, query: String?, listener: LoaderRequest.Listener<List<Dealer?>?>): DealerListRequest {
    val request = DealerListRequest("/v2/dealers/search", listener)
    request.parameters["country_code"] = countryCode
    if (query != null) {
        request.parameters["query"] = query
    }
    request.setIgnoreCache(true)
    return request
}

internal fun getV2BusinessListFromIds(ids: List<String>, listener: LoaderRequest.Listener<List<Dealer?>?>): DealerListRequest {
    val request = DealerListRequest(listener)
    // Ids go out as one comma-separated value, e.g. ["12", "34"] becomes "12,34".
    request.parameters["dealer_ids"] = ids.joinToString(separator = ",")
    return request
}

internal fun getCatalogList(query: String, location: SgnLocation, listener: LoaderRequest.Listener<List<Catalog?>?>): CatalogListRequest {
    val request = CatalogListRequest("/v2/catalogs/search", listener)
    addQueryParameter(query, request)
    addLocationParameter(location, request)
    // Two sort keys are passed in this order, publication date first and distance second.
    request.setOrderBy("-publication_date", "distance")
    request.setIgnoreCache(true)
    request.loadStore(true)

    // The paged type is always requested and the Incito type only when the app reports support, so
    // the list holds one or two entries and its capacity of 2 covers both.
    val publications = ArrayList<String>(2)
    publications.add(Catalog.PublicationType.PAGED.toString())
    if (App.isIncitoSupported()) {
        publications.add(Catalog.PublicationType.INCITO.toString())
    }
    request.setPublicationType(publications)

    return request
}

internal fun getStoreList(query: String, location: SgnLocation, listener: LoaderRequest.Listener<List<Store?>?>): StoreListRequest {
    val request = StoreListRequest("/v2/stores/search", listener)
    addQueryParameter(query, request)
    addLocationParameter(location, request)
    request.setOrderBy("distance", "dealer")
    return request
}

private fun <T: Any?> addQueryParameter(query: String, request: Request<T>) {
    request.parameters["query"] = query
}

/**
 * Location handling on the request is switched off and the given location is sent as four string
 * parameters, latitude, longitude, sensor flag and radius.
 */
private fun <T: Any?> addLocationParameter(location: SgnLocation, request: Request<T>) {
    request.setUseLocation(false)
    request.setExcludeRadius(true)
    request.parameters["r_lat"] = location.latitude.toString()
    request.parameters["r_lng"] = location.longitude.toString()
    request.parameters["r_sensor"] = location.isSensor.toString()
    request.parameters["r_radius"] = location.radius.toString()
}
