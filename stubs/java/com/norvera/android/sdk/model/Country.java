// Stand-in for the outside NorveRa SDK (not available): a country {"id"} (ISO code).
package com.norvera.android.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Country {

    private final String mId;

    public Country(String id) {
        mId = id;
    }

    public static Country fromJSON(JSONObject o) {
        return o == null ? null : new Country(ModelJson.string(o, "id"));
    }

    public JSONObject toJSON() {
        JSONObject o = new JSONObject();
        try {
            ModelJson.put(o, "id", mId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public String getId() {
        return mId;
    }
}
