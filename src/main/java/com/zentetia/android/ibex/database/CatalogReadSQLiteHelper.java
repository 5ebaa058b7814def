/*
 * Defines the catalog_read table, which stores an expiry value and a page number for each catalog
 * id, and converts between rows and ContentValues. create assembles the CREATE TABLE statement
 * from the column constants. upgrade shifts every stored page down by one when coming from version
 * 6. The two converters turn a catalog plus page into a row and read the page back.
 */
package com.zentetia.android.ibex.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.utils.log.L;

public class CatalogReadSQLiteHelper {

    public static final String TAG = CatalogReadSQLiteHelper.class.getSimpleName();

    public static final String Q_CATALOG_TABLE = "catalog_read";
    public static final String Q_CATALOG_ID = "catalog_id";
    public static final String Q_CATALOG_EXPIRE = "catalog_expire";
    public static final String Q_CATALOG_PAGE = "catalog_page";

    /**
     * Catalog ids are compared case-insensitively, so two ids differing only in case share one
     * row; a row inserted without expiry or page gets 0 and 1.
     */
    public static void create(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder("create table if not exists ");
        builder.append(Q_CATALOG_TABLE);
        builder.append("(");
        builder.append(Q_CATALOG_ID);
        builder.append(" text not null primary key collate nocase, ");

        builder.append(Q_CATALOG_EXPIRE);
        builder.append(" integer not null default 0, ");

        builder.append(Q_CATALOG_PAGE);
        builder.append(" integer not null default 1");

        builder.append(")");
        db.execSQL(builder.toString());
    }

    public static void upgrade(SQLiteDatabase db, int oldVsersion, int newVersion) {
        //Catalog page is no longer 1 but 0 index based
        if (oldVsersion == 6) {
            // Runs only when upgrading from exactly version 6, so a stored page 3 becomes 2;
            // upgrades from any other starting version leave pages unchanged.
            L.i(TAG, "Upgrading catalog_page from 1-based index to 0-based index.");
            // "WHERE 1" matches every row
            db.execSQL("UPDATE catalog_read SET catalog_page=catalog_page-1 WHERE 1");
        }
    }

    /**
     * Expiry is stored as the integer returned by getRunTill().getTime(), so both c and its
     * run-till value must be non-null.
     */
    public static ContentValues objectToContevtValues(Catalog c, int page) {
        ContentValues values = new ContentValues();
        values.put(Q_CATALOG_ID, c.getId());
        values.put(Q_CATALOG_EXPIRE, c.getRunTill().getTime());
        values.put(Q_CATALOG_PAGE, page);
        return values;
    }

    /**
     * Returns -1 when the values hold no usable page: getAsInteger then yields null, unboxing it
     * throws NullPointerException, and the empty catch keeps the default.
     */
    public static int contentValuesToObject(ContentValues cv) {
        int page = -1;
        try {
            page = cv.getAsInteger(Q_CATALOG_PAGE);
        } catch (NullPointerException e) {

        }
        return page;
    }


}
