// Stand-in for the outside NorveRa SDK (not available): the SI unit of an offer's unit {"symbol","factor"}.
package com.norvera.android.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Si {

    private String mSymbol;
    private double mFactor = 1;

    public Si() {
    }

    public static Si fromJSON(JSONObject o) {
        if (o == null) {
            return null;
        }
        Si si = new Si();
        si.mSymbol = ModelJson.string(o, "symbol");
        si.mFactor = o.optDouble("factor", 1);
        return si;
    }

    public JSONObject toJSON() {
        JSONObject o = new JSONObject();
        try {
            ModelJson.put(o, "symbol", mSymbol);
            o.put("factor", mFactor);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public String getSymbol() {
        return mSymbol;
    }

    public Si setSymbol(String symbol) {
        mSymbol = symbol;
        return this;
    }

    public double getFactor() {
        return mFactor;
    }

    public Si setFactor(double factor) {
        mFactor = factor;
        return this;
    }
}
