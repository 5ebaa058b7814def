/*
 * Builds an AdvancedSearch for a query, taking its location filter from the app's current location
 * and settings and its upcoming-offers flag from settings.
 */
package com.zentetia.android.ibex.search

import com.zentetia.android.ibex.location.AppLocationManager
import com.zentetia.android.ibex.model.AdvancedSearch
import com.zentetia.android.ibex.model.LocationFilter
import com.zentetia.android.ibex.utils.data.Settings

/**
 * Requires appLocationManager.address to be set, because the !! on its radius throws a
 * NullPointerException otherwise. The geohash is requested with argument 7.
 */
fun createAdvanceSearchWithAppLocation(
    appSettings: Settings,
    appLocationManager: AppLocationManager,
    query: String
): AdvancedSearch {
    // The remaining search filters keep their default values
    val advancedSearch = AdvancedSearch(
        query,
        LocationFilter(
            appLocationManager.getGeohash(7),
            appLocationManager.address!!.radius,
            appSettings.getUserCountryCode()
        ),
        includeUpcomingOffers = appSettings.getSearchFilterUpcomingOffersFlag()
    )
    return advancedSearch
}
