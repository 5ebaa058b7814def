/*
 * Maps OfferSearchSortOrder to and from its order string for Moshi; any unrecognised string
 * decodes to ScoreDesc instead of failing.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class OfferSearchSortOrderAdapter {

    @ToJson
    fun toJson(type: OfferSearchSortOrder) = type.order

    @FromJson
    fun fromJson(type: String): OfferSearchSortOrder =
        OfferSearchSortOrder.values().firstOrNull { it.order == type } ?: OfferSearchSortOrder.ScoreDesc

}
