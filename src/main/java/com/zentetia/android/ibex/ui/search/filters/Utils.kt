/*
 * Exposes includeUpcomingOffers inverted as showOnlyActiveDeals: setting true stores false, and
 * reading returns the negation.
 */
package com.zentetia.android.ibex.ui.search.filters

import com.zentetia.android.ibex.model.AdvancedSearch

var AdvancedSearch.showOnlyActiveDeals: Boolean
  @JvmName("showOnlyActiveDeals") get() = !includeUpcomingOffers
  @JvmName("showOnlyActiveDeals") set(value) { includeUpcomingOffers = !value }
