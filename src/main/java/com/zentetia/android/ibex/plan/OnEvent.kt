/*
 * Handles shopping list bus events. For server events it replaces the active list if lists were
 * deleted, then refreshes items only when the event touches the active list. First-sync and server
 * events then run loadPickAndSet.
 */
package com.zentetia.android.ibex.plan

import com.norvera.android.sdk.bus.ShoppinglistEvent
import com.norvera.android.sdk.model.ShoppinglistItem
import com.norvera.android.sdk.utils.ListUtils

suspend fun ShoppinglistViewModel.handleShoppinglistEvent(e: ShoppinglistEvent) {
    if (e.isServer) {
        log(e.toString())

        val deletedLists = e.getDeletedLists(_activeShoppinglistId) // This is used to detect if one or more shoppinglist has been deleted
        // if the active shoppinglist has been deleted, pick another one
        if (deletedLists.isNotEmpty()) {
            // join suspends until the switch completes, so the item checks below use the updated
            // active list id.
            setActiveShoppinglist(pickAListFromMap()).join()
        }


        // Refresh the items to view the latest version.
        val deletedItems = e.deletedItems
        // The event's whole collection is checked first, and only a non-empty one is filtered down
        // to the active list.
        val deletedItemsChanged: Boolean = if(deletedItems.isEmpty()) false
        else {
            val ids = e.getDeletedItems(_activeShoppinglistId)
            !ids.isNullOrEmpty()
        }
        val addedItems = e.addedItems
        val addedItemsChanged : Boolean = if(addedItems.isEmpty()) false
        else {
            val ids = e.getAddedItems(_activeShoppinglistId)
            !ids.isNullOrEmpty()
        }
        val editedItems = e.editedItems
        // Edits trigger a refresh only when cached items exist and an edited item is newer than
        // every cached one: with a cached maximum of 100, an edited maximum of 120 refreshes and
        // 100 does not.
        val editedItemsChanged : Boolean = if (editedItems.isEmpty() || _activeShoppinglistItems.value == null) false
        else {
            val largestTimeStampOfCachedItems =
                ListUtils.getLargestTimeStamp(_activeShoppinglistItems.value as MutableList<ShoppinglistItem>)
            val modifiedItems = e.getEditedItems(_activeShoppinglistId)
            val largestTimeStampOfModifiedItems =
                ListUtils.getLargestTimeStamp(modifiedItems)
            if (largestTimeStampOfCachedItems < largestTimeStampOfModifiedItems) {
                modifiedItems.isNotEmpty()
            } else false
        }
        if (deletedItemsChanged || addedItemsChanged || editedItemsChanged)
        refreshActiveShoppinglistItems()
    }

    // This runs after the server branch, so a server event both refreshes its items and reloads.
    if (e.isFirstSync || e.isServer) {
        loadPickAndSet()
    }
}
