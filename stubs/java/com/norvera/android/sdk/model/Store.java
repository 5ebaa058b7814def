// Stand-in for the outside NorveRa SDK (not available): a store, an android Location with the API's store fields.
package com.norvera.android.sdk.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Store extends Location {

    private String mId;
    private String mDealerId;
    private String mStreet;
    private String mCity;
    private String mZipcode;
    private Country mCountry;
    private Branding mBranding;
    private JSONArray mOpeningHours;

    public Store() {
        super("Store");
    }

    public static Store fromJSON(JSONObject o) {
        if (o == null) {
            return null;
        }
        Store s = new Store();
        s.mId = ModelJson.string(o, "id");
        s.mDealerId = ModelJson.string(o, "dealer_id");
        s.mStreet = ModelJson.string(o, "street");
        s.mCity = ModelJson.string(o, "city");
        s.mZipcode = ModelJson.string(o, "zip_code");
        s.mCountry = Country.fromJSON(o.optJSONObject("country"));
        s.setLatitude(o.optDouble("latitude", 0));
        s.setLongitude(o.optDouble("longitude", 0));
        s.mBranding = Branding.fromJSON(o.optJSONObject("branding"));
        s.mOpeningHours = o.optJSONArray("opening_hours");
        return s;
    }

    public static List<Store> fromJSON(JSONArray a) {
        List<Store> list = new ArrayList<>();
        if (a != null) {
            for (int i = 0; i < a.length(); i++) {
                Store s = fromJSON(a.optJSONObject(i));
                if (s != null) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    public JSONObject toJSON() {
        JSONObject o = new JSONObject();
        try {
            ModelJson.put(o, "id", mId);
            ModelJson.put(o, "dealer_id", mDealerId);
            ModelJson.put(o, "street", mStreet);
            ModelJson.put(o, "city", mCity);
            ModelJson.put(o, "zip_code", mZipcode);
            ModelJson.put(o, "country", mCountry == null ? null : mCountry.toJSON());
            o.put("latitude", getLatitude());
            o.put("longitude", getLongitude());
            ModelJson.put(o, "branding", mBranding == null ? null : mBranding.toJSON());
            ModelJson.put(o, "opening_hours", mOpeningHours);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public String getId() {
        return mId;
    }

    public String getDealerId() {
        return mDealerId;
    }

    public String getStreet() {
        return mStreet;
    }

    public String getCity() {
        return mCity;
    }

    public String getZipcode() {
        return mZipcode;
    }

    public Country getCountry() {
        return mCountry;
    }

    public Branding getBranding() {
        return mBranding;
    }

    /** The opening-hours array as the API sends it, or null. */
    public JSONArray getOpeningHours() {
        return mOpeningHours;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelJson.writeJSON(dest, toJSON());
    }

    public static final Parcelable.Creator<Store> CREATOR = new Parcelable.Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return fromJSON(ModelJson.readJSON(in));
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };
}
