// Stand-in for the outside NorveRa SDK (not available): a dealer {"id","name","website","description","logo","color","pageflip","country"}.
package com.norvera.android.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvera.android.materialcolorcreator.MaterialColor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Dealer implements Parcelable {

    private String mId;
    private String mName;
    private String mWebsite;
    private String mDescription;
    private String mLogo;
    private MaterialColor mColor;
    private Pageflip mPageflip;
    private Country mCountry;

    public Dealer() {
    }

    public static Dealer fromJSON(JSONObject o) {
        if (o == null) {
            return null;
        }
        Dealer d = new Dealer();
        d.mId = ModelJson.string(o, "id");
        d.mName = ModelJson.string(o, "name");
        d.mWebsite = ModelJson.string(o, "website");
        d.mDescription = ModelJson.string(o, "description");
        d.mLogo = ModelJson.string(o, "logo");
        d.mColor = ModelJson.color(o, "color");
        d.mPageflip = Pageflip.fromJSON(o.optJSONObject("pageflip"));
        d.mCountry = Country.fromJSON(o.optJSONObject("country"));
        return d;
    }

    public static List<Dealer> fromJSON(JSONArray a) {
        List<Dealer> list = new ArrayList<>();
        if (a != null) {
            for (int i = 0; i < a.length(); i++) {
                Dealer d = fromJSON(a.optJSONObject(i));
                if (d != null) {
                    list.add(d);
                }
            }
        }
        return list;
    }

    public JSONObject toJSON() {
        JSONObject o = new JSONObject();
        try {
            ModelJson.put(o, "id", mId);
            ModelJson.put(o, "name", mName);
            ModelJson.put(o, "website", mWebsite);
            ModelJson.put(o, "description", mDescription);
            ModelJson.put(o, "logo", mLogo);
            ModelJson.put(o, "color", ModelJson.colorString(mColor));
            ModelJson.put(o, "pageflip", mPageflip == null ? null : mPageflip.toJSON());
            ModelJson.put(o, "country", mCountry == null ? null : mCountry.toJSON());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getWebsite() {
        return mWebsite;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getLogo() {
        return mLogo;
    }

    public MaterialColor getMaterialColor() {
        return mColor;
    }

    public Pageflip getPageflip() {
        return mPageflip;
    }

    public Country getCountry() {
        return mCountry;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Dealer && toJSON().toString().equals(((Dealer) o).toJSON().toString()));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelJson.writeJSON(dest, toJSON());
    }

    public static final Parcelable.Creator<Dealer> CREATOR = new Parcelable.Creator<Dealer>() {
        @Override
        public Dealer createFromParcel(Parcel in) {
            return fromJSON(ModelJson.readJSON(in));
        }

        @Override
        public Dealer[] newArray(int size) {
            return new Dealer[size];
        }
    };
}
