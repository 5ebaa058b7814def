// Stand-in for the outside NorveRa SDK (not available): a request whose answer is one JSON object.
package com.norvera.android.sdk.network.impl;

import com.norvera.android.sdk.network.Request;
import com.norvera.android.sdk.network.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends Request<JSONObject> {

    private final JSONObject mBody;

    public JsonObjectRequest(String url, Response.Listener<JSONObject> listener) {
        this(Method.GET, url, null, listener);
    }

    public JsonObjectRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener) {
        super(method, url, listener);
        mBody = body;
    }

    @Override
    public byte[] getBody() {
        return mBody == null ? null : utf8(mBody.toString());
    }

    /** An empty answer (e.g. to DELETE) gives an empty object. */
    @Override
    protected JSONObject parseResponse(String body) throws JSONException {
        return body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
    }
}
