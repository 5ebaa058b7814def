package com.zentetia.android.ibex.ui.search.filters

import com.zentetia.android.ibex.model.AdvancedSearch
import com.zentetia.android.ibex.model.SavedSearch
import com.zentetia.android.ibex.model.SearchType
import com.zentetia.android.ibex.tracking.Analytics
import com.zentetia.android.ibex.tracking.ScreenName

/**
 * Given the [type], return the correct screen name so it's tracked by analytics correctly.
 *
 * @param type This is used to determine the screen name that's sent to analytics
 */
private fun getScreenName(type: SearchType): String {
  // Exhaustive when without else, so adding a SearchType subtype fails to compile here until it
  // gets a screen name.
  return when (type) {
    is SavedSearch -> ScreenName.SavedSearchEditor.screenName
    is AdvancedSearch -> ScreenName.SearchFilters.screenName
  }
}

/**
 * Sends the screen-opened event under the name for the type.
 */
internal fun trackModalFilterScreen(
  type: SearchType,
  analytics: Analytics
) {
  val screenName = getScreenName(type)
  analytics.trackScreenOpenedEvent(screenName)
}
