/*
 * Runnable that stores a catalog page through EtaDb.insertCatalog when run, unless cancel was
 * called first.
 */
package com.zentetia.android.ibex.database.catalog;

import com.zentetia.android.ibex.database.EtaDb;
import com.norvera.android.sdk.model.Catalog;

import java.util.Date;

public class CatalogPageSaver implements Runnable {

    private EtaDb etaDb;
    private Catalog mCatalog;
    private int mPage;
    private boolean mCancelled = false;

    public CatalogPageSaver(EtaDb etaDb, String catalogId, Date catalogExpires, int page) {
        // A missing id or expiry cancels the saver at once and leaves etaDb unset, so run returns
        // before using it.
        if (catalogId == null || catalogExpires == null) {
            cancel();
        } else {
            mCatalog = new Catalog();
            mCatalog.setId_2(catalogId).setRunTill(catalogExpires);
            mPage = page;
            this.etaDb = etaDb;

        }
    }

    public void cancel() {
        mCancelled = true;
    }

    @Override
    public void run() {
        try{
            if (mCancelled) return;
            // An IllegalStateException from the insert is swallowed, and the page stays unsaved
            // with no notice.
            etaDb.insertCatalog(mCatalog, mPage);
        }catch (IllegalStateException e) {
            // do nothing
        }
    }

}
