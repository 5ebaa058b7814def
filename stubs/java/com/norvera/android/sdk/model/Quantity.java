// Stand-in for the outside NorveRa SDK (not available): an offer's quantity {"unit","size","pieces"}.
package com.norvera.android.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Quantity {

    private Unit mUnit;
    private Size mSize;
    private Pieces mPieces;

    public Quantity() {
    }

    public static Quantity fromJSON(JSONObject o) {
        if (o == null) {
            return null;
        }
        Quantity q = new Quantity();
        q.mUnit = Unit.fromJSON(o.optJSONObject("unit"));
        q.mSize = Size.fromJSON(o.optJSONObject("size"));
        q.mPieces = Pieces.fromJSON(o.optJSONObject("pieces"));
        return q;
    }

    public JSONObject toJSON() {
        JSONObject o = new JSONObject();
        try {
            ModelJson.put(o, "unit", mUnit == null ? null : mUnit.toJSON());
            ModelJson.put(o, "size", mSize == null ? null : mSize.toJSON());
            ModelJson.put(o, "pieces", mPieces == null ? null : mPieces.toJSON());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public Unit getUnit() {
        return mUnit;
    }

    public Quantity setUnit(Unit unit) {
        mUnit = unit;
        return this;
    }

    public Size getSize() {
        return mSize;
    }

    public Quantity setSize(Size size) {
        mSize = size;
        return this;
    }

    public Pieces getPieces() {
        return mPieces;
    }

    public Quantity setPieces(Pieces pieces) {
        mPieces = pieces;
        return this;
    }
}
