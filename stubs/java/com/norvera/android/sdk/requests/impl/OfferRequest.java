// Stand-in for the outside NorveRa SDK (not available): loads one offer (/v2/offers/{id}).
package com.norvera.android.sdk.requests.impl;

import com.norvera.android.sdk.api.Endpoints;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.requests.LoaderRequest;
import com.norvera.android.sdk.requests.ModelRequest;

import org.json.JSONObject;

public class OfferRequest extends ModelRequest<Offer> {

    public OfferRequest(String offerId, LoaderRequest.Listener<Offer> listener) {
        super(Endpoints.offerId(offerId), listener);
    }

    @Override
    public Offer parse(JSONObject object) {
        return Offer.fromJSON(object);
    }
}
