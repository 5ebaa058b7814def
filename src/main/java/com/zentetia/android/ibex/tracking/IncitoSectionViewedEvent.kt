/*
 * Holds a publication section view; setMosAndTrack computes time on screen and hands the event to
 * Analytics for tracking.
 */
package com.zentetia.android.ibex.tracking

import com.norvera.android.sdk.eventskit.AnonymousEvent

class IncitoSectionViewedEvent(
    val publicationId: String,
    val sectionId: String,
    val sectionPosition: Int,
    private val startTime: Long,
    msOnScreen: Int = 0
) : AnonymousEvent(13) {
    var msOnScreen: Int = msOnScreen
        private set

    fun setMosAndTrack(endTime: Long, analytics: Analytics) {
        // For example, start 1000 and end 1450 give 450.
        msOnScreen = (endTime - startTime).toInt()
        analytics.trackIncitoPublicationSectionOpened(this)
    }
}
