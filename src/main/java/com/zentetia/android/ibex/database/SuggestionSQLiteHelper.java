/*
 * Manages the older queries table of search suggestions: create builds it and upgrade migrates it
 * by old schema version. From version 7, the stored rows are copied into the Room search query DAO
 * and the table is dropped. From version 5, every count is reset to 1. Any other version leaves
 * the table untouched.
 */
package com.zentetia.android.ibex.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zentetia.android.ibex.database.search.SearchQuery;
import com.norvera.android.sdk.database.DbUtils;
import com.norvera.android.sdk.log.SgnLog;
import com.norvera.android.utils.log.L;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSQLiteHelper {
    public final static String TAG = "SuggestionSQLiteHelper";

    public static void create(SQLiteDatabase db) {
        String createTable = "create table if not exists "
                + "queries"
                + "("
                + "querytext not null primary key collate nocase, "
                + "type" + " text not null, "
                + "count" + " integer not null default 0" + ")";
        db.execSQL(createTable);
    }

    public static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion, AppRoomDb appRoomDb) {
        String alterTable;

        // Case 7 breaks and case 5 comes last, so a version-7 upgrade never also runs the count
        // reset.
        switch (oldVersion) {
        case 7:
            String query = "query";
            String count = "count";
            String[] projection = new String[]{query, count};

            Cursor cursor = null;
            try {
                cursor = db.query(
                        "queries",
                        projection,
                        null,
                        null,
                        null,
                        null,
                        null);
                List<ContentValues> contentValues = DbUtils.cursorToContentValues(cursor);
                List<SearchQuery> searchQueries = new ArrayList<>();

                for (ContentValues contentValue : contentValues) {
                    searchQueries.add(new SearchQuery(
                            contentValue.getAsString(query),
                            contentValue.getAsInteger(count)
                    ));
                }
                try {
                    // A failing DAO insert is caught here and logged through SgnLog, so it never
                    // reaches the outer catch.
                    appRoomDb.searchQueryDao().insert(searchQueries);
                } catch (RuntimeException e) {
                    SgnLog.e("TAG: upgrade from version 7", e.toString());
                }
            } catch (Exception e) {
                L.e(TAG, e.getMessage(), e);
            } finally {
                DbUtils.closeCursor(cursor);
            }

            // The drop sits outside the try, so it runs whether or not the copy into Room
            // succeeded.
            alterTable = "drop table if exists " + "queries";
            db.execSQL(alterTable);
            break;
        case 5:
            try {
                ContentValues cv = new ContentValues();
                cv.put("count", 1);
                // The where clause "1" is true for every row, so all counts become 1; the
                // affected-row count is only logged.
                int count2 = db.update("queries", cv, "1", null);
                L.i(TAG, "queries.count reset. Affected rows: " + count2);
            } catch (IllegalStateException e) {
                L.e(TAG, e.getMessage(), e);
            }
        }

    }

}
