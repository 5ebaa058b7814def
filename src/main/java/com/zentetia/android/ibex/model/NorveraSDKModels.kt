/*
 * Decides whether a shopping list item's offer has expired, using the offer on the item itself or,
 * failing that, the one cached in OfferCache under its offerId.
 */
package com.zentetia.android.ibex.model

import com.zentetia.android.ibex.utils.DurationState
import com.zentetia.android.ibex.utils.OfferCache
import com.zentetia.android.ibex.utils.getOfferOrNull
import com.norvera.android.sdk.model.Offer
import com.norvera.android.sdk.model.ShoppinglistItem

fun ShoppinglistItem.hasAnExpiredOffer(): Boolean {
    val offer = getOfferFromModelOrCache()
    // With no offer found, the item counts as expired only when the cache marks its offerId
    // failed; a null offerId gives false.
    return if (offer != null)
        DurationState(offer).isExpired else
        offerId?.let { OfferCache.isOfferFailed(it) } ?: false
}

fun ShoppinglistItem.getOfferFromModelOrCache(): Offer? {
    return offer
        ?: offerId?.let { OfferCache.getCachedOffer(it).getOfferOrNull() }
}
