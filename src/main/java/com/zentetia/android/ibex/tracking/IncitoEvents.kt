/*
 * Adds publication tracking to Analytics through extension functions. Both functions set the
 * publication id as the opened field, derive a view token from it and add location. The section
 * variant fills in and tracks the section event object it receives.
 */
package com.zentetia.android.ibex.tracking

import com.norvera.android.sdk.corekit.SgnPreferences
import com.norvera.android.sdk.eventskit.AnonymousEvent
import com.norvera.android.sdk.eventskit.EventUtils

fun Analytics.trackIncitoPublicationOpened(id: String) {
    AnonymousEvent(11)
        .apply {
            addIncitoOpened(id!!)
            addViewToken(
                EventUtils.generateViewToken(
                    id.toByteArray(),
                    SgnPreferences.getInstance().installationId
                )
            )
            EventUtils.addLocationInformation(context, this)
        }
        .track()
}

fun Analytics.trackIncitoPublicationSectionOpened(event: IncitoSectionViewedEvent) {
    // Short views are dropped: 300 ms is not tracked, 301 ms is.
    if (event.msOnScreen <= 300) return

    // The token input joins both ids with a dot, so each section gets a token distinct from the
    // publication's.
    val viewToken = "${event.publicationId}.${event.sectionId}"

    event
        .apply {
            addIncitoOpened(event.publicationId)

            addViewToken(
                EventUtils.generateViewToken(
                    viewToken.toByteArray(),
                    SgnPreferences.getInstance().installationId
                )
            )

            add("ips.id", event.sectionId)
            add("ips.p", event.sectionPosition)
            add("mos", event.msOnScreen)
            EventUtils.addLocationInformation(context, this)
        }
        .track()
}
