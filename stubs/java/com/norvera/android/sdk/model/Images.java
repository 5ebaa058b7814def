// Stand-in for the outside NorveRa SDK (not available): image URLs {"thumb","view","zoom"}.
package com.norvera.android.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Images {

    private String mThumb;
    private String mView;
    private String mZoom;

    public Images() {
    }

    public static Images fromJSON(JSONObject o) {
        if (o == null) {
            return null;
        }
        Images i = new Images();
        i.mThumb = ModelJson.string(o, "thumb");
        i.mView = ModelJson.string(o, "view");
        i.mZoom = ModelJson.string(o, "zoom");
        return i;
    }

    public JSONObject toJSON() {
        JSONObject o = new JSONObject();
        try {
            ModelJson.put(o, "thumb", mThumb);
            ModelJson.put(o, "view", mView);
            ModelJson.put(o, "zoom", mZoom);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public String getThumb() {
        return mThumb;
    }

    public Images setThumb(String thumb) {
        mThumb = thumb;
        return this;
    }

    public String getView() {
        return mView;
    }

    public Images setView(String view) {
        mView = view;
        return this;
    }

    public String getZoom() {
        return mZoom;
    }

    public Images setZoom(String zoom) {
        mZoom = zoom;
        return this;
    }
}
