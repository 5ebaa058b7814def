// Stand-in for the outside NorveRa SDK (not available): lists dealers (default URL /v2/dealers).
package com.norvera.android.sdk.requests.impl;

import com.norvera.android.sdk.api.Endpoints;
import com.norvera.android.sdk.model.Dealer;
import com.norvera.android.sdk.requests.LoaderRequest;
import com.norvera.android.sdk.requests.ModelListRequest;

import org.json.JSONArray;

import java.util.List;

public class DealerListRequest extends ModelListRequest<List<Dealer>> {

    public DealerListRequest(LoaderRequest.Listener<List<Dealer>> listener) {
        this(Endpoints.DEALERS, listener);
    }

    public DealerListRequest(String url, LoaderRequest.Listener<List<Dealer>> listener) {
        super(url, listener);
    }

    @Override
    public List<Dealer> parse(JSONArray array) {
        return Dealer.fromJSON(array);
    }
}
