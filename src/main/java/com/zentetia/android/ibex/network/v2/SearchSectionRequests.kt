/*
 * Builds dealer, catalog and store search requests on the V2NetworkRequest receiver, then queues
 * each one with sdk.add. Each request wraps a listener that passes the returned list to a success
 * callback, or calls the error callback when only errors came back. Parameters and flags are set
 * on the request before sdk.add is called. The two private helpers at the end put the same query
 * and location parameters on both the catalog and store searches.
 */
package com.zentetia.android.ibex.network.v2

import android.util.Log
import com.zentetia.android.ibex.network.models.DataListener
import com.norvera.android.sdk.SgnLocation
import com.norvera.android.sdk.model.Catalog
import com.norvera.android.sdk.model.Dealer
import com.norvera.android.sdk.model.Store
import com.norvera.android.sdk.network.Request
import com.norvera.android.sdk.network.NorveRaError
import com.norvera.android.sdk.requests.LoaderRequest
import com.norvera.android.sdk.requests.impl.CatalogListRequest
import com.norvera.android.sdk.requests.impl.DealerListRequest
import com.norvera.android.sdk.requests.impl.StoreListRequest
import org.json.JSONArray

fun V2NetworkRequest.getV2BusinessList(
    countryCode: String,
    query: String?,
    success: (List<Dealer>) -> Unit,
    error: () -> Unit
) {
    val request: Request<JSONArray> = DealerListRequest("/v2/dealers/search",
        object : LoaderRequest.Listener<List<Dealer>> {
            override fun onRequestComplete(dealers: List<Dealer>?, errors: MutableList<NorveRaError>?) {
                // A non-null list takes priority even if errors were also reported; when both are
                // null, neither callback runs.
                if (dealers != null) {
                    success(dealers)
                } else if (errors != null) {
                    Log.e("getV2BusinessList", error.toString())
                    error()
                }
            }

            override fun onRequestIntermediate(
                response: List<Dealer>?,
                errors: MutableList<NorveRaError>?
            ) {
                // NOOP: Not in use
            }
        })

    request.parameters.apply {
        put("country_code", countryCode)
    }

    // The query is optional; when given it is trimmed and lowercased, so "  Shoe " is sent as
    // "shoe".
    query?.let { request.parameters.apply { put("query", it.trim().lowercase()) }}

    request.ignoreCache = true
    sdk.add(request)
}

fun V2NetworkRequest.getV2BusinessListFromIds(
    ids: List<String>,
    result: (List<Dealer>?) -> Unit,
) {
    // Unlike the search above, no path is passed; the ids travel as one parameter.
    val request: Request<JSONArray> = DealerListRequest(object : LoaderRequest.Listener<List<Dealer>> {
        override fun onRequestComplete(response: List<Dealer>?, errors: MutableList<NorveRaError>?) {
            // The list is forwarded unchanged and errors are dropped, so the caller receives null
            // on failure and must check for it itself.
            result(response)
        }

        override fun onRequestIntermediate(response: List<Dealer>?, errors: MutableList<NorveRaError>?) {
            // NOOP: Not in use
        }

    })

    request.parameters.apply {
        // For ids [a, b, c] this sends dealer_ids=a,b,c.
        put("dealer_ids", ids.joinToString(","))
    }
    sdk.add(request)
}

fun V2NetworkRequest.getCatalogList(
    query: String,
    location: SgnLocation,
    error: () -> Unit,
    success: (List<Catalog>) -> Unit) {

    // Same success-or-error split as the dealer search: a non-null list wins, and nothing is
    // called if both values are null.
    val request = CatalogListRequest("/v2/catalogs/search", object : DataListener<List<Catalog>>() {
        override fun v2Response(
            response: List<Catalog>?,
            errors: MutableList<NorveRaError>?
        ) {
            if (response != null) {
                success(response)
            } else if (errors != null) {
                Log.e("searchCatalogRequest", error.toString())
                error()
            }
        }

    })

    request.apply {
        addQueryParameter(query, this)
        addLocationParameter(location, this)
        orderBy = arrayOf("-publication_date", "distance")
        ignoreCache = true
        loadStore_2(true)
        // Restricts results to paged and Incito catalogs, sent as their string forms.
        publicationType = listOf(Catalog.PublicationType.PAGED.toString(), Catalog.PublicationType.INCITO.toString())
      }
    sdk.add(request)
}

fun V2NetworkRequest.getStoreList(
    query: String, 
    location: SgnLocation,
    error: () -> Unit,
    success: (List<Store>) -> Unit) {

    val request = StoreListRequest("/v2/stores/search", object : DataListener<List<Store>>() {

        override fun v2Response(stores: List<Store>?, errors: MutableList<NorveRaError>?) {
            if (stores != null) {
                success(stores)
            } else if (errors != null) {
                Log.e("searchStoreRequest", error.toString())
                error()
            }
        }
    }
    )

    request.apply {
        addQueryParameter(query, this)
        addLocationParameter(location, this)
        // Stores are sorted by distance first, with dealer breaking ties.
        orderBy = arrayOf("distance", "dealer")
    }
    sdk.add(request)

}

/**
 * Puts the text exactly as given, with no trimming or lowercasing, and replaces any earlier query
 * value on the request.
 */
private fun <T> addQueryParameter(query: String, request: Request<T>) {
    request.parameters.apply {
        put("query", query)
    }
}

/**
 * Turns off useLocation and sets excludeRadius, then sends the given coordinates and sensor flag
 * as r_lat, r_lng and r_sensor strings.
 */
private fun <T> addLocationParameter(location: SgnLocation, request: Request<T>) {
    request.apply {
        useLocation = false
        excludeRadius = true
        parameters.apply {
            put("r_lat", location.latitude.toString())
            put("r_lng", location.longitude.toString())
            put("r_sensor", location.isSensor.toString())
        }
    }
}
