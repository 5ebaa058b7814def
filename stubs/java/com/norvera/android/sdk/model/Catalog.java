// Stand-in for the outside NorveRa SDK (not available): a publication (catalog) as API v2 sends it.
package com.norvera.android.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class Catalog implements Parcelable {

    public enum PublicationType {
        PAGED("paged"),
        INCITO("incito");

        private final String mWireValue;

        PublicationType(String wireValue) {
            mWireValue = wireValue;
        }

        public static PublicationType fromString(String s) {
            for (PublicationType t : values()) {
                if (t.mWireValue.equalsIgnoreCase(s)) {
                    return t;
                }
            }
            return null;
        }

        /** The value the API uses, e.g. in the "types" parameter. */
        @Override
        public String toString() {
            return mWireValue;
        }
    }

    private String mId;
    private String mLabel;
    private String mDealerId;
    private String mDealerUrl;
    private String mStoreId;
    private Date mRunFrom;
    private Date mRunTill;
    private int mPageCount;
    private int mOfferCount;
    private Branding mBranding;
    private Images mImages;
    private final Set<PublicationType> mTypes = EnumSet.noneOf(PublicationType.class);
    private String mIncitoId;
    private boolean mAllStores;
    private Dealer mDealer;
    private Store mStore;

    public Catalog() {
    }

    public static Catalog fromJSON(JSONObject o) {
        if (o == null) {
            return null;
        }
        Catalog c = new Catalog();
        c.mId = ModelJson.string(o, "id");
        c.mLabel = ModelJson.string(o, "label");
        c.mDealerId = ModelJson.string(o, "dealer_id");
        c.mDealerUrl = ModelJson.string(o, "dealer_url");
        c.mStoreId = ModelJson.string(o, "store_id");
        c.mRunFrom = ModelJson.date(o, "run_from");
        c.mRunTill = ModelJson.date(o, "run_till");
        c.mPageCount = o.optInt("page_count");
        c.mOfferCount = o.optInt("offer_count");
        c.mBranding = Branding.fromJSON(o.optJSONObject("branding"));
        c.mImages = Images.fromJSON(o.optJSONObject("images"));
        JSONArray types = o.optJSONArray("types");
        if (types != null) {
            for (int i = 0; i < types.length(); i++) {
                PublicationType t = PublicationType.fromString(types.optString(i));
                if (t != null) {
                    c.mTypes.add(t);
                }
            }
        }
        c.mIncitoId = ModelJson.string(o, "incito_publication_id");
        c.mAllStores = o.optBoolean("all_stores");
        c.mDealer = Dealer.fromJSON(o.optJSONObject("dealer"));
        c.mStore = Store.fromJSON(o.optJSONObject("store"));
        return c;
    }

    public static List<Catalog> fromJSON(JSONArray a) {
        List<Catalog> list = new ArrayList<>();
        if (a != null) {
            for (int i = 0; i < a.length(); i++) {
                Catalog c = fromJSON(a.optJSONObject(i));
                if (c != null) {
                    list.add(c);
                }
            }
        }
        return list;
    }

    public JSONObject toJSON() {
        JSONObject o = new JSONObject();
        try {
            ModelJson.put(o, "id", mId);
            ModelJson.put(o, "label", mLabel);
            ModelJson.put(o, "dealer_id", mDealerId);
            ModelJson.put(o, "dealer_url", mDealerUrl);
            ModelJson.put(o, "store_id", mStoreId);
            ModelJson.putDate(o, "run_from", mRunFrom);
            ModelJson.putDate(o, "run_till", mRunTill);
            o.put("page_count", mPageCount);
            o.put("offer_count", mOfferCount);
            ModelJson.put(o, "branding", mBranding == null ? null : mBranding.toJSON());
            ModelJson.put(o, "images", mImages == null ? null : mImages.toJSON());
            JSONArray types = new JSONArray();
            for (PublicationType t : mTypes) {
                types.put(t.toString());
            }
            o.put("types", types);
            ModelJson.put(o, "incito_publication_id", mIncitoId);
            o.put("all_stores", mAllStores);
            ModelJson.put(o, "dealer", mDealer == null ? null : mDealer.toJSON());
            ModelJson.put(o, "store", mStore == null ? null : mStore.toJSON());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public String getId() {
        return mId;
    }

    public Catalog setId_2(String id) {
        mId = id;
        return this;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getDealerId() {
        return mDealerId;
    }

    public String getDealerUrl() {
        return mDealerUrl;
    }

    public String getStoreId() {
        return mStoreId;
    }

    public Date getRunFrom() {
        return mRunFrom;
    }

    public Date getRunTill() {
        return mRunTill;
    }

    public Catalog setRunTill(Date runTill) {
        mRunTill = runTill;
        return this;
    }

    public int getPageCount() {
        return mPageCount;
    }

    public int getOfferCount() {
        return mOfferCount;
    }

    public Branding getBranding() {
        return mBranding;
    }

    public Catalog setBranding(Branding branding) {
        mBranding = branding;
        return this;
    }

    public Images getImages() {
        return mImages;
    }

    public Collection<PublicationType> getPublicationTypes() {
        return mTypes;
    }

    public String getIncitoId() {
        return mIncitoId;
    }

    public Catalog setIncitoId(String incitoId) {
        mIncitoId = incitoId;
        return this;
    }

    /** Only an Incito version exists, no paged one. */
    public boolean isOnlyIncito() {
        return mTypes.contains(PublicationType.INCITO) && !mTypes.contains(PublicationType.PAGED);
    }

    public boolean getIsAvailableInAllStores() {
        return mAllStores;
    }

    public Dealer getDealer() {
        return mDealer;
    }

    public Catalog setDealer(Dealer dealer) {
        mDealer = dealer;
        return this;
    }

    public Store getStore() {
        return mStore;
    }

    public Catalog setStore(Store store) {
        mStore = store;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Catalog && toJSON().toString().equals(((Catalog) o).toJSON().toString()));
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

    public static final Parcelable.Creator<Catalog> CREATOR = new Parcelable.Creator<Catalog>() {
        @Override
        public Catalog createFromParcel(Parcel in) {
            return fromJSON(ModelJson.readJSON(in));
        }

        @Override
        public Catalog[] newArray(int size) {
            return new Catalog[size];
        }
    };
}
