/*
 * Handles the SQLite reads and writes for stored offers and catalog read positions, on top of the
 * SQLDataSource base. Each operation pairs acquireDb with releaseDb in a finally block, so the
 * database is released even when the statement throws. All writes go through the insert and delete
 * overrides. These log an IllegalStateException and return 0 or -1 instead of throwing, and
 * callers read those values as failure.
 */
package com.zentetia.android.ibex.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvera.android.sdk.database.DbUtils;
import com.norvera.android.sdk.database.SQLDataSource;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.utils.log.L;

import java.util.ArrayList;
import java.util.List;

public class EtaDataSource extends SQLDataSource {
    public final static String TAG = "EtaDataSource";
    
    EtaDataSource(SQLiteOpenHelper sqLiteOpenHelper) {
        super(sqLiteOpenHelper);
    }

    @Override
    protected int delete(String table, String whereClause, String[] whereArgs) {
        try {
            return acquireDb().delete(table, whereClause, whereArgs);
        } catch (IllegalStateException e) {
            // A failed acquire or delete is logged and counted as zero rows, the same result as a
            // delete that matched nothing.
            L.e(TAG, e.getMessage(), e);
            return 0;
        } finally {
            releaseDb();
        }
    }

    @Override
    protected long insert(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm) {
        try {
            return acquireDb().insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
        } catch (IllegalStateException e) {
            // -1 matches the failure value of insertWithOnConflict itself, so EtaDb's success
            // check treats both cases the same way.
            L.e(TAG, e.getMessage(), e);
            return -1;
        } finally {
            releaseDb();
        }
    }

// OFFER

    public List<Offer> getOffers() {
        return getOffers(null, null);
    }

    private List<Offer> getOffers(String whereClause, String[] whereArgs) {
        List<Offer> offers;
        Cursor cursor = null;
        try {
            cursor = acquireDb().query("offers", null, whereClause, whereArgs, null, null, null);
            offers = new ArrayList<Offer>(cursor.getCount());
            List<ContentValues> cvs = DbUtils.cursorToContentValues(cursor);
            for (ContentValues cv : cvs) {
                // OfferSQLiteHelper.contentValuesToObject returns null for a row whose offer JSON
                // is missing or unparsable, so the list can hold null entries.
                offers.add(OfferSQLiteHelper.contentValuesToObject(cv));
            }
        } catch (IllegalStateException e) {
            L.e(TAG, e.getMessage(), e);
            offers = new ArrayList<Offer>();
        } finally {
            // The cursor is closed before the database is released; after an IllegalStateException
            // the result is an empty list, not null.
            DbUtils.closeCursor(cursor);
            releaseDb();
        }
        return offers;
    }

    long insertOffer(Offer offer) {
        // A null offer returns -1 without touching the database, so it reports failure just like a
        // failed insert.
        if (offer == null) return -1;
        ContentValues cv = OfferSQLiteHelper.objectToContentValues(offer);
        // CONFLICT_REPLACE overwrites a row with the same offer_id; that column collates nocase,
        // so ids that differ only in letter case replace each other.
        return insert("offers", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    int deleteOffer(String id) {
        String where = "offer_id=?";
        String[] whereArgs = new String[] {
                id
        };
        return delete("offers", where, whereArgs);
    }

    int cleanOffers(long time) {
        // Offers saved without a run-till date have offer_expire 0, so any positive time removes
        // them; for example, time 5000 deletes rows with expire 0 or 4999 and keeps 5000.
        String where = "offer_expire<?";
        String[] whereArgs = new String[] {
                String.valueOf(time)
        };
        return delete("offers", where, whereArgs);
    }

// CATALOG

    long insertCatalog(Catalog catalog, int page) {
        ContentValues cv = CatalogReadSQLiteHelper.objectToContevtValues(catalog, page);
        return insert("catalog_read", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int getCatalogPage(String id) {
        String where = "catalog_id=?";
        String[] whereArgs = new String[] {
                id
        };
        Cursor cursor = null;
        // -1 is returned when the query or conversion throws any exception, not only an
        // IllegalStateException.
        int page = -1;
        try {
            cursor = acquireDb().query("catalog_read", null, where, whereArgs, null, null, null);
            ContentValues cv = DbUtils.cursorToContentValuesSingle(cursor);
            page = CatalogReadSQLiteHelper.contentValuesToObject(cv);
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
        } finally {
            DbUtils.closeCursor(cursor);
            releaseDb();
        }
        return page;
    }

    int cleanCatalogs(long time) {
        String where = "catalog_expire<?";
        String[] whereArgs = new String[] {
                String.valueOf(time)
        };
        return delete("catalog_read", where, whereArgs);
    }

}
