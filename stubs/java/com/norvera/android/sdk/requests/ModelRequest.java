// Stand-in for the outside NorveRa SDK (not available): a request for one model, parsed from a JSON object off the main thread.
package com.norvera.android.sdk.requests;

import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.network.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

public abstract class ModelRequest<T> extends Request<JSONObject> {

    private final LoaderRequest.Listener<T> mLoaderListener;
    private volatile T mResult;

    public ModelRequest(String url, LoaderRequest.Listener<T> listener) {
        super(Method.GET, url, null);
        mLoaderListener = listener;
    }

    public abstract T parse(JSONObject object);

    @Override
    protected JSONObject parseResponse(String body) throws JSONException {
        JSONObject object = new JSONObject(body);
        mResult = parse(object);
        return object;
    }

    @Override
    protected void deliverResponse(JSONObject response, NorveRaError error) {
        if (mLoaderListener == null) {
            return;
        }
        if (error == null) {
            mLoaderListener.onRequestComplete(mResult, new ArrayList<>());
        } else {
            mLoaderListener.onRequestComplete(null, new ArrayList<>(Collections.singletonList(error)));
        }
    }
}
