// Stand-in for the outside SDK (com.norvera.android.sdk.shoppinglists): the shopping lists of the SDK's current user.
package com.norvera.android.sdk.shoppinglists;

import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.bus.SgnBus;
import com.norvera.android.sdk.bus.ShoppinglistEvent;
import com.norvera.android.sdk.database.SgnDatabase;
import com.norvera.android.sdk.model.Share;
import com.norvera.android.sdk.model.Shoppinglist;
import com.norvera.android.sdk.model.ShoppinglistItem;
import com.norvera.android.sdk.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads and changes the lists of {@link NorveRa#getUser()} in {@link SgnDatabase}, synchronously.
 * Changes are stamped with the time and marked for upload (state 0); each change is posted on
 * {@link SgnBus} as a local {@link ShoppinglistEvent}. Items are kept in a chain: each item names
 * the item before it in {@code previousId}, the first names {@link ShoppinglistItem#FIRST_ITEM}.
 * Deletions of the offline user (id "-1", never synced) remove the rows at once; a signed-in user's
 * deleted rows wait (state 1) until the sync has deleted them on the server.
 */
public class ListManager {

    private final NorveRa mSdk;
    private final SgnDatabase mDb;

    public ListManager(NorveRa sdk) {
        mSdk = sdk;
        mDb = SgnDatabase.getInstance(sdk);
    }

    private User user() {
        return mSdk.getUser();
    }

    /** Removes every list, item and share of the given user. */
    public void clear(String userId) {
        mDb.clear(userId);
    }

    //region lists

    /** The current user's lists, with their shares. */
    public List<Shoppinglist> getLists() {
        synchronized (mDb) {
            User user = user();
            List<Shoppinglist> lists = mDb.getLists(user);
            for (Shoppinglist sl : lists) {
                sl.setShares(mDb.getShares(sl, user, false));
            }
            return lists;
        }
    }

    /** The current user's list with this id, with its shares, or null. */
    public Shoppinglist getList(String id) {
        synchronized (mDb) {
            User user = user();
            Shoppinglist sl = id == null ? null : mDb.getList(id, user.getId());
            if (sl == null || sl.getState() == SgnDatabase.STATE_DELETED) {
                return null;
            }
            sl.setShares(mDb.getShares(sl, user, false));
            return sl;
        }
    }

    /** Stores a new list for the current user, who becomes its owner if it has none. */
    public void addList(Shoppinglist sl) {
        if (sl == null || sl.getId() == null) {
            throw new IllegalArgumentException("A list needs an id");
        }
        synchronized (mDb) {
            User user = user();
            Shoppinglist existing = mDb.getList(sl.getId(), user.getId());
            if (existing != null && existing.getState() != SgnDatabase.STATE_DELETED) {
                throw new IllegalArgumentException("List " + sl.getId() + " exists already");
            }
            sl.setUserId(user.getId());
            sl.setModified(new Date());
            sl.setState(SgnDatabase.STATE_TO_SYNC);
            if (sl.getOwner() == null) {
                List<Share> shares = new ArrayList<>(sl.getShares());
                shares.add(new Share()
                        .setUserId(user.getId())
                        .setEmail(user.getEmail())
                        .setName(user.getName())
                        .setAccess(Share.ACCESS_OWNER)
                        .setAccepted(true));
                sl.setShares(shares);
            }
            mDb.deleteShares(sl.getId(), user.getId());
            mDb.insertList(sl, user);
            for (Share s : sl.getShares()) {
                s.setShoppinglistId(sl.getId());
                s.setAppUserId(user.getId());
                s.setState(SgnDatabase.STATE_TO_SYNC);
                mDb.insertShare(s, user);
            }
        }
        post(new ShoppinglistEvent(false, false).addedList(sl));
    }

    /** Stores the list's changed name (and other list fields). */
    public void editList(Shoppinglist sl) {
        synchronized (mDb) {
            User user = user();
            requireList(sl, user);
            sl.setUserId(user.getId());
            sl.setModified(new Date());
            sl.setState(SgnDatabase.STATE_TO_SYNC);
            mDb.insertList(sl, user);
        }
        post(new ShoppinglistEvent(false, false).editedList(sl));
    }

    /** Deletes the list and its items. */
    public void deleteList(Shoppinglist sl) {
        ShoppinglistEvent e = new ShoppinglistEvent(false, false);
        synchronized (mDb) {
            User user = user();
            Shoppinglist stored = requireList(sl, user);
            for (ShoppinglistItem sli : mDb.getItems(sl.getId(), user.getId(), false)) {
                e.deletedItem(sli);
            }
            if (User.NO_USER.equals(user.getId())) {
                mDb.deleteList(sl.getId(), user.getId());
            } else {
                // The server deletes the items with the list.
                mDb.deleteList(sl.getId(), user.getId());
                stored.setState(SgnDatabase.STATE_DELETED);
                stored.setModified(new Date());
                mDb.insertList(stored, user);
            }
        }
        post(e.deletedList(sl));
    }

    private Shoppinglist requireList(Shoppinglist sl, User user) {
        Shoppinglist stored = sl == null || sl.getId() == null ? null : mDb.getList(sl.getId(), user.getId());
        if (stored == null || stored.getState() == SgnDatabase.STATE_DELETED) {
            throw new IllegalArgumentException("No list " + (sl == null ? null : sl.getId()) + " for user " + user.getId());
        }
        return stored;
    }

    //endregion

    //region items

    /** The list's items in chain order (empty for an unknown list). */
    public List<ShoppinglistItem> getItems(String listId) {
        synchronized (mDb) {
            return inChainOrder(mDb.getItems(listId, user().getId(), false));
        }
    }

    /** Adds the item at the head of its list. */
    public boolean addItem(ShoppinglistItem sli) {
        ShoppinglistEvent e = new ShoppinglistEvent(false, false);
        synchronized (mDb) {
            User user = user();
            if (sli == null || sli.getId() == null) {
                throw new IllegalArgumentException("An item needs an id");
            }
            requireList(new Shoppinglist().setId(sli.getShoppinglistId()), user);
            if (mDb.getItem(sli.getId(), user.getId()) != null) {
                throw new IllegalArgumentException("Item " + sli.getId() + " exists already");
            }
            Date now = new Date();
            for (ShoppinglistItem first : mDb.getItems(sli.getShoppinglistId(), user.getId(), false)) {
                if (ShoppinglistItem.FIRST_ITEM.equals(first.getPreviousId())) {
                    first.setPreviousId(sli.getId());
                    stamp(first, user, now);
                    e.editedItem(first);
                }
            }
            sli.setPreviousId(ShoppinglistItem.FIRST_ITEM);
            if (sli.getCreator() == null) {
                sli.setCreator(user.getEmail());
            }
            stamp(sli, user, now);
            e.addedItem(sli);
        }
        post(e);
        return true;
    }

    public boolean editItem(ShoppinglistItem sli) {
        return editItems(Collections.singletonList(sli));
    }

    /** Stores the changed items; all of them must be items of the current user. */
    public boolean editItems(List<ShoppinglistItem> items) {
        ShoppinglistEvent e = new ShoppinglistEvent(false, false);
        synchronized (mDb) {
            User user = user();
            for (ShoppinglistItem sli : items) {
                requireItem(sli, user);
            }
            Date now = new Date();
            for (ShoppinglistItem sli : items) {
                stamp(sli, user, now);
                e.editedItem(sli);
            }
        }
        post(e);
        return true;
    }

    public boolean deleteItem(ShoppinglistItem sli) {
        ShoppinglistEvent e;
        synchronized (mDb) {
            requireItem(sli, user());
            e = deleteItems(Collections.singletonList(sli));
        }
        post(e);
        return true;
    }

    public void deleteItemsAll(Shoppinglist sl) {
        ShoppinglistEvent e;
        synchronized (mDb) {
            User user = user();
            requireList(sl, user);
            e = deleteItems(mDb.getItems(sl.getId(), user.getId(), false));
        }
        post(e);
    }

    public void deleteItemsTicked(Shoppinglist sl) {
        ShoppinglistEvent e;
        synchronized (mDb) {
            User user = user();
            requireList(sl, user);
            List<ShoppinglistItem> ticked = new ArrayList<>();
            for (ShoppinglistItem sli : mDb.getItems(sl.getId(), user.getId(), false)) {
                if (sli.isTicked()) {
                    ticked.add(sli);
                }
            }
            e = deleteItems(ticked);
        }
        post(e);
    }

    /** Deletes the items and links each remaining item whose predecessor went to the nearest remaining one. */
    private ShoppinglistEvent deleteItems(List<ShoppinglistItem> items) {
        ShoppinglistEvent e = new ShoppinglistEvent(false, false);
        User user = user();
        Date now = new Date();
        Map<String, String> previousOfDeleted = new HashMap<>();
        Set<String> lists = new HashSet<>();
        for (ShoppinglistItem sli : items) {
            previousOfDeleted.put(sli.getId(), sli.getPreviousId());
            lists.add(sli.getShoppinglistId());
            if (User.NO_USER.equals(user.getId())) {
                mDb.deleteItem(sli.getId(), user.getId());
            } else {
                sli.setState(SgnDatabase.STATE_DELETED);
                sli.setModified(now);
                mDb.insertItem(sli, user.getId());
            }
            e.deletedItem(sli);
        }
        for (String listId : lists) {
            for (ShoppinglistItem sli : mDb.getItems(listId, user.getId(), false)) {
                String previous = sli.getPreviousId();
                if (!previousOfDeleted.containsKey(previous)) {
                    continue;
                }
                Set<String> seen = new HashSet<>();
                while (previousOfDeleted.containsKey(previous) && seen.add(previous)) {
                    previous = previousOfDeleted.get(previous);
                }
                sli.setPreviousId(previous == null ? ShoppinglistItem.FIRST_ITEM : previous);
                stamp(sli, user, now);
                e.editedItem(sli);
            }
        }
        return e;
    }

    private void requireItem(ShoppinglistItem sli, User user) {
        ShoppinglistItem stored = sli == null || sli.getId() == null ? null : mDb.getItem(sli.getId(), user.getId());
        if (stored == null || stored.getState() == SgnDatabase.STATE_DELETED) {
            throw new IllegalArgumentException("No item " + (sli == null ? null : sli.getId()) + " for user " + user.getId());
        }
        if (sli.getShoppinglistId() == null || !sli.getShoppinglistId().equals(stored.getShoppinglistId())) {
            throw new IllegalArgumentException("Item " + sli.getId() + " is not on list " + sli.getShoppinglistId());
        }
    }

    /** Marks the item as changed now by the user and stores it. */
    private void stamp(ShoppinglistItem sli, User user, Date now) {
        sli.setUserId(user.getId());
        sli.setModified(now);
        sli.setState(SgnDatabase.STATE_TO_SYNC);
        mDb.insertItem(sli, user.getId());
    }

    /**
     * Follows the previousId chain from the first item. Items off the chain (a missing or shared
     * predecessor, a loop) follow, newest first, each with the rest of its chain.
     */
    static List<ShoppinglistItem> inChainOrder(List<ShoppinglistItem> items) {
        Map<String, ShoppinglistItem> byId = new HashMap<>();
        Map<String, List<ShoppinglistItem>> byPrevious = new HashMap<>();
        for (ShoppinglistItem sli : items) {
            byId.put(sli.getId(), sli);
            List<ShoppinglistItem> next = byPrevious.get(sli.getPreviousId());
            if (next == null) {
                next = new ArrayList<>();
                byPrevious.put(sli.getPreviousId(), next);
            }
            next.add(sli);
        }
        List<ShoppinglistItem> starts = new ArrayList<>();
        for (ShoppinglistItem sli : items) {
            if (ShoppinglistItem.FIRST_ITEM.equals(sli.getPreviousId()) || !byId.containsKey(sli.getPreviousId())) {
                starts.add(sli);
            }
        }
        starts.addAll(items);
        List<ShoppinglistItem> ordered = new ArrayList<>(items.size());
        Set<String> seen = new HashSet<>();
        for (ShoppinglistItem start : starts) {
            ShoppinglistItem current = start;
            while (current != null && seen.add(current.getId())) {
                ordered.add(current);
                ShoppinglistItem next = null;
                List<ShoppinglistItem> candidates = byPrevious.get(current.getId());
                if (candidates != null) {
                    for (ShoppinglistItem c : candidates) {
                        if (!seen.contains(c.getId())) {
                            next = c;
                            break;
                        }
                    }
                }
                current = next;
            }
        }
        return ordered;
    }

    //endregion

    private static void post(ShoppinglistEvent e) {
        if (e.hasChanges()) {
            SgnBus.getInstance().post(e);
        }
    }
}
