/*
 * Requests offers for the fragment's current filters and shows the no-offers message when the
 * response holds none.
 */
package com.zentetia.android.ibex.ui.search.filters

import com.zentetia.android.ibex.network.retrofit.OffersAPI

internal suspend fun FiltersFragment.fetchOffers() {
  OffersAPI.getOffers(apiService, filters, listener = {
    if (it.offers.isEmpty()) {
      showNoOffersMessage()
    }
  }, errorListener = null)
}
