// Stand-in for the outside NorveRa SDK (not available): reference-counted access to an SQLiteOpenHelper's writable database.
package com.norvera.android.sdk.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class SQLDataSource {

    private final SQLiteOpenHelper mHelper;
    private SQLiteDatabase mDatabase;
    private int mReferences = 0;

    protected SQLDataSource(SQLiteOpenHelper helper) {
        mHelper = helper;
    }

    /** Holds the database open until close(). */
    public void open() {
        acquireDb();
    }

    /** Lets go of the hold taken by open(). */
    public void close() {
        releaseDb();
    }

    /** Opens the database if needed and counts one more user; pair with releaseDb(). */
    public synchronized SQLiteDatabase acquireDb() {
        if (mDatabase == null || !mDatabase.isOpen()) {
            mDatabase = mHelper.getWritableDatabase();
        }
        mReferences++;
        return mDatabase;
    }

    /** Counts one user less; the database is closed when nobody uses it. */
    public synchronized void releaseDb() {
        if (mReferences > 0 && --mReferences == 0) {
            mHelper.close();
            mDatabase = null;
        }
    }

    protected abstract int delete(String table, String whereClause, String[] whereArgs);

    protected abstract long insert(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm);
}
