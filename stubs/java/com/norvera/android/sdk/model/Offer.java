// Stand-in for the outside NorveRa SDK (not available): an offer as API v2 sends it.
package com.norvera.android.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Offer implements Parcelable {

    private String mId;
    private String mHeading;
    private String mDescription;
    private String mCatalogId;
    private int mCatalogPage;
    private String mCatalogViewId;
    private String mDealerId;
    private String mDealerUrl;
    private String mStoreId;
    private Date mRunFrom = new Date();
    private Date mRunTill = new Date();
    private Pricing mPricing;
    private Quantity mQuantity;
    private Images mImages;
    private Links mLinks;
    private Branding mBranding;

    public Offer() {
    }

    public static Offer fromJSON(JSONObject o) {
        if (o == null) {
            return null;
        }
        Offer offer = new Offer();
        offer.mId = ModelJson.string(o, "id");
        offer.mHeading = ModelJson.string(o, "heading");
        offer.mDescription = ModelJson.string(o, "description");
        offer.mCatalogId = ModelJson.string(o, "catalog_id");
        offer.mCatalogPage = o.optInt("catalog_page");
        offer.mCatalogViewId = ModelJson.string(o, "catalog_view_id");
        offer.mDealerId = ModelJson.string(o, "dealer_id");
        offer.mDealerUrl = ModelJson.string(o, "dealer_url");
        offer.mStoreId = ModelJson.string(o, "store_id");
        Date from = ModelJson.date(o, "run_from");
        Date till = ModelJson.date(o, "run_till");
        if (from != null) offer.mRunFrom = from;
        if (till != null) offer.mRunTill = till;
        offer.mPricing = Pricing.fromJSON(o.optJSONObject("pricing"));
        offer.mQuantity = Quantity.fromJSON(o.optJSONObject("quantity"));
        offer.mImages = Images.fromJSON(o.optJSONObject("images"));
        offer.mLinks = Links.fromJSON(o.optJSONObject("links"));
        offer.mBranding = Branding.fromJSON(o.optJSONObject("branding"));
        return offer;
    }

    public static List<Offer> fromJSON(JSONArray a) {
        List<Offer> list = new ArrayList<>();
        if (a != null) {
            for (int i = 0; i < a.length(); i++) {
                Offer offer = fromJSON(a.optJSONObject(i));
                if (offer != null) {
                    list.add(offer);
                }
            }
        }
        return list;
    }

    public JSONObject toJSON() {
        JSONObject o = new JSONObject();
        try {
            ModelJson.put(o, "id", mId);
            ModelJson.put(o, "heading", mHeading);
            ModelJson.put(o, "description", mDescription);
            ModelJson.put(o, "catalog_id", mCatalogId);
            o.put("catalog_page", mCatalogPage);
            ModelJson.put(o, "catalog_view_id", mCatalogViewId);
            ModelJson.put(o, "dealer_id", mDealerId);
            ModelJson.put(o, "dealer_url", mDealerUrl);
            ModelJson.put(o, "store_id", mStoreId);
            ModelJson.putDate(o, "run_from", mRunFrom);
            ModelJson.putDate(o, "run_till", mRunTill);
            ModelJson.put(o, "pricing", mPricing == null ? null : mPricing.toJSON());
            ModelJson.put(o, "quantity", mQuantity == null ? null : mQuantity.toJSON());
            ModelJson.put(o, "images", mImages == null ? null : mImages.toJSON());
            ModelJson.put(o, "links", mLinks == null ? null : mLinks.toJSON());
            ModelJson.put(o, "branding", mBranding == null ? null : mBranding.toJSON());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public String getId() {
        return mId;
    }

    public Offer setId(String id) {
        mId = id;
        return this;
    }

    public String getHeading() {
        return mHeading;
    }

    public Offer setHeading(String heading) {
        mHeading = heading;
        return this;
    }

    public String getDescription() {
        return mDescription;
    }

    public Offer setDescription(String description) {
        mDescription = description;
        return this;
    }

    public String getCatalogId() {
        return mCatalogId;
    }

    /** The 1-based page in the catalog, 0 for none. */
    public int getCatalogPage() {
        return mCatalogPage;
    }

    public String getCatalogViewId() {
        return mCatalogViewId;
    }

    public String getDealerId() {
        return mDealerId;
    }

    public Offer setDealerId(String dealerId) {
        mDealerId = dealerId;
        return this;
    }

    public String getDealerUrl() {
        return mDealerUrl;
    }

    public Offer setDealerUrl(String dealerUrl) {
        mDealerUrl = dealerUrl;
        return this;
    }

    public String getStoreId() {
        return mStoreId;
    }

    public Date getRunFrom() {
        return mRunFrom;
    }

    public Offer setRunFrom(Date runFrom) {
        mRunFrom = runFrom;
        return this;
    }

    public Date getRunTill() {
        return mRunTill;
    }

    public Offer setRunTill(Date runTill) {
        mRunTill = runTill;
        return this;
    }

    public Pricing getPricing() {
        return mPricing;
    }

    public Offer setPricing(Pricing pricing) {
        mPricing = pricing;
        return this;
    }

    public Quantity getQuantity() {
        return mQuantity;
    }

    public Offer setQuantity(Quantity quantity) {
        mQuantity = quantity;
        return this;
    }

    public Images getImages() {
        return mImages;
    }

    public Offer setImages(Images images) {
        mImages = images;
        return this;
    }

    public Links getLinks() {
        return mLinks;
    }

    public Offer setLinks(Links links) {
        mLinks = links;
        return this;
    }

    public Branding getBranding() {
        return mBranding;
    }

    public Offer setBranding(Branding branding) {
        mBranding = branding;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Offer && toJSON().toString().equals(((Offer) o).toJSON().toString()));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mId);
    }

    @Override
    public String toString() {
        return "Offer[" + mId + ", " + mHeading + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelJson.writeJSON(dest, toJSON());
    }

    public static final Parcelable.Creator<Offer> CREATOR = new Parcelable.Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return fromJSON(ModelJson.readJSON(in));
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };
}
