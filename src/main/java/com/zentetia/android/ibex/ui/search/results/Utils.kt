/*
 * Counts active filters: excluded upcoming offers, a non-empty business selection, and a set price
 * each add one.
 */
package com.zentetia.android.ibex.ui.search.results

import com.zentetia.android.ibex.model.AdvancedSearch

fun AdvancedSearch.getFilterCount(): Int {
    var count = 0
    if (!includeUpcomingOffers) {
        count++
    }
    if (businessIds?.isNotEmpty() == true) {
        count++
    }
    if (price != null) {
        count++
    }
    return count
}
