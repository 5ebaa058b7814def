/*
 * Defines the offers table and moves Offer objects in and out of it. Each offer is stored as its
 * JSON text, keyed by id, with an expiry time in milliseconds that cleanup queries compare
 * against.
 */
package com.zentetia.android.ibex.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.norvera.android.sdk.model.Offer;
import com.norvera.android.utils.log.L;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferSQLiteHelper {
    public final static String TAG = "OfferSQLiteHelper";

    public static void create(SQLiteDatabase db) {
        String CREATE_TABLE = "create table if not exists "
                + "offers"
                + "("
                + "offer_id" + " text not null primary key collate nocase, "
                + "offer_expire" + " integer not null default 0, "
                + "offer" + " text not null"
                + ")";
        db.execSQL(CREATE_TABLE);
    }

    public static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        final String tmpTable = "tmp_table";

        /*
         * Added expire column.
         */
        if (oldVersion <= 9) {
            db.execSQL("ALTER TABLE " + "offers" + " ADD COLUMN " + "offer_expire" + " INTEGER DEFAULT 0");

            // The rename must come before create(), because create uses if not exists and would
            // otherwise leave the old table in place; the copy relies on the column order
            // offer_id, offer_expire, offer.
            db.execSQL("ALTER TABLE " + "offers" + " RENAME TO " + tmpTable);
            create(db);
            db.execSQL("INSERT INTO " + "offers" + " SELECT " + "offer_id" + ", " + "offer_expire" + ", " + "offer" + " FROM " + tmpTable);
            db.execSQL("DROP TABLE " + tmpTable);
        }
    }

    public static ContentValues objectToContentValues(Offer offer) {
        ContentValues cv = new ContentValues();
        cv.put("offer_id", offer.getId());
        cv.put("offer", offer.toJSON().toString());
        // An offer without a run-till date gets 0, which any cleanOffers call with a positive time
        // treats as already expired.
        long t = 0;
        if (offer.getRunTill() != null) {
            t = offer.getRunTill().getTime();
        }
        cv.put("offer_expire", t);
        return cv;
    }

    public static Offer contentValuesToObject(ContentValues cv) {
        Offer offer = null;
        String offerString = cv.getAsString("offer");
        if (offerString != null) {
            try {
                JSONObject json = new JSONObject(offerString);
                offer = Offer.fromJSON(json);
            } catch (JSONException e) {
                // Parse failures are only logged, so the method returns null both for unparsable
                // JSON and for a missing offer column.
                L.e(TAG, "", e);
            }
        }
        return offer;
    }

}
