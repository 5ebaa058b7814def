package com.zentetia.android.ibex.search

import com.zentetia.android.ibex.tracking.Analytics
import com.zentetia.android.ibex.tracking.ScreenName

/**
 * Records the save-search screen as opened in analytics.
 */
private fun trackModalSaveScreen(analytics: Analytics) {
    analytics.trackScreenOpenedEvent(ScreenName.SaveSearch.screenName)
}
