/*
 * Describes a request to add an offer, hotspot or shopping-list item to a list, as three event
 * variants sharing mutable target-list and display options.
 */
package com.zentetia.android.ibex.bus

import com.norvera.android.sdk.model.ShoppinglistItem

sealed class AddOfferEvent : BusEvent() {

    data class Offer(val offer: com.norvera.android.sdk.model.Offer) : AddOfferEvent()

    data class Hotspot(val hotspot: com.norvera.android.sdk.model.Hotspot) : AddOfferEvent()

    data class IncitoOffer(val slItemWithIncitoOffer: ShoppinglistItem) : AddOfferEvent()

    var shoppinglistId: String? = null

    /**
     * Returns false for both null and an empty id, so neither counts as a chosen list.
     */
    fun hasShoppingListId(): Boolean = !shoppinglistId.isNullOrEmpty()

    var shoppinglistName: String = ""

    var showActionIfMultipleLists: Boolean = true
    var showSnackbar: Boolean = true
}
