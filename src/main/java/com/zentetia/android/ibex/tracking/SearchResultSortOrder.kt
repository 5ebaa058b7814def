/*
 * Lists the label strings sent when the sort order changes.
 */
package com.zentetia.android.ibex.tracking

enum class SearchResultSortOrder(val label: String) {
    Relevance("relevance"),
    Popularity("popularity"),
    PricePerUnit("price-per-unit")
}
