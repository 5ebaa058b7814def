/*
 * Keeps an in-memory copy of the user's shopping lists and, for each list id, a count of unticked
 * items stored as a decimal string, both built from the SDK list manager. The constructor loads
 * both and registers on the SDK bus, so releaseResources must be called to unregister. Most write
 * methods call the list manager, then patch the cached lists and counts directly and repost the
 * lists so observers refresh. deleteList, first-sync or server events, and userChanged rebuild
 * everything through loadData. Most write methods swallow IllegalArgumentException from the list
 * manager.
 */
package com.norvera.android.norvera.plan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.bus.SgnBus;
import com.norvera.android.sdk.bus.ShoppinglistEvent;
import com.norvera.android.sdk.log.SgnLog;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.model.Share;
import com.norvera.android.sdk.model.Shoppinglist;
import com.norvera.android.sdk.model.ShoppinglistItem;
import com.norvera.android.sdk.utils.ListUtils;
import com.norvera.android.norvera.utils.ModelCache;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

class ShoppinglistRepository {

    private static final String TAG = "ShoppinglistRepository";

    /**
     * Holds the list object returned by the list manager; addList and editList change that same
     * object in place and post it again.
     */
    private MutableLiveData<List<Shoppinglist>> shoppingLists;
    /**
     * Unticked item count per list id, kept as strings; convertStrCount reads a missing entry as
     * 0.
     */
    private HashMap<String, String> countMap;

    /**
     * The cache is filled before the bus registration, so it has data before any event can call
     * loadData.
     */
    ShoppinglistRepository() {
        shoppingLists = new MutableLiveData<>();
        countMap = new HashMap<>();
        loadData();
        SgnBus.getInstance().register(this);
    }

    /**
     * For each list, counts items whose isTicked is false: three items with one ticked stores "2".
     * Entries for lists that are gone stay in countMap. postValue delivers later on the main
     * thread, so getValue straight after may still return the old lists.
     */
    private void loadData() {
        List<Shoppinglist> lists = NorveRa.getInstance().getListManager().getLists();
        for (Shoppinglist list : lists) {
            List<ShoppinglistItem> items = NorveRa.getInstance().getListManager().getItems(list);
            int count = 0;
            if (items.size() > 0) {
                for (ShoppinglistItem item : items) {
                    if (!item.isTicked()) {
                        count++;
                    }
                }
            }
            countMap.put(list.getId(), String.valueOf(count));
        }
        shoppingLists.postValue(lists);
    }

    /**
     * Other events are ignored; the write methods below update the cache themselves.
     */
    @Subscribe
    public void onEvent(ShoppinglistEvent event) {
        // Reload on the first sync and on server changes
        if (event.isFirstSync() || event.isServer()) {
            SgnLog.d(TAG, event.toString());
            loadData();
        }
    }

    /**
     * Rereads lists and counts, which now come from the list manager for the new user.
     */
    public void userChanged() {
        loadData();
    }

    /**
     * Without this call the bus keeps this repository registered.
     */
    void releaseResources() {
        SgnBus.getInstance().unregister(this);
    }

    LiveData<List<Shoppinglist>> getLists() {
        return shoppingLists;
    }

    /**
     * Returns the field itself, so callers see later updates and can change the map.
     */
    HashMap<String, String> getItemCountMap() {
        return countMap;
    }

    /**
     * When no value is posted yet, only the list manager gets the list. This manager call has no
     * catch, so its exceptions reach the caller.
     */
    void addList(Shoppinglist list) {
        List<Shoppinglist> value = shoppingLists.getValue();
        if (value != null) {
            value.add(list);
            countMap.put(list.getId(), String.valueOf(0));
            shoppingLists.postValue(value);
        }
        NorveRa.getInstance().getListManager().addList(list);
    }

    /**
     * The manager call runs first, so if it throws IllegalArgumentException the cache is left as
     * it was. With remove true, the list leaves the cache and its count entry is dropped;
     * value.remove matches by Shoppinglist equality.
     */
    void editList(Shoppinglist list, boolean remove) {
        try {
            NorveRa.getInstance().getListManager().editList(list);
            if (remove) {
                List<Shoppinglist> value = shoppingLists.getValue();
                if (value != null) {
                    value.remove(list);
                    countMap.remove(list.getId());
                    shoppingLists.postValue(value);
                }
            }
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * A failed delete is swallowed, and the whole cache is reloaded either way.
     */
    void deleteList(Shoppinglist list) {
        try {
            NorveRa.getInstance().getListManager().deleteList(list);
        } catch (IllegalArgumentException e) {
        }
        loadData();
    }

    /**
     * The passed object may be a different instance, so the name is copied onto the cached list
     * with the same id. The list is then saved through editList without removing it.
     */
    void renameList(Shoppinglist list) {
        List<Shoppinglist> value = shoppingLists.getValue();
        if (value != null) {
            for (Shoppinglist l : value) {
                if (l.getId().equals(list.getId())) {
                    l.setName(list.getName());
                    break;
                }
            }
            shoppingLists.postValue(value);
        }
        editList(list, false);
    }

    /**
     * Returns 0 before any value is set.
     */
    int getShoppinglistNumber() {
        List<Shoppinglist> value = shoppingLists.getValue();
        return value != null ? value.size() : 0;
    }

    /**
     * The count is zeroed and posted before the manager deletes the items, so it stays 0 even if
     * the delete fails.
     */
    void clearList(Shoppinglist list) {
        countMap.put(list.getId(), String.valueOf(0));
        shoppingLists.postValue(shoppingLists.getValue());
        try {
            NorveRa.getInstance().getListManager().deleteItemsAll(list);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * Counts are not touched here; ticked items are not counted anyway.
     */
    void deleteItemsTicked(Shoppinglist list) {
        try {
            NorveRa.getInstance().getListManager().deleteItemsTicked(list);
        } catch (IllegalArgumentException e) {
        }
    }

    List<ShoppinglistItem> getItems(String shoppinglistId) {
        return NorveRa.getInstance().getListManager().getItems(shoppinglistId);
    }

    void editItems(List<ShoppinglistItem> items) {
        try {
            NorveRa.getInstance().getListManager().editItems(items);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * wasTicked holds the state after the caller's change, not before it.
     */
    boolean editItem(ShoppinglistItem item) {
        String shoppinglistId = item.getShoppinglistId();
        boolean wasTicked = item.isTicked();
        boolean result = false;
        try {
            result = NorveRa.getInstance().getListManager().editItem(item);
        } catch (IllegalArgumentException e) {
        }
        if (result) {
            // isTicked is read after the caller changed the item. A newly ticked item lowers the
            // unticked count and an unticked one raises it. A count that is missing or 0 is not
            // lowered.
            int currentCount = convertStrCount(countMap.get(shoppinglistId));
            // the list count is updated now
            if (!wasTicked || currentCount > 0) {
                // With a stored count of "3", a newly ticked item gives "2" and a newly unticked
                // one gives "4". With 0, a newly ticked item leaves it at 0.
                countMap.put(shoppinglistId, String.valueOf(wasTicked ? (currentCount - 1) : (currentCount + 1)));
            }
        }
        return result;
    }

    /**
     * Only an unticked item lowers the count, and never below 0. Deleting an unticked item from
     * "1" gives "0"; deleting a ticked one keeps "1".
     */
    boolean deleteItem(ShoppinglistItem item) {
        String shoppinglistId = item.getShoppinglistId();
        boolean result = false;
        try {
            result = NorveRa.getInstance().getListManager().deleteItem(item);
        } catch (IllegalArgumentException e) {
        }
        if (result) {
            int currentCount = convertStrCount(countMap.get(shoppinglistId));
            // the list count is updated now
            if (currentCount > 0 && !item.isTicked()) {
                countMap.put(shoppinglistId, String.valueOf(currentCount - 1));
            }
        }
        return result;
    }

    /**
     * The count is raised before the manager call and stays raised if the add throws.
     */
    void addItem(ShoppinglistItem item) {
        // Update the item count of the list
        int currentCount = convertStrCount(countMap.get(item.getShoppinglistId()));
        countMap.put(item.getShoppinglistId(), String.valueOf(currentCount + 1));
        try {
            NorveRa.getInstance().getListManager().addItem(item);
        } catch (IllegalArgumentException e) {
        }
        // Move the new item next to the last item with an offer from the same dealer
        if (item.getOffer() != null && item.getOffer().getDealerId() != null) {
            // This reload includes the item just added, which the loop skips by id.
            List<ShoppinglistItem> items = NorveRa.getInstance().getListManager().getItems(item.getShoppinglistId());
            String dealerId = item.getOffer().getDealerId();
            // Ends as the index of the last other item whose cached offer has the same dealer. It
            // stays 0 when there is no such item.
            int insertAfter = 0;
            for (ShoppinglistItem i : items) {
                // Items with no offer id, or whose offer is not in the cache, never match.
                if (!i.getId().equals(item.getId()) && i.getOfferId() != null) {
                    Offer offer = ModelCache.getOfferCache().get(i.getOfferId());
                    if (offer != null && offer.getDealerId().equals(dealerId)) {
                        insertAfter = items.indexOf(i);
                    }
                }
            }
            // An index of 0 counts as no match. The items ListUtils.setPrevious returns are saved
            // in one editItems call.
            if (insertAfter > 0) {
                List<ShoppinglistItem> reordered = ListUtils.setPrevious(items, insertAfter, 0);
                try {
                    NorveRa.getInstance().getListManager().editItems(reordered);
                } catch (IllegalArgumentException e) {
                }
            }
        }
        // notify update
        shoppingLists.postValue(shoppingLists.getValue());
    }

    /**
     * The share gets the list's id before the manager stores it.
     */
    void insertShare(Share share, Shoppinglist shoppinglist) {
        try {
            share.setShoppinglistId(shoppinglist.getId());
            NorveRa.getInstance().getListManager().insertShare(share);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * The emails are compared ignoring case. When the share belongs to the owner, the method
     * returns without calling the manager.
     */
    void deleteShare(Share share, Shoppinglist shoppinglist) {
        try {
            // The owner of the list is not deleted
            if (shoppinglist.getOwner().getEmail().toLowerCase().equals(share.getEmail().toLowerCase())) {
                return;
            }
            NorveRa.getInstance().getListManager().deleteShare(share);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * null gives 0. The map only ever holds String.valueOf of an int, so parseInt gets valid
     * digits.
     */
    private int convertStrCount(String count) {
        return (count == null ? 0 : Integer.parseInt(count));
    }

}
