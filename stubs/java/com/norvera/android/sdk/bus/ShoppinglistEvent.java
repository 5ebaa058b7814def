// Stand-in for the outside NorveRa SDK (not available): the change set of lists and items that the shopping-list code posts on SgnBus.
package com.norvera.android.sdk.bus;

import com.norvera.android.sdk.model.Shoppinglist;
import com.norvera.android.sdk.model.ShoppinglistItem;

import java.util.ArrayList;
import java.util.List;

public class ShoppinglistEvent {

    private final boolean mIsServer;
    private final boolean mIsFirstSync;

    private final List<Shoppinglist> mAddedLists = new ArrayList<>();
    private final List<Shoppinglist> mEditedLists = new ArrayList<>();
    private final List<Shoppinglist> mDeletedLists = new ArrayList<>();
    private final List<ShoppinglistItem> mAddedItems = new ArrayList<>();
    private final List<ShoppinglistItem> mEditedItems = new ArrayList<>();
    private final List<ShoppinglistItem> mDeletedItems = new ArrayList<>();

    public ShoppinglistEvent(boolean isServer, boolean isFirstSync) {
        mIsServer = isServer;
        mIsFirstSync = isFirstSync;
    }

    public boolean isServer() {
        return mIsServer;
    }

    public boolean isFirstSync() {
        return mIsFirstSync;
    }

    public ShoppinglistEvent addedList(Shoppinglist list) {
        mAddedLists.add(list);
        return this;
    }

    public ShoppinglistEvent editedList(Shoppinglist list) {
        mEditedLists.add(list);
        return this;
    }

    public ShoppinglistEvent deletedList(Shoppinglist list) {
        mDeletedLists.add(list);
        return this;
    }

    public ShoppinglistEvent addedItem(ShoppinglistItem item) {
        mAddedItems.add(item);
        return this;
    }

    public ShoppinglistEvent editedItem(ShoppinglistItem item) {
        mEditedItems.add(item);
        return this;
    }

    public ShoppinglistEvent deletedItem(ShoppinglistItem item) {
        mDeletedItems.add(item);
        return this;
    }

    public boolean hasChanges() {
        return !(mAddedLists.isEmpty() && mEditedLists.isEmpty() && mDeletedLists.isEmpty()
                && mAddedItems.isEmpty() && mEditedItems.isEmpty() && mDeletedItems.isEmpty());
    }

    /** The deleted lists with this id (empty, or the one list). */
    public List<Shoppinglist> getDeletedLists(String listId) {
        List<Shoppinglist> result = new ArrayList<>();
        for (Shoppinglist sl : mDeletedLists) {
            if (sl.getId() != null && sl.getId().equals(listId)) {
                result.add(sl);
            }
        }
        return result;
    }

    public List<ShoppinglistItem> getAddedItems() {
        return mAddedItems;
    }

    public List<ShoppinglistItem> getEditedItems() {
        return mEditedItems;
    }

    public List<ShoppinglistItem> getDeletedItems() {
        return mDeletedItems;
    }

    /** The added items of one list. */
    public List<ShoppinglistItem> getAddedItems(String listId) {
        return itemsOf(mAddedItems, listId);
    }

    /** The edited items of one list, never null. */
    public List<ShoppinglistItem> getEditedItems(String listId) {
        return itemsOf(mEditedItems, listId);
    }

    /** The deleted items of one list. */
    public List<ShoppinglistItem> getDeletedItems(String listId) {
        return itemsOf(mDeletedItems, listId);
    }

    private static List<ShoppinglistItem> itemsOf(List<ShoppinglistItem> items, String listId) {
        List<ShoppinglistItem> result = new ArrayList<>();
        for (ShoppinglistItem sli : items) {
            if (sli.getShoppinglistId() != null && sli.getShoppinglistId().equals(listId)) {
                result.add(sli);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "ShoppinglistEvent[isServer=" + mIsServer + ", isFirstSync=" + mIsFirstSync
                + ", lists(added=" + mAddedLists.size() + ", edited=" + mEditedLists.size() + ", deleted=" + mDeletedLists.size()
                + "), items(added=" + mAddedItems.size() + ", edited=" + mEditedItems.size() + ", deleted=" + mDeletedItems.size() + ")]";
    }
}
