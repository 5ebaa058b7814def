/*
 * Moshi adapter that writes a sort order as its wire string and reads one back.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class OrderByAdapter {

    @ToJson
    fun toJson(type: OfferSearchSortOrder): String {
        return type.order
    }

    @FromJson
    fun fromJson(type: String): OfferSearchSortOrder {
        // Unknown strings map to ScoreDesc instead of failing the decode.
        return OfferSearchSortOrder.values().firstOrNull { it.order == type } ?: OfferSearchSortOrder.ScoreDesc
    }
}
