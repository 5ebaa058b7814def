package com.norvera.android.norvera.search

import com.norvera.android.norvera.tracking.SgnEventFactory

internal fun trackModalFilterScreen() {
    // Each call sends one screen-opened event for "search-filters".
    SgnEventFactory.analyticsEventScreenOpened("search-filters").track()
}
