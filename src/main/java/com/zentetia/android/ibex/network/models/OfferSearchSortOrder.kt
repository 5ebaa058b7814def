/*
 * Sort orders for offer search, each holding the string that OfferSearchSortOrderAdapter uses as
 * its JSON form.
 */
package com.zentetia.android.ibex.network.models

enum class OfferSearchSortOrder(val order: String) {
    ScoreDesc("score_desc"),
    PopularityDesc("popularity_desc"),
    UnitPriceAsc("unit_price_asc")
}
