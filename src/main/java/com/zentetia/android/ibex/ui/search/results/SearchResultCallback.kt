/*
 * Actions a search results view forwards to its host, adding business prompt dismissal, favorites,
 * sort order changes and catalog or store opening to the offer callbacks.
 */
package com.zentetia.android.ibex.ui.search.results

import android.view.View
import com.zentetia.android.ibex.network.models.OfferSearchSortOrder
import com.zentetia.android.ibex.ui.epoxycommon.controllers.OffersController
import com.norvera.android.sdk.model.Catalog
import com.norvera.android.sdk.model.Store

interface SearchResultCallback : OffersController.OffersCallbacks {
    fun dismissBusinessPrompt()
    fun addToFavorites(id: String)
    fun changeOfferSortOrder(sortOrder: OfferSearchSortOrder, anchor: View)
    fun openCatalog(catalog: Catalog)
    fun openStore(store: Store)
}
