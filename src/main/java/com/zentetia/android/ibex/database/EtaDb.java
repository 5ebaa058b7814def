/*
 * Serves as the app-wide entry point to EtaDataSource. getInstance lazily builds one instance with
 * its own DatabaseHelper, and the instance methods forward to the data source. Along the way they
 * turn insert row ids into booleans and compute the cutoff times for the clean calls.
 */
package com.zentetia.android.ibex.database;

import android.content.Context;

import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;

import java.util.Calendar;
import java.util.List;

/**
 * Class for the main database.
 */
public class EtaDb {

    private final EtaDataSource mSource;
    private static EtaDb mEtaDb;

    public static EtaDb getInstance(Context context) {
        synchronized (EtaDb.class) {
            // The null check and construction run under the class lock, so concurrent first calls
            // build only one instance.
            if (mEtaDb == null) {
                mEtaDb = new EtaDb(context);
            }
        }
        return mEtaDb;
    }

    private EtaDb(Context context) {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        mSource = new EtaDataSource(dbHelper);
    }

    public void open() {
        mSource.open();
    }

    public void close() {
        mSource.close();
    }

    // Offers

    public List<Offer> getOffers() {
        return mSource.getOffers();
    }

    public boolean insertOffer(Offer offer) {
        long id = mSource.insertOffer(offer);
        return successId(id);
    }
    
    public int deleteOffer(String id) {
        return mSource.deleteOffer(id);
    }

    public int cleanOffers() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // The cutoff is local midnight at the start of today, moved back 30 days, so an offer is
        // kept until its expiry falls before that point.
        cal.add(Calendar.DAY_OF_YEAR, -30);
        return mSource.cleanOffers(cal.getTimeInMillis());
    }

    // Catalogs

    public boolean insertCatalog(Catalog catalog, int page) {
        long id = mSource.insertCatalog(catalog, page);
        return successId(id);
    }

    public int getCatalogPage(Catalog catalog) {
        if (catalog == null) return -1;
        return mSource.getCatalogPage(catalog.getId());
    }

    public int getCatalogPage(String id) {
        if (id == null || id.isEmpty()) return -1;
        return mSource.getCatalogPage(id);
    }

    public int cleanCatalogs() {
        // Unlike offers, catalogs are removed as soon as their expiry time is in the past, with no
        // grace period.
        long nowMillis = System.currentTimeMillis();
        return mSource.cleanCatalogs(nowMillis);
    }

    // Helper methods

    private boolean successId(long id) {
        // A successful insert returns a row id of 0 or more, while -1 is the failure value from
        // EtaDataSource.
        return id > -1;
    }

}
