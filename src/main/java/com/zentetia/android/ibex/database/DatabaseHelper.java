/*
 * Opens the SQLite file eta.db at version 11 and hands schema creation and upgrades to the
 * suggestion, offer and catalog-read helpers. SQLiteOpenHelper calls onCreate for a new file and
 * onUpgrade when the stored version is lower than 11. onUpgrade runs all three helpers' upgrades
 * with the old and new versions, then drops tables that are no longer used.
 */
package com.zentetia.android.ibex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvera.android.utils.log.L;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String TAG = DatabaseHelper.class.getSimpleName();

    public static final int DATABASE_VERSION = 11;
    public static final String DATABASE_NAME = "eta.db";

    /**
     * Passed unchanged to SuggestionSQLiteHelper.upgrade; nothing in this class assigns it.
     */
    public AppRoomDb appRoomDb;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        create(db, DATABASE_VERSION);
    }

    /**
     * Called from onCreate with 11, which skips the suggestion table, so only the offer and
     * catalog_read tables are created; the suggestion table is created only when 7 is passed.
     */
    public void create(SQLiteDatabase db, int dbVersion) {

        if (dbVersion == 7) {
            SuggestionSQLiteHelper.create(db);
        }
        OfferSQLiteHelper.create(db);
        CatalogReadSQLiteHelper.create(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVsersion, int newVersion) {

        L.i(TAG, String.format("Upgrading database from version %s to %s. Calling static methods in subclasses", oldVsersion, newVersion));

        SuggestionSQLiteHelper.upgrade(db, oldVsersion, newVersion, appRoomDb);
        OfferSQLiteHelper.upgrade(db, oldVsersion, newVersion);
        CatalogReadSQLiteHelper.upgrade(db, oldVsersion, newVersion);

        if (oldVsersion < 10) {
            // Drop the offer_seen table for versions older than 10
            db.execSQL("DROP TABLE IF EXISTS offer_seen");
        }

        // Keyed to the target version rather than the old one, so this runs on every upgrade that
        // ends at 11, and DROP IF EXISTS makes a repeat harmless.
        if (newVersion == 11) {
            // Drop the notification Table
            db.execSQL("DROP TABLE IF EXISTS notifications");
        }
    }

}
