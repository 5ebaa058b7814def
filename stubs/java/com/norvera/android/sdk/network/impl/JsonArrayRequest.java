// Stand-in for the outside NorveRa SDK (not available): a request whose answer is a JSON array.
package com.norvera.android.sdk.network.impl;

import com.norvera.android.sdk.network.Request;
import com.norvera.android.sdk.network.Response;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayRequest extends Request<JSONArray> {

    public JsonArrayRequest(String url, Response.Listener<JSONArray> listener) {
        super(Method.GET, url, listener);
    }

    @Override
    protected JSONArray parseResponse(String body) throws JSONException {
        return new JSONArray(body);
    }
}
