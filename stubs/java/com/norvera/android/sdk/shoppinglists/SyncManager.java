// Stand-in for the outside SDK (com.norvera.android.sdk.shoppinglists): the background sync of the shopping lists with the API.
package com.norvera.android.sdk.shoppinglists;

import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.api.Endpoints;
import com.norvera.android.sdk.bus.SgnBus;
import com.norvera.android.sdk.bus.ShoppinglistEvent;
import com.norvera.android.sdk.database.SgnDatabase;
import com.norvera.android.sdk.log.SgnLog;
import com.norvera.android.sdk.model.Share;
import com.norvera.android.sdk.model.Shoppinglist;
import com.norvera.android.sdk.model.ShoppinglistItem;
import com.norvera.android.sdk.model.User;
import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.network.Request;
import com.norvera.android.sdk.network.impl.JsonArrayRequest;
import com.norvera.android.sdk.network.impl.JsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Every {@link SyncInterval} (unless PAUSED, and only for a signed-in user) a round on its own
 * thread first uploads the user's local changes (PUT of lists and items in state 0, DELETE of those
 * in state 1), then pulls the user's lists and their items from the server into
 * {@link SgnDatabase}. What the pull changed is posted on {@link com.norvera.android.sdk.bus.SgnBus}
 * as a server {@link ShoppinglistEvent}; the first pull for a user is posted even without changes.
 */
public class SyncManager {

    private static final String TAG = "SyncManager";

    private final NorveRa mSdk;
    private final SgnDatabase mDb;
    private final ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "NorveRa-sync");
        t.setDaemon(true);
        return t;
    });
    private volatile SyncInterval mSyncInterval = SyncInterval.MEDIUM;
    /** Counts the restarts; a round of an older loop schedules no next round. */
    private int mLoop;
    private ScheduledFuture<?> mNextRound;
    /** The user whose lists were last pulled; another user's first pull is a first sync. */
    private String mPulledUserId;

    public SyncManager(NorveRa sdk) {
        mSdk = sdk;
        mDb = SgnDatabase.getInstance(sdk);
        restartSyncLoop();
    }

    public SyncInterval getSyncInterval() {
        return mSyncInterval;
    }

    /** PAUSED stops the loop; another interval syncs now and then at that interval. */
    public void setSyncInterval(SyncInterval syncInterval) {
        mSyncInterval = syncInterval;
        restartSyncLoop();
    }

    /** Runs a round now (unless paused) and goes on from there. */
    public synchronized void restartSyncLoop() {
        final int loop = ++mLoop;
        if (mNextRound != null) {
            mNextRound.cancel(false);
            mNextRound = null;
        }
        if (mSyncInterval != SyncInterval.PAUSED) {
            mNextRound = mExecutor.schedule(() -> round(loop), 0, TimeUnit.MILLISECONDS);
        }
    }

    private void round(final int loop) {
        if (NorveRa.getInstance() != mSdk) {
            // The SDK of an application that is gone (a new one has built its own) syncs no more.
            return;
        }
        try {
            User user = mSdk.getUser();
            if (mSyncInterval != SyncInterval.PAUSED && user != null && !User.NO_USER.equals(user.getId())) {
                upload(user);
                pull(user);
            }
        } catch (RuntimeException e) {
            SgnLog.e(TAG, "sync round failed", e);
        } finally {
            synchronized (this) {
                SyncInterval interval = mSyncInterval;
                if (loop == mLoop && interval != SyncInterval.PAUSED) {
                    mNextRound = mExecutor.schedule(() -> round(loop), interval.getDelayMillis(), TimeUnit.MILLISECONDS);
                }
            }
        }
    }

    //region upload

    private void upload(User user) {
        String uid = user.getId();
        for (Shoppinglist sl : mDb.getLists(uid, true)) {
            if (sl.getState() == SgnDatabase.STATE_TO_SYNC) {
                sl.setShares(mDb.getShares(sl, user, false));
                JSONObject answer = send(new JsonObjectRequest(Request.Method.PUT, Endpoints.list(uid, sl.getId()), sl.toJSON(), null));
                if (answer != null) {
                    Shoppinglist server = Shoppinglist.fromJSON(answer);
                    synchronized (mDb) {
                        Shoppinglist now = mDb.getList(sl.getId(), uid);
                        if (now != null && now.getState() == SgnDatabase.STATE_TO_SYNC) {
                            if (Objects.equals(now.getModified(), sl.getModified())) {
                                now.setState(SgnDatabase.STATE_SYNCED);
                            }
                            now.setShareToken(server.getShareToken());
                            mDb.insertList(now, user);
                            storeShares(now.getId(), server.getShares().isEmpty() ? sl.getShares() : server.getShares(), user);
                        }
                    }
                }
            } else if (sl.getState() == SgnDatabase.STATE_DELETED) {
                if (delete(Endpoints.list(uid, sl.getId()))) {
                    mDb.deleteList(sl.getId(), uid);
                }
            }
        }
        for (ShoppinglistItem sli : mDb.getItemsInState(uid, SgnDatabase.STATE_TO_SYNC)) {
            String url = Endpoints.listitem(uid, sli.getShoppinglistId(), sli.getId());
            if (send(new JsonObjectRequest(Request.Method.PUT, url, sli.toJSON(), null)) != null) {
                synchronized (mDb) {
                    ShoppinglistItem now = mDb.getItem(sli.getId(), uid);
                    if (now != null && now.getState() == SgnDatabase.STATE_TO_SYNC && Objects.equals(now.getModified(), sli.getModified())) {
                        now.setState(SgnDatabase.STATE_SYNCED);
                        mDb.insertItem(now, uid);
                    }
                }
            }
        }
        for (ShoppinglistItem sli : mDb.getItemsInState(uid, SgnDatabase.STATE_DELETED)) {
            if (delete(Endpoints.listitem(uid, sli.getShoppinglistId(), sli.getId()))) {
                mDb.deleteItem(sli.getId(), uid);
            }
        }
    }

    /** The answer, or null after logging the error. */
    private <T> T send(Request<T> request) {
        try {
            return mSdk.getRequestQueue().performSync(request);
        } catch (NorveRaError e) {
            SgnLog.w(TAG, request + " failed: " + e);
            return null;
        }
    }

    /** Whether the row can go: deleted on the server, or refused there for good (not an I/O failure). */
    private boolean delete(String url) {
        try {
            mSdk.getRequestQueue().performSync(new JsonObjectRequest(Request.Method.DELETE, url, null, null));
            return true;
        } catch (NorveRaError e) {
            SgnLog.w(TAG, "DELETE " + url + " failed: " + e);
            return e.getCode() != NorveRaError.NETWORK_ERROR;
        }
    }

    //endregion

    //region pull

    private void pull(User user) {
        String uid = user.getId();
        JSONArray lists = send(new JsonArrayRequest(Endpoints.lists(uid), null));
        if (lists == null) {
            return;
        }
        boolean firstSync = !uid.equals(mPulledUserId);
        ShoppinglistEvent e = new ShoppinglistEvent(true, firstSync);
        Set<String> serverIds = new HashSet<>();
        List<Shoppinglist> serverLists = Shoppinglist.fromJSON(lists);
        // Every list's items are fetched first, so that the pull reaches the database at once: a
        // reader never finds some of the user's lists and not the others.
        Map<String, List<ShoppinglistItem>> serverItems = new HashMap<>();
        for (Shoppinglist server : serverLists) {
            serverItems.put(server.getId(), fetchItems(server.getId(), uid));
        }
        synchronized (mDb) {
            for (Shoppinglist server : serverLists) {
                serverIds.add(server.getId());
                server.setUserId(uid).setState(SgnDatabase.STATE_SYNCED);
                Shoppinglist local = mDb.getList(server.getId(), uid);
                if (local == null) {
                    mDb.insertList(server, user);
                    storeShares(server.getId(), server.getShares(), user);
                    e.addedList(server);
                } else if (local.getState() == SgnDatabase.STATE_SYNCED && differs(local, server, mDb.getShares(local, user, true).size())) {
                    mDb.insertList(server, user);
                    if (!server.getShares().isEmpty()) {
                        storeShares(server.getId(), server.getShares(), user);
                    }
                    e.editedList(server);
                }
                if (local == null || local.getState() != SgnDatabase.STATE_DELETED) {
                    pullItems(server.getId(), serverItems.get(server.getId()), user, e);
                }
            }
            for (Shoppinglist local : mDb.getLists(uid, true)) {
                if (local.getState() == SgnDatabase.STATE_SYNCED && !serverIds.contains(local.getId())) {
                    for (ShoppinglistItem sli : mDb.getItems(local.getId(), uid, true)) {
                        e.deletedItem(sli);
                    }
                    mDb.deleteList(local.getId(), uid);
                    e.deletedList(local);
                }
            }
        }
        mPulledUserId = uid;
        // A round that began before a new application built its own SDK tells that one's bus nothing.
        if ((firstSync || e.hasChanges()) && NorveRa.getInstance() == mSdk) {
            SgnBus.getInstance().post(e);
        }
    }

    /** The list's items on the server, or null when they could not be had. */
    private List<ShoppinglistItem> fetchItems(String listId, String uid) {
        JsonArrayRequest request = new JsonArrayRequest(Endpoints.listitems(uid, listId), null);
        request.getParameters().remove(Request.PARAM_OFFSET);
        request.getParameters().remove(Request.PARAM_LIMIT);
        JSONArray answer = send(request);
        return answer == null ? null : ShoppinglistItem.fromJSON(answer);
    }

    private void pullItems(String listId, List<ShoppinglistItem> items, User user, ShoppinglistEvent e) {
        String uid = user.getId();
        if (items == null) {
            return;
        }
        synchronized (mDb) {
            Set<String> serverIds = new HashSet<>();
            for (ShoppinglistItem server : items) {
                serverIds.add(server.getId());
                server.setShoppinglistId(listId).setUserId(uid).setState(SgnDatabase.STATE_SYNCED);
                ShoppinglistItem local = mDb.getItem(server.getId(), uid);
                if (local == null) {
                    mDb.insertItem(server, uid);
                    e.addedItem(server);
                } else if (local.getState() == SgnDatabase.STATE_SYNCED && !sameSecond(local.getModified(), server.getModified())) {
                    mDb.insertItem(server, uid);
                    e.editedItem(server);
                }
            }
            for (ShoppinglistItem local : mDb.getItems(listId, uid, true)) {
                if (local.getState() == SgnDatabase.STATE_SYNCED && !serverIds.contains(local.getId())) {
                    mDb.deleteItem(local.getId(), uid);
                    e.deletedItem(local);
                }
            }
        }
    }

    private static boolean differs(Shoppinglist local, Shoppinglist server, int localShares) {
        return !sameSecond(local.getModified(), server.getModified())
                || !Objects.equals(local.getName(), server.getName())
                || !Objects.equals(local.getShareToken(), server.getShareToken())
                || (!server.getShares().isEmpty() && server.getShares().size() != localShares);
    }

    /** The API's dates have whole seconds. */
    private static boolean sameSecond(Date a, Date b) {
        return a == null ? b == null : b != null && a.getTime() / 1000 == b.getTime() / 1000;
    }

    //endregion

    /** Replaces the list's shares kept for the user by these, as synced. */
    private void storeShares(String listId, List<Share> shares, User user) {
        synchronized (mDb) {
            mDb.deleteShares(listId, user.getId());
            for (Share s : shares) {
                s.setShoppinglistId(listId).setAppUserId(user.getId()).setState(SgnDatabase.STATE_SYNCED);
                mDb.insertShare(s, user);
            }
        }
    }
}
