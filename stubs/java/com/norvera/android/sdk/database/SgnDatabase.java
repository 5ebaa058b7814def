// Stand-in for the outside SDK (com.norvera.android.sdk.database): the SDK's shopping-list store, shoppinglist.db.
package com.norvera.android.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.model.Share;
import com.norvera.android.sdk.model.Shoppinglist;
import com.norvera.android.sdk.model.ShoppinglistItem;
import com.norvera.android.sdk.model.User;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists, items and shares, each row belonging to one app user (column {@code user} of lists and
 * items, {@code app_user_id} of shares; the offline user is "-1"). The {@code state} column holds
 * the sync state: {@link #STATE_TO_SYNC} (changed locally, to upload), {@link #STATE_DELETED}
 * (deleted locally, to delete on the server) and {@link #STATE_SYNCED}. Compound changes lock on
 * this object.
 */
public class SgnDatabase extends SQLiteOpenHelper {

    public static final String DB_NAME = "shoppinglist.db";
    private static final int DB_VERSION = 1;

    public static final String TABLE_LISTS = "shoppinglists";
    public static final String TABLE_ITEMS = "shoppinglistitems";
    public static final String TABLE_SHARES = "shares";

    public static final int STATE_TO_SYNC = 0;
    public static final int STATE_DELETED = 1;
    public static final int STATE_SYNCED = 2;

    private static SgnDatabase sInstance;

    private final Context mContext;

    /** The database of the SDK's application (a new application, as under test, gets its own). */
    public static synchronized SgnDatabase getInstance(NorveRa sdk) {
        Context context = sdk.getContext().getApplicationContext();
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new SgnDatabase(context);
        }
        return sInstance;
    }

    private SgnDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_LISTS + " (id TEXT PRIMARY KEY, name TEXT, modified INTEGER, access TEXT, "
                + "share_token TEXT, meta TEXT, state INTEGER NOT NULL DEFAULT 0, user TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_ITEMS + " (id TEXT PRIMARY KEY, shopping_list_id TEXT NOT NULL, "
                + "description TEXT NOT NULL DEFAULT '', comment TEXT, count INTEGER NOT NULL DEFAULT 1, "
                + "tick INTEGER NOT NULL DEFAULT 0, offer_id TEXT, previous_id TEXT, creator TEXT, modified INTEGER, "
                + "state INTEGER NOT NULL DEFAULT 0, user TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_SHARES + " (shopping_list_id TEXT NOT NULL, user TEXT, email TEXT, name TEXT, "
                + "access TEXT, accepted INTEGER NOT NULL DEFAULT 0, accept_url TEXT, state INTEGER NOT NULL DEFAULT 0, "
                + "app_user_id TEXT NOT NULL, UNIQUE (shopping_list_id, email, app_user_id) ON CONFLICT REPLACE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    //region lists

    public synchronized void insertList(Shoppinglist sl, User user) {
        getWritableDatabase().insertWithOnConflict(TABLE_LISTS, null, toValues(sl, user.getId()), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void insertLists(List<Shoppinglist> lists, User user) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Shoppinglist sl : lists) {
                db.insertWithOnConflict(TABLE_LISTS, null, toValues(sl, user.getId()), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The user's lists that are not deleted, by name. */
    public List<Shoppinglist> getLists(User user) {
        return getLists(user.getId(), false);
    }

    public synchronized List<Shoppinglist> getLists(String userId, boolean includeDeleted) {
        String where = includeDeleted ? "user = ?" : "user = ? AND state != ?";
        String[] args = includeDeleted ? new String[]{userId} : new String[]{userId, String.valueOf(STATE_DELETED)};
        List<Shoppinglist> lists = new ArrayList<>();
        Cursor c = getReadableDatabase().query(TABLE_LISTS, null, where, args, null, null, "name COLLATE NOCASE, id");
        try {
            while (c.moveToNext()) {
                lists.add(listFrom(c));
            }
        } finally {
            c.close();
        }
        return lists;
    }

    /** The user's list with this id, deleted or not, or null. */
    public synchronized Shoppinglist getList(String id, String userId) {
        Cursor c = getReadableDatabase().query(TABLE_LISTS, null, "id = ? AND user = ?", new String[]{id, userId}, null, null, null);
        try {
            return c.moveToFirst() ? listFrom(c) : null;
        } finally {
            c.close();
        }
    }

    /** Removes the list with its items and shares. */
    public synchronized void deleteList(String id, String userId) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE_LISTS, "id = ? AND user = ?", new String[]{id, userId});
            db.delete(TABLE_ITEMS, "shopping_list_id = ? AND user = ?", new String[]{id, userId});
            db.delete(TABLE_SHARES, "shopping_list_id = ? AND app_user_id = ?", new String[]{id, userId});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Removes all lists, items and shares of the user. */
    public synchronized void clear(String userId) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE_LISTS, "user = ?", new String[]{userId});
            db.delete(TABLE_ITEMS, "user = ?", new String[]{userId});
            db.delete(TABLE_SHARES, "app_user_id = ?", new String[]{userId});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static ContentValues toValues(Shoppinglist sl, String userId) {
        ContentValues cv = new ContentValues();
        cv.put("id", sl.getId());
        cv.put("name", sl.getName());
        cv.put("modified", sl.getModified() == null ? null : sl.getModified().getTime());
        cv.put("access", sl.getAccess());
        cv.put("share_token", sl.getShareToken());
        cv.put("meta", sl.getMeta() == null ? null : sl.getMeta().toString());
        cv.put("state", sl.getState());
        cv.put("user", userId);
        return cv;
    }

    private static Shoppinglist listFrom(Cursor c) {
        Shoppinglist sl = new Shoppinglist()
                .setId(c.getString(c.getColumnIndexOrThrow("id")))
                .setName(c.getString(c.getColumnIndexOrThrow("name")))
                .setModified(date(c, "modified"))
                .setAccess(c.getString(c.getColumnIndexOrThrow("access")))
                .setShareToken(c.getString(c.getColumnIndexOrThrow("share_token")))
                .setState(c.getInt(c.getColumnIndexOrThrow("state")))
                .setUserId(c.getString(c.getColumnIndexOrThrow("user")));
        String meta = c.getString(c.getColumnIndexOrThrow("meta"));
        if (meta != null) {
            try {
                sl.setMeta(new JSONObject(meta));
            } catch (JSONException e) {
                // an unreadable meta leaves the empty one
            }
        }
        return sl;
    }

    //endregion

    //region items

    public synchronized void insertItems(List<ShoppinglistItem> items, User user) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (ShoppinglistItem sli : items) {
                db.insertWithOnConflict(TABLE_ITEMS, null, toValues(sli, user.getId()), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void insertItem(ShoppinglistItem sli, String userId) {
        getWritableDatabase().insertWithOnConflict(TABLE_ITEMS, null, toValues(sli, userId), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The list's items that are not deleted, unordered. */
    public List<ShoppinglistItem> getItems(Shoppinglist sl, User user) {
        return getItems(sl.getId(), user.getId(), false);
    }

    public synchronized List<ShoppinglistItem> getItems(String listId, String userId, boolean includeDeleted) {
        String where = includeDeleted ? "shopping_list_id = ? AND user = ?" : "shopping_list_id = ? AND user = ? AND state != ?";
        String[] args = includeDeleted ? new String[]{listId, userId}
                : new String[]{listId, userId, String.valueOf(STATE_DELETED)};
        return queryItems(where, args);
    }

    /** The user's items in the given state, of all lists. */
    public synchronized List<ShoppinglistItem> getItemsInState(String userId, int state) {
        return queryItems("user = ? AND state = ?", new String[]{userId, String.valueOf(state)});
    }

    /** The user's item with this id, deleted or not, or null. */
    public synchronized ShoppinglistItem getItem(String id, String userId) {
        List<ShoppinglistItem> items = queryItems("id = ? AND user = ?", new String[]{id, userId});
        return items.isEmpty() ? null : items.get(0);
    }

    public synchronized void deleteItem(String id, String userId) {
        getWritableDatabase().delete(TABLE_ITEMS, "id = ? AND user = ?", new String[]{id, userId});
    }

    private List<ShoppinglistItem> queryItems(String where, String[] args) {
        List<ShoppinglistItem> items = new ArrayList<>();
        Cursor c = getReadableDatabase().query(TABLE_ITEMS, null, where, args, null, null, "modified DESC");
        try {
            while (c.moveToNext()) {
                items.add(itemFrom(c));
            }
        } finally {
            c.close();
        }
        return items;
    }

    private static ContentValues toValues(ShoppinglistItem sli, String userId) {
        ContentValues cv = new ContentValues();
        cv.put("id", sli.getId());
        cv.put("shopping_list_id", sli.getShoppinglistId());
        cv.put("description", sli.getDescription());
        cv.put("comment", sli.getComment());
        cv.put("count", sli.getCount());
        cv.put("tick", sli.isTicked() ? 1 : 0);
        cv.put("offer_id", sli.getOfferId());
        cv.put("previous_id", sli.getPreviousId());
        cv.put("creator", sli.getCreator());
        cv.put("modified", sli.getModified() == null ? null : sli.getModified().getTime());
        cv.put("state", sli.getState());
        cv.put("user", userId);
        return cv;
    }

    private static ShoppinglistItem itemFrom(Cursor c) {
        return new ShoppinglistItem()
                .setId(c.getString(c.getColumnIndexOrThrow("id")))
                .setShoppinglistId(c.getString(c.getColumnIndexOrThrow("shopping_list_id")))
                .setDescription(c.getString(c.getColumnIndexOrThrow("description")))
                .setComment(c.getString(c.getColumnIndexOrThrow("comment")))
                .setCount(c.getInt(c.getColumnIndexOrThrow("count")))
                .setTick(c.getInt(c.getColumnIndexOrThrow("tick")) != 0)
                .setOfferId(c.getString(c.getColumnIndexOrThrow("offer_id")))
                .setPreviousId(c.getString(c.getColumnIndexOrThrow("previous_id")))
                .setCreator(c.getString(c.getColumnIndexOrThrow("creator")))
                .setModified(date(c, "modified"))
                .setState(c.getInt(c.getColumnIndexOrThrow("state")))
                .setUserId(c.getString(c.getColumnIndexOrThrow("user")));
    }

    //endregion

    //region shares

    public synchronized void insertShare(Share share, User user) {
        getWritableDatabase().insertWithOnConflict(TABLE_SHARES, null, toValues(share, user.getId()), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The shares of the list kept for the user.
     *
     * @param includeDeleted whether shares deleted locally (not yet on the server) are included
     */
    public synchronized List<Share> getShares(Shoppinglist sl, User user, boolean includeDeleted) {
        String where = includeDeleted ? "shopping_list_id = ? AND app_user_id = ?"
                : "shopping_list_id = ? AND app_user_id = ? AND state != ?";
        String[] args = includeDeleted ? new String[]{sl.getId(), user.getId()}
                : new String[]{sl.getId(), user.getId(), String.valueOf(STATE_DELETED)};
        List<Share> shares = new ArrayList<>();
        Cursor c = getReadableDatabase().query(TABLE_SHARES, null, where, args, null, null, null);
        try {
            while (c.moveToNext()) {
                shares.add(new Share()
                        .setShoppinglistId(c.getString(c.getColumnIndexOrThrow("shopping_list_id")))
                        .setUserId(c.getString(c.getColumnIndexOrThrow("user")))
                        .setEmail(c.getString(c.getColumnIndexOrThrow("email")))
                        .setName(c.getString(c.getColumnIndexOrThrow("name")))
                        .setAccess(c.getString(c.getColumnIndexOrThrow("access")))
                        .setAccepted(c.getInt(c.getColumnIndexOrThrow("accepted")) != 0)
                        .setAcceptUrl(c.getString(c.getColumnIndexOrThrow("accept_url")))
                        .setState(c.getInt(c.getColumnIndexOrThrow("state")))
                        .setAppUserId(c.getString(c.getColumnIndexOrThrow("app_user_id"))));
            }
        } finally {
            c.close();
        }
        return shares;
    }

    public synchronized void deleteShares(String listId, String userId) {
        getWritableDatabase().delete(TABLE_SHARES, "shopping_list_id = ? AND app_user_id = ?", new String[]{listId, userId});
    }

    private static ContentValues toValues(Share s, String userId) {
        ContentValues cv = new ContentValues();
        cv.put("shopping_list_id", s.getShoppinglistId());
        cv.put("user", s.getUserId());
        cv.put("email", s.getEmail());
        cv.put("name", s.getName());
        cv.put("access", s.getAccess());
        cv.put("accepted", s.getAccepted() ? 1 : 0);
        cv.put("accept_url", s.getAcceptUrl());
        cv.put("state", s.getState());
        cv.put("app_user_id", userId);
        return cv;
    }

    //endregion

    private static Date date(Cursor c, String column) {
        int i = c.getColumnIndexOrThrow(column);
        return c.isNull(i) ? null : new Date(c.getLong(i));
    }
}
