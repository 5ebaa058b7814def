/*
 * Builds a Catalog that holds only an id and a run-till date, then inserts it with a page number
 * through the EtaDb singleton when run; a null id or date, or a call to cancel before run, makes
 * run do nothing.
 */
package com.norvera.android.norvera.database.catalog;

import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.norvera.database.EtaDb;

import java.util.Date;

public class CatalogPageSaver implements Runnable {

    private boolean mCancelled  = false;
    private Catalog mCatalog    = null;
    private int mPage           = 0;
    
    public CatalogPageSaver(String catalogId, Date runTill, int page) {
        // Either null argument leaves mCatalog null and marks the task cancelled, so run never
        // hands a null catalog to insertCatalog.
        if (catalogId == null || runTill == null) {
            cancel();
        } else {
            mCatalog = new Catalog();
            mCatalog.setId(catalogId).setRunTill(runTill);
            this.mPage = page;    
        }
    }
    
    public void cancel() {
        mCancelled = true;
    }
    
    @Override
    public void run() {
        try {
            // Cancellation is checked once, at the start, so cancel only takes effect if it is
            // called before run begins.
            if (mCancelled) return;
            EtaDb.getInstance().insertCatalog(mCatalog, mPage);
        } catch (IllegalStateException e) { }
    }

}
