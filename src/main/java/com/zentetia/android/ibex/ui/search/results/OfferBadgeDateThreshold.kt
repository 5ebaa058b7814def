package com.zentetia.android.ibex.ui.search.results

import java.util.Date

/**
 * Class to contain the date used to show or hide badge
 */
sealed class OfferBadgeDateThreshold {
    data class LastViewedAt(val date: Date) : OfferBadgeDateThreshold()
    /**
     * With no date set, no badge is shown.
     */
    object NoBadgeToShow : OfferBadgeDateThreshold()
}
