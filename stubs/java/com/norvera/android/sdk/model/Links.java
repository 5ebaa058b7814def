// Stand-in for the outside NorveRa SDK (not available): an offer's links {"webshop"}.
package com.norvera.android.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Links {

    private String mWebshop;

    public Links() {
    }

    public static Links fromJSON(JSONObject o) {
        if (o == null) {
            return null;
        }
        return new Links().setWebshop(ModelJson.string(o, "webshop"));
    }

    public JSONObject toJSON() {
        JSONObject o = new JSONObject();
        try {
            ModelJson.put(o, "webshop", mWebshop);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public String getWebshop() {
        return mWebshop;
    }

    public Links setWebshop(String webshop) {
        mWebshop = webshop;
        return this;
    }
}
