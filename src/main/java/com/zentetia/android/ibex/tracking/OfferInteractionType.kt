/*
 * Lists the action strings written as "a" by trackOfferInteraction.
 */
package com.zentetia.android.ibex.tracking

enum class OfferInteractionType(val type: String) {
    OfferAddedToShoppingList("offer-added-to-shopping-list"),
    OfferAttachedToShoppingListItem("offer-attached-to-shopping-list-item"),
    OfferDetailsOpened("offer-details-opened"),
    ShoppingListItemDetailsOpened("shopping-list-item-details-opened")
}
