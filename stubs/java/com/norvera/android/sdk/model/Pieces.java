// Stand-in for the outside NorveRa SDK (not available): a piece-count range {"from","to"} of an offer's quantity.
package com.norvera.android.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Pieces {

    private int mFrom = 1;
    private int mTo = 1;

    public Pieces() {
    }

    public static Pieces fromJSON(JSONObject o) {
        if (o == null) {
            return null;
        }
        Pieces p = new Pieces();
        p.mFrom = o.optInt("from", 1);
        p.mTo = o.optInt("to", p.mFrom);
        return p;
    }

    public JSONObject toJSON() {
        JSONObject o = new JSONObject();
        try {
            o.put("from", mFrom);
            o.put("to", mTo);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public int getFrom() {
        return mFrom;
    }

    public Pieces setFrom(int from) {
        mFrom = from;
        return this;
    }

    public int getTo() {
        return mTo;
    }

    public Pieces setTo(int to) {
        mTo = to;
        return this;
    }
}
