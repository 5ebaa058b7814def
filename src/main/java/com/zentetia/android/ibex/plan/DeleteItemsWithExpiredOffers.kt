/*
 * Deletes each list item with an expired offer from the repository, and deletes its cached offer
 * only after the repository reports that item deleted.
 */
package com.zentetia.android.ibex.plan

import com.zentetia.android.ibex.model.hasAnExpiredOffer
import com.norvera.android.sdk.model.ShoppinglistItem

suspend fun ShoppinglistViewModel.deleteItemsWithExpiredOffers(list: List<ShoppinglistItem>) {

    val expiredOffers = list.filter { it.hasAnExpiredOffer() }

    for (i in expiredOffers) {
        val isOfferDeleted = shoppinglistRepository.deleteItem(i)

        if (isOfferDeleted) {
            // Items with no offer id skip the cache deletion.
            i.offerId?.let { offerCache.deleteOfferFromDb(it) }
        }
    }
}
