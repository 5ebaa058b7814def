package com.zentetia.android.ibex.ui.search.results

import com.zentetia.android.ibex.model.AdvancedSearch
import com.zentetia.android.ibex.model.SavedSearch
import com.zentetia.android.ibex.model.SearchType
import com.zentetia.android.ibex.tracking.ScreenName

/**
 * Exhaustive over the search types, so a new subtype fails to compile until mapped here.
 */
private fun getScreenName(type: SearchType): ScreenName =
    when (type) {
        is SavedSearch -> ScreenName.SavedSearchResults
        is AdvancedSearch -> ScreenName.SearchResult
    }
