/*
 * Builds a POST request to the get_offers endpoint of the V4 environment, turning an
 * AdvancedSearchQuery into a GetOfferInput body with paging, filters, sort order and geohash. The
 * body is encoded with OrderByAdapter, so sort orders go out as their wire strings. The reply is
 * decoded with ColorAdapter into a PaginatedResponse.
 */
package com.norvera.android.norvera.network.requests

import com.android.volley.Request
import com.android.volley.Response
import com.norvera.android.norvera.model.AdvancedSearchQuery
import com.norvera.android.norvera.model.ColorAdapter
import com.norvera.android.norvera.model.QuantityUnitAdapter
import com.norvera.android.norvera.network.APIRequest
import com.norvera.android.norvera.network.EnvironmentV4
import com.norvera.android.norvera.network.decodeFromJson
import com.norvera.android.norvera.network.encodeToJson

/**
 * Leaving cursor null requests the first page; a limit of 24 and a single ScoreDesc sort apply
 * when the caller passes none.
 */
fun getOffers(
    query: AdvancedSearchQuery,
    cursor: String? = null,
    limit: Int = 24,
    sortOrder: List<OfferSearchSortOrder> = listOf(OfferSearchSortOrder.ScoreDesc),
    listener: Response.Listener<PaginatedResponse>?,
    errorListener: Response.ErrorListener?
): APIRequest<PaginatedResponse> = APIRequest(
    Request.Method.POST,
    EnvironmentV4.getUrl("get_offers"),
    encodeToJson(
        GetOfferInput::class.java,
        GetOfferInput(
            PaginationSchema(cursor, limit),
            Where(
                query.term,
                query.location.radius,
                query.businessIds,
                null,
                query.publicationIds,
                query.includeUpcomingOffers,
                query.price),
            sortOrder,
            query.location.geohash),
        OrderByAdapter(),
        QuantityUnitAdapter()),
    listener,
    errorListener,
    { json ->
        // Fall back to an empty response when the payload can't be decoded.
        try {
            // A decoded null also becomes an empty response, so this parser never returns null.
            decodeFromJson(
                PaginatedResponse::class.java,
                json.toString(),
                ColorAdapter()
            ) ?: PaginatedResponse()
        } catch (e: Exception) {
            e.printStackTrace()
            PaginatedResponse()
        }
    }
)
