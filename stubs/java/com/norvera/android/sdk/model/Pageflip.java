// Stand-in for the outside NorveRa SDK (not available): a dealer's publication-viewer branding {"logo","color"}.
package com.norvera.android.sdk.model;

import com.norvera.android.materialcolorcreator.MaterialColor;

import org.json.JSONException;
import org.json.JSONObject;

public class Pageflip {

    private String mLogo;
    private MaterialColor mColor;

    public Pageflip() {
    }

    public static Pageflip fromJSON(JSONObject o) {
        if (o == null) {
            return null;
        }
        Pageflip p = new Pageflip();
        p.mLogo = ModelJson.string(o, "logo");
        p.mColor = ModelJson.color(o, "color");
        return p;
    }

    public JSONObject toJSON() {
        JSONObject o = new JSONObject();
        try {
            ModelJson.put(o, "logo", mLogo);
            ModelJson.put(o, "color", ModelJson.colorString(mColor));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public String getLogo() {
        return mLogo;
    }

    public MaterialColor getColor() {
        return mColor;
    }
}
