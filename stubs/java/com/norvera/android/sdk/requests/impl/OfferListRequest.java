// Stand-in for the outside NorveRa SDK (not available): lists offers (default URL /v2/offers).
package com.norvera.android.sdk.requests.impl;

import com.norvera.android.sdk.api.Endpoints;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.requests.LoaderRequest;
import com.norvera.android.sdk.requests.ModelListRequest;

import org.json.JSONArray;

import java.util.List;

public class OfferListRequest extends ModelListRequest<List<Offer>> {

    public OfferListRequest(LoaderRequest.Listener<List<Offer>> listener) {
        this(Endpoints.OFFERS, listener);
    }

    public OfferListRequest(String url, LoaderRequest.Listener<List<Offer>> listener) {
        super(url, listener);
    }

    @Override
    public List<Offer> parse(JSONArray array) {
        return Offer.fromJSON(array);
    }
}
