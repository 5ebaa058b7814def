// Stand-in for the outside NorveRa SDK (not available): loads one catalog (/v2/catalogs/{id}).
package com.norvera.android.sdk.requests.impl;

import com.norvera.android.sdk.api.Endpoints;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.requests.LoaderRequest;
import com.norvera.android.sdk.requests.ModelRequest;

import org.json.JSONObject;

public class CatalogRequest extends ModelRequest<Catalog> {

    public CatalogRequest(String catalogId, LoaderRequest.Listener<Catalog> listener) {
        super(Endpoints.catalogId(catalogId), listener);
    }

    @Override
    public Catalog parse(JSONObject object) {
        return Catalog.fromJSON(object);
    }
}
