// Stand-in for the outside NorveRa SDK (not available): a size range {"from","to"} of an offer's quantity.
package com.norvera.android.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Size {

    private double mFrom = 1;
    private double mTo = 1;

    public Size() {
    }

    public static Size fromJSON(JSONObject o) {
        if (o == null) {
            return null;
        }
        Size s = new Size();
        s.mFrom = o.optDouble("from", 1);
        s.mTo = o.optDouble("to", s.mFrom);
        return s;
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

    public double getFrom() {
        return mFrom;
    }

    public Size setFrom(double from) {
        mFrom = from;
        return this;
    }

    public Size setFrom(float from) {
        return setFrom((double) from);
    }

    public double getTo() {
        return mTo;
    }

    public Size setTo(double to) {
        mTo = to;
        return this;
    }

    public Size setTo(float to) {
        return setTo((double) to);
    }
}
