// Stand-in for the outside NorveRa SDK (not available): an offer's area on a catalog page {"page":1-based,"x1","y1","x2","y2","offer"}.
package com.norvera.android.sdk.model;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvera.android.sdk.pagedpublicationkit.PagedPublicationHotspot;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Hotspot implements PagedPublicationHotspot {

    private int mPageIndex;
    private final RectF mRect = new RectF();
    private Offer mOffer;

    public Hotspot() {
    }

    public static Hotspot fromJSON(JSONObject o) {
        if (o == null) {
            return null;
        }
        Hotspot h = new Hotspot();
        h.mPageIndex = o.optInt("page", 1) - 1;
        h.mRect.set((float) o.optDouble("x1", 0), (float) o.optDouble("y1", 0),
                (float) o.optDouble("x2", 0), (float) o.optDouble("y2", 0));
        h.mOffer = Offer.fromJSON(o.optJSONObject("offer"));
        return h;
    }

    /** @throws JSONException when an element is not a hotspot object */
    public static List<Hotspot> fromJSON(JSONArray a) throws JSONException {
        List<Hotspot> list = new ArrayList<>();
        if (a != null) {
            for (int i = 0; i < a.length(); i++) {
                list.add(fromJSON(a.getJSONObject(i)));
            }
        }
        return list;
    }

    public JSONObject toJSON() {
        JSONObject o = new JSONObject();
        try {
            o.put("page", mPageIndex + 1);
            o.put("x1", mRect.left);
            o.put("y1", mRect.top);
            o.put("x2", mRect.right);
            o.put("y2", mRect.bottom);
            ModelJson.put(o, "offer", mOffer == null ? null : mOffer.toJSON());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    @Override
    public Offer getOffer() {
        return mOffer;
    }

    /** 0-based index of the page. */
    @Override
    public int getPageIndex() {
        return mPageIndex;
    }

    /** The area as fractions (0..1) of the page. */
    @Override
    public RectF getRect() {
        return mRect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelJson.writeJSON(dest, toJSON());
    }

    public static final Parcelable.Creator<Hotspot> CREATOR = new Parcelable.Creator<Hotspot>() {
        @Override
        public Hotspot createFromParcel(Parcel in) {
            return fromJSON(ModelJson.readJSON(in));
        }

        @Override
        public Hotspot[] newArray(int size) {
            return new Hotspot[size];
        }
    };
}
