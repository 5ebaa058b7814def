package com.zentetia.android.ibex.plan

/**
 * What the user did in the shopping list, reported by ShoppinglistController to its callback.
 */
sealed class ShoppinglistAction {
    data class ItemClicked(val itemId: String) : ShoppinglistAction()
    data class CheckboxClicked(val itemId: String) : ShoppinglistAction()
    data class DeleteItem(val itemId: String) : ShoppinglistAction()
    object RemoveTicketedItems : ShoppinglistAction()
    object DismissOnboard : ShoppinglistAction()
    object ShareList : ShoppinglistAction()
}
