/*
 * Outcome of a search: Success carries the matched catalogs, stores and offers plus an optional
 * business, while Error carries no details.
 */
package com.zentetia.android.ibex.ui.search.results

import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.network.models.Offer
import com.norvera.android.sdk.model.Catalog
import com.norvera.android.sdk.model.Store

sealed class SearchResult {
    data class Success(
        val catalogs: List<Catalog>,
        val stores: List<Store>,
        val offers: List<Offer>,
        val business: Business?
    ): SearchResult()

    object Error: SearchResult()
}
