// Stand-in for the outside NorveRa SDK (not available): lists stores (default URL /v2/stores).
package com.norvera.android.sdk.requests.impl;

import com.norvera.android.sdk.api.Endpoints;
import com.norvera.android.sdk.model.Store;
import com.norvera.android.sdk.requests.LoaderRequest;
import com.norvera.android.sdk.requests.ModelListRequest;

import org.json.JSONArray;

import java.util.List;

public class StoreListRequest extends ModelListRequest<List<Store>> {

    public StoreListRequest(LoaderRequest.Listener<List<Store>> listener) {
        this(Endpoints.STORES, listener);
    }

    public StoreListRequest(String url, LoaderRequest.Listener<List<Store>> listener) {
        super(url, listener);
    }

    @Override
    public List<Store> parse(JSONArray array) {
        return Store.fromJSON(array);
    }
}
