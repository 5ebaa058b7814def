// Stand-in for the outside NorveRa SDK (not available): the unit of an offer's quantity {"symbol","si"}.
package com.norvera.android.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Unit {

    private String mSymbol;
    private Si mSi;

    public Unit() {
    }

    public static Unit fromJSON(JSONObject o) {
        if (o == null) {
            return null;
        }
        Unit u = new Unit();
        u.mSymbol = ModelJson.string(o, "symbol");
        u.mSi = Si.fromJSON(o.optJSONObject("si"));
        return u;
    }

    public JSONObject toJSON() {
        JSONObject o = new JSONObject();
        try {
            ModelJson.put(o, "symbol", mSymbol);
            ModelJson.put(o, "si", mSi == null ? null : mSi.toJSON());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public String getSymbol() {
        return mSymbol;
    }

    public Unit setSymbol(String symbol) {
        mSymbol = symbol;
        return this;
    }

    public Si getSi() {
        return mSi;
    }

    public Unit setSi(Si si) {
        mSi = si;
        return this;
    }
}
