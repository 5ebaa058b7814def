/*
 * Fetches one page of offers by turning an AdvancedSearch, a cursor, a page size and a sort order
 * into a GetOfferInput and running it through MasterAPIRequest.requestAPICalling. On success the
 * PaginatedResponse goes to listener. On failure the error's errorAPI is mapped by getErrorType
 * and passed to errorListener. Either callback may be null, and then that outcome is simply
 * dropped.
 */
package com.zentetia.android.ibex.network.retrofit

import com.zentetia.android.ibex.model.AdvancedSearch
import com.zentetia.android.ibex.network.ErrorType
import com.zentetia.android.ibex.network.models.GetOfferInput
import com.zentetia.android.ibex.network.models.OfferSearchSortOrder
import com.zentetia.android.ibex.network.models.PaginatedResponse
import com.zentetia.android.ibex.network.models.PaginationSchema
import com.zentetia.android.ibex.network.models.Where

object OffersAPI {
    suspend fun getOffers(
            service: APIService,
            search: AdvancedSearch,
            lastCursor: String? = null,
            pageSize: Int = 24,
            sortOrder: List<OfferSearchSortOrder> = listOf(OfferSearchSortOrder.ScoreDesc),
            listener: ((PaginatedResponse) -> Unit)?,
            errorListener: ((ErrorType) -> Unit)?) {

        MasterAPIRequest.requestAPICalling({
            // The geohash travels beside the Where filter rather than inside it, the fourth Where
            // slot is always null, and a price whose fields are all null is sent as null.
            service.getOffers(GetOfferInput(
                    PaginationSchema(lastCursor, pageSize),
                    Where(
                            search.term,
                            search.location.radius,
                            search.businessIds,
                            null,
                            search.publicationIds,
                            search.includeUpcomingOffers,
                            search.price?.takeIf { !it.allFieldsAreNull() }
                    ),
                    sortOrder,
                    search.location.geohash
            ))
        }, {
            listener?.invoke(it)
        }, {
            errorListener?.invoke(getErrorType(it.errorAPI))
        })
    }
}
