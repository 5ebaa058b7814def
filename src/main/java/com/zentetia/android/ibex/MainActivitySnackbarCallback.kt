/*
 * Snackbar callback that adds the pending offer to the listId shopping list only when the snackbar
 * times out or gives way to another one. Action taps, swipes and manual dismissals add nothing.
 */
package com.zentetia.android.ibex

import com.google.android.material.snackbar.Snackbar
import com.zentetia.android.ibex.bus.AddOfferEvent

class MainActivitySnackbarCallback(
    private val e: AddOfferEvent,
    private val activity: MainActivity,
    private val listId: String
) : Snackbar.Callback() {
    override fun onDismissed(snackbar: Snackbar?, event: Int) {
        if (event == DISMISS_EVENT_TIMEOUT || event == DISMISS_EVENT_CONSECUTIVE) {
            when (e) {
                is AddOfferEvent.Offer -> {
                    activity.shoppinglistViewModel.addItemToShoppinglist(listId, e.offer)
                }
                is AddOfferEvent.Hotspot -> {
                    // Hotspots are fetched by offer id first, and the add runs in the request's
                    // callback.
                    activity.v2NetworkRequest.hotspotRequest(e.hotspot.offer.id) {
                        activity.shoppinglistViewModel.addItemToShoppinglist(listId, it)
                    }
                }

                is AddOfferEvent.IncitoOffer -> {
                    // The item's shoppinglistId is overwritten with listId before it is added.
                    activity.shoppinglistViewModel.addItemToShoppinglist(
                        e.slItemWithIncitoOffer.apply { shoppinglistId = listId }
                    )
                }

            }
        }
    }
}
