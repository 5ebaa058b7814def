/*
 * Local SQLite store for offers, catalog read progress and notification messages. Every query and
 * write here runs between acquireDb and releaseDb. Failures are logged and replaced by a fallback
 * value: -1, 0, null or an empty list. cleanupNotifications runs at most once per three minutes.
 * It deletes expired notifications, then asks the server which catalogs still exist and deletes
 * notifications whose catalog is gone. A TaskCounter collects the removal counts.
 */
package com.norvera.android.norvera.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.database.DbUtils;
import com.norvera.android.sdk.database.SQLDataSource;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.network.Response;
import com.norvera.android.sdk.network.impl.JsonArrayRequest;
import com.norvera.android.sdk.utils.IUtils;
import com.norvera.android.norvera.notification.model.CatalogMessage;
import com.norvera.android.norvera.notification.model.Message;
import com.norvera.android.norvera.utils.TaskCounter;
import com.norvera.android.utils.log.L;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class EtaDataSource extends SQLDataSource {

    public static final String TAG = "EtaDataSource";

    /**
     * Selection args for "dismissed = ?" that match rows not yet dismissed.
     */
    private static final String[] SELECTION_ARGS_NOT_DISMISSED = {"0"};

    /**
     * Start time in ms of the last cleanup run. Because it begins at 0, the first call always
     * runs.
     */
    private long mLastCleanup = 0;

    EtaDataSource(SQLiteOpenHelper helper) {
        super(helper);
    }

    /**
     * Returns the number of rows deleted. Only IllegalStateException is caught, giving 0; other
     * exceptions propagate after releaseDb runs in finally.
     */
    protected int delete(String table, String selection, String[] selectionArgs) {
        try {
            return acquireDb().delete(table, selection, selectionArgs);
        } catch (IllegalStateException e) {
            L.e(TAG, e.getMessage(), e);
        } finally {
            releaseDb();
        }
        return 0;
    }

    /**
     * Returns the new row id, or -1 on IllegalStateException. The caller picks the conflict rule;
     * offers and catalogs use CONFLICT_REPLACE.
     */
    protected long insert(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm) {
        try {
            return acquireDb().insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
        } catch (IllegalStateException e) {
            L.e(TAG, e.getMessage(), e);
        } finally {
            releaseDb();
        }
        return -1;
    }

    /* *************************************************************************************************
     * OFFER SPECIFIC
     * *********************************************************************************************** */

    public Offer getOffer(String offerId) {
        // Returns the first matching row. It returns null when no row matches, or when the query
        // failed and getOffers gave an empty list.
        List<Offer> o = getOffers("offer_id=?", new String[]{offerId});
        return o.isEmpty() ? null : o.get(0);
    }

    private List<Offer> getOffers(String selection, String[] selectionArgs) {
        List<Offer> offers;
        Cursor c = null;
        try {
            // A null column list selects every column. Each row is converted to ContentValues,
            // then to an Offer by OfferSQLiteHelper.
            c = acquireDb().query("offers", null, selection, selectionArgs, null, null, null);
            offers = new ArrayList<>(c.getCount());
            List<ContentValues> cvOffers = DbUtils.cursorToContentValues(c);
            for (ContentValues offerData : cvOffers) {
                offers.add(OfferSQLiteHelper.contentValuesToObject(offerData));
            }
        } catch (IllegalStateException e) {
            L.e(TAG, e.getMessage(), e);
            offers = new ArrayList<>();
        } finally {
            DbUtils.closeCursor(c);
            releaseDb();
        }
        return offers;
    }

    long insertOffer(Offer offer) {
        // A null offer returns -1 without opening the database, the same value as a failed insert.
        if (offer == null) return -1;
        ContentValues cv = OfferSQLiteHelper.objectToContentValues(offer);
        // With CONFLICT_REPLACE, a row that clashes on a unique key replaces the stored one
        // instead of failing.
        return insert("offers", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    int deleteOffer(String id) {
        String sSeletion = "offer_id=?";
        String[] sSelectionAll = {id};
        return delete("offers", sSeletion, sSelectionAll);
    }

    /**
     * Strictly less-than: with accessed = 1000, an offer expiring at 999 is removed and one at
     * 1000 is kept.
     */
    int cleanOffers(long accessed) {
        String selection = "offer_expire<?";
        String[] sSelectionAll = {String.valueOf(accessed)};
        return delete("offers", selection, sSelectionAll);
    }

    /* *************************************************************************************************
     * CATALOG
     * *********************************************************************************************** */

    long insertCatalog(Catalog catalog, int pageCount) {
        ContentValues cv = CatalogReadSQLiteHelper.objectToContevtValues(catalog, pageCount);
        return insert("catalog_read", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Stays -1 when any step of the lookup or conversion throws, since every Exception is caught
     * here.
     */
    public int getCatalogPage(String catalogId) {
        int pageCount = -1;
        String table = "catalog_read";
        String selection = "catalog_id=?";
        String[] sSelectionAll = {catalogId};
        Cursor c = null;
        try {
            c = acquireDb().query(table, null, selection, sSelectionAll, null, null, null);
            ContentValues cv = DbUtils.cursorToContentValuesSingle(c);
            pageCount = CatalogReadSQLiteHelper.contentValuesToObject(cv);
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
        } finally {
            DbUtils.closeCursor(c);
            releaseDb();
        }
        return pageCount;
    }

    int cleanCatalogs(long accessed) {
        String sSeletion = "catalog_expire<?";
        String[] sSelectionAll = {String.valueOf(accessed)};
        return delete("catalog_read", sSeletion, sSelectionAll);
    }


    /* *************************************************************************************************
     * NOTIFICATIONS
     * *********************************************************************************************** */

    List<Long> putNotification(List<Message> l) {

        // Only ids of rows that were stored are collected, and failures (-1) are skipped. The
        // result can therefore be shorter than the input and need not line up with it by index.
        List<Long> pushIds = new ArrayList<>(l.size());
        for (Message push : l) {
            long pushId = putNotificationInternal(push);
            if (pushId > -1) {
                pushIds.add(pushId);
            }
        }
        return pushIds;
    }

    /**
     * Each message gets its own acquire and release cycle. CONFLICT_REPLACE overwrites a clashing
     * stored message.
     */
    private long putNotificationInternal(Message push) {
        try {
            ContentValues values = NotificationSQLiteHelper.pushToContentValues(push);
            SQLiteDatabase db = acquireDb();
            return db.insertWithOnConflict("notifications", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
        } finally {
            releaseDb();
        }
        return -1;
    }

    /**
     * Both branches order newest first by recieved_date. The false branch keeps only rows with
     * dismissed = 0.
     */
    ArrayList<Message> getNotifications(boolean includeDismissed) {
        if (!includeDismissed) { // don't include dismissed
            return getNotifications("recieved_date DESC", "dismissed = ?", SELECTION_ARGS_NOT_DISMISSED);
        } else { // include dismissed
            return getNotifications("recieved_date DESC", null, null);
        }
    }

    private ArrayList<Message> getNotifications(String orderBy, String selection, String[] selectionArgs) {

        ArrayList<Message> pushes;
        try {
            Cursor c = acquireDb().query(false,
                    "notifications",
                    null,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    orderBy,
                    null
            );
            pushes = NotificationSQLiteHelper.cursorToPushList(c);
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
            pushes = new ArrayList<>();
        } finally {
            releaseDb();
        }
        return pushes;
    }

    /**
     * Called only from the catalog check's response listener, once for each notification whose
     * catalog is no longer returned.
     */
    private int deleteNotification(String ern) {

        int rows = 0;
        String[] whereArgs = {ern};
        try {
            rows = acquireDb().delete("notifications", "ern = ?", whereArgs);
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
        } finally {
            releaseDb();
        }
        return rows;
    }

    private int deleteExpiredNotifications() {

        int rows = 0;
        String where = "expire_date < ?";
        // The cutoff is the current time, and rows expiring at exactly now are kept.
        String[] whereArgs = {String.valueOf(System.currentTimeMillis())};
        try {
            rows = acquireDb().delete("notifications", where, whereArgs);
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
        } finally {
            releaseDb();
        }
        return rows;
    }

    int deleteAllNotifications() {
        int rows = 0;
        try {
            rows = acquireDb().delete("notifications", null, null);
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
        } finally {
            releaseDb();
        }
        return rows;
    }

    /**
     * Only rows still at dismissed = 0 are updated, so the returned count excludes rows that were
     * already dismissed.
     */
    int dismissAllNotifications() {
        int rows = 0;
        ContentValues values = new ContentValues();
        values.put("dismissed", "1");
        try {
            rows = acquireDb().update(
                    "notifications",
                    values,
                    "dismissed = ?",
                    SELECTION_ARGS_NOT_DISMISSED
            );
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
        } finally {
            releaseDb();
        }
        return rows;
    }

    /**
     * Sets dismissed as well as seen on every unseen row, so these rows also drop out of
     * getNotifications(false).
     */
    int setAllNotificationSeen() {
        int rows = 0;
        ContentValues values = new ContentValues();
        values.put("dismissed", "1");
        values.put("seen", "1");
        String[] whereArgs = new String[]{"0"};
        try {
            rows = acquireDb().update("notifications", values, "seen = ?", whereArgs);
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
        } finally {
            releaseDb();
        }
        return rows;
    }

    /**
     * True once more than 180000 ms have passed since mLastCleanup. For example, a run at t = 0
     * blocks calls until t = 180001.
     */
    private boolean needCleanup() {
        return System.currentTimeMillis() - mLastCleanup > TimeUnit.MINUTES.toMillis(3);
    }

    void cleanupNotifications() {

        if (!needCleanup()) {
            return;
        }
        // The timestamp is set before the work starts, so calls in the next three minutes return
        // early even while this run's server request is still pending.
        mLastCleanup = System.currentTimeMillis();

        // Remove old notifications
        int rows = deleteExpiredNotifications();

        // check for invalidated catalogs
        List<Message> messages = getNotifications(true);

        // Use the following to check for outdated catalogs
        ArrayList<CatalogMessage> cc = new ArrayList<>();
        // The list includes dismissed notifications, so every catalog notification is checked.
        for (Message msg : messages) {
            if (msg instanceof CatalogMessage) {
                cc.add((CatalogMessage) msg);
            }
        }

        // The callback logs only when the count it receives is positive.
        TaskCounter tc = new TaskCounter(count -> {
            if (count > 0) {
                L.i(TAG, count + " notification have expired or is invalidated, and have been removed from db.");
            }
        });

        // Each put here is matched by one pop: this one by pop(rows) below, and the one inside
        // cleanCats by its response listener.
        tc.put();
        cleanCats(tc, cc);

        tc.pop(rows);

    }

    /**
     * Check against the server if all catalogs still exists.  If not, remove their notifications
     *
     * @param tc TaskCounter
     * @param cc list of all catalog notifications
     */
    private void cleanCats(final TaskCounter tc, final List<CatalogMessage> cc) {

        // With no catalog notifications, no request is sent and no extra put is registered.
        if (cc.isEmpty()) return;

        // The set drops duplicate catalog ids, so each catalog is requested once.
        Set<String> ids = new HashSet<>();
        for (CatalogMessage msg : cc) {
            ids.add(msg.getData().getId());
        }

        tc.put();
        // On a response, the returned catalogs become a set of erns, and each notification whose
        // ern is missing is deleted and counted. For example, three notifications with two
        // catalogs returned gives pop(1). On error, it logs and pops 0.
        Response.Listener<JSONArray> l = (response, error) -> {
            int rows = 0;
            if (response != null) {
                Set<String> erns = IUtils.toErnSet(Catalog.fromJSON(response));
                for (CatalogMessage msg : cc) {
                    if (!erns.contains(msg.getErn())) {
                        rows++;
                        deleteNotification(msg.getErn());
                    }
                }
            } else {
                L.d(TAG, error.toString());
            }
            tc.pop(rows);
        };
        // The ids go under the catalog_ids parameter, and the request is queued on the shared
        // NorveRa instance.
        JsonArrayRequest jar = new JsonArrayRequest("/v2/catalogs", l);
        jar.setIds("catalog_ids", ids);
        NorveRa.getInstance().add(jar);
    }

}
