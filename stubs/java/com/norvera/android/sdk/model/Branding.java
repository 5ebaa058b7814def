// Stand-in for the outside NorveRa SDK (not available): a dealer's branding {"name","website","description","logo","color"}.
package com.norvera.android.sdk.model;

import com.norvera.android.materialcolorcreator.MaterialColor;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

public class Branding {

    private String mName;
    private String mWebsite;
    private String mDescription;
    private String mLogo;
    private MaterialColor mColor;

    public Branding() {
    }

    public static Branding fromJSON(JSONObject o) {
        if (o == null) {
            return null;
        }
        Branding b = new Branding();
        b.mName = ModelJson.string(o, "name");
        b.mWebsite = ModelJson.string(o, "website");
        b.mDescription = ModelJson.string(o, "description");
        b.mLogo = ModelJson.string(o, "logo");
        b.mColor = ModelJson.color(o, "color");
        return b;
    }

    public JSONObject toJSON() {
        JSONObject o = new JSONObject();
        try {
            ModelJson.put(o, "name", mName);
            ModelJson.put(o, "website", mWebsite);
            ModelJson.put(o, "description", mDescription);
            ModelJson.put(o, "logo", mLogo);
            ModelJson.put(o, "color", ModelJson.colorString(mColor));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public String getName() {
        return mName;
    }

    public Branding setName(String name) {
        mName = name;
        return this;
    }

    public String getWebsite() {
        return mWebsite;
    }

    public Branding setWebsite(String website) {
        mWebsite = website;
        return this;
    }

    public String getDescription() {
        return mDescription;
    }

    public Branding setDescription(String description) {
        mDescription = description;
        return this;
    }

    public String getLogo() {
        return mLogo;
    }

    public Branding setLogo(String logo) {
        mLogo = logo;
        return this;
    }

    public MaterialColor getColor() {
        return mColor;
    }

    public Branding setColor(MaterialColor color) {
        mColor = color;
        return this;
    }

    public MaterialColor getMaterialColor() {
        return mColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Branding)) return false;
        Branding b = (Branding) o;
        return Objects.equals(mName, b.mName) && Objects.equals(mWebsite, b.mWebsite)
                && Objects.equals(mDescription, b.mDescription) && Objects.equals(mLogo, b.mLogo)
                && Objects.equals(mColor, b.mColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mName, mWebsite, mDescription, mLogo, mColor);
    }
}
