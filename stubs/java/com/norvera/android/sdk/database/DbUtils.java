// Stand-in for the outside NorveRa SDK (not available): cursor helpers.
package com.norvera.android.sdk.database;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class DbUtils {

    private DbUtils() {
    }

    /** Every row of the cursor. */
    public static List<ContentValues> cursorToContentValues(Cursor c) {
        List<ContentValues> rows = new ArrayList<>();
        if (c != null && c.moveToFirst()) {
            do {
                rows.add(rowToContentValues(c));
            } while (c.moveToNext());
        }
        return rows;
    }

    /** The first row, or null when there is none. */
    public static ContentValues cursorToContentValuesSingle(Cursor c) {
        if (c != null && c.moveToFirst()) {
            return rowToContentValues(c);
        }
        return null;
    }

    public static void closeCursor(Cursor c) {
        if (c != null && !c.isClosed()) {
            c.close();
        }
    }

    private static ContentValues rowToContentValues(Cursor c) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < c.getColumnCount(); i++) {
            String name = c.getColumnName(i);
            switch (c.getType(i)) {
                case Cursor.FIELD_TYPE_NULL:
                    cv.putNull(name);
                    break;
                case Cursor.FIELD_TYPE_INTEGER:
                    cv.put(name, c.getLong(i));
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    cv.put(name, c.getDouble(i));
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    cv.put(name, c.getBlob(i));
                    break;
                default:
                    cv.put(name, c.getString(i));
                    break;
            }
        }
        return cv;
    }
}
