// Stand-in for the outside NorveRa SDK (not available): lists catalogs (default URL /v2/catalogs), optionally with each catalog's store.
package com.norvera.android.sdk.requests.impl;

import com.norvera.android.sdk.api.Endpoints;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Store;
import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.network.impl.JsonObjectRequest;
import com.norvera.android.sdk.requests.LoaderRequest;
import com.norvera.android.sdk.requests.ModelListRequest;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogListRequest extends ModelListRequest<List<Catalog>> {

    public CatalogListRequest(LoaderRequest.Listener<List<Catalog>> listener) {
        this(Endpoints.CATALOGS, listener);
    }

    public CatalogListRequest(String url, LoaderRequest.Listener<List<Catalog>> listener) {
        super(url, listener);
    }

    private boolean mLoadStore = false;

    /** Also fetch the store (/v2/stores/{store_id}) of every catalog that comes without one. */
    public CatalogListRequest loadStore_2(boolean loadStore) {
        mLoadStore = loadStore;
        return this;
    }

    @Override
    public List<Catalog> parse(JSONArray array) {
        return Catalog.fromJSON(array);
    }

    @Override
    protected void onParsed(List<Catalog> catalogs) {
        if (!mLoadStore) {
            return;
        }
        Map<String, Store> stores = new HashMap<>();
        for (Catalog c : catalogs) {
            String storeId = c.getStoreId();
            if (c.getStore() != null || storeId == null) {
                continue;
            }
            if (!stores.containsKey(storeId)) {
                JsonObjectRequest r = new JsonObjectRequest(Endpoints.storeId(storeId), null);
                r.setUseLocation(false);
                try {
                    stores.put(storeId, Store.fromJSON(getRequestQueue().performSync(r)));
                } catch (NorveRaError e) {
                    // a store that cannot be had leaves the catalog without one
                    stores.put(storeId, null);
                }
            }
            c.setStore(stores.get(storeId));
        }
    }
}
