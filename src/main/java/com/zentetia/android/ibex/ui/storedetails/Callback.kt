/*
 * Click events: long-press or open an offer, open a catalog, or see all offers, which carries no
 * data.
 */
package com.zentetia.android.ibex.ui.storedetails

import com.norvera.android.sdk.model.Catalog
import com.norvera.android.sdk.model.Offer

sealed class Callback {
    data class OnLongClickOffer(val offer: Offer) : Callback()
    data class OpenOffer(val offer: Offer) : Callback()
    data class OpenCatalog(val catalog: Catalog) : Callback()
    object SeeAllOffers : Callback()
}
