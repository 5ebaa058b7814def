/*
 * Sort options for offer search, each carrying the wire string that OrderByAdapter writes in its
 * place.
 */
package com.norvera.android.norvera.network.requests

enum class OfferSearchSortOrder(
    val order: String
) {
    ScoreDesc("score_desc"),
    PopularityDesc("popularity_desc")
}
