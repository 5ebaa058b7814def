// Stand-in for the outside NorveRa SDK (not available): an item of a shopping list {"id","shopping_list_id","description","comment","count","tick","offer_id","previous_id","modified","creator"}.
package com.norvera.android.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class ShoppinglistItem implements Parcelable {

    /** The previousId of the first item of a list. */
    public static final String FIRST_ITEM = "00000000-0000-0000-0000-000000000000";

    private String mId = UUID.randomUUID().toString();
    private String mShoppinglistId;
    private String mDescription = "";
    private String mComment;
    private int mCount = 1;
    private boolean mTick;
    private String mOfferId;
    private Offer mOffer;
    private String mPreviousId = FIRST_ITEM;
    private Date mModified = new Date();
    private String mCreator;
    private int mState;
    private String mUserId = User.NO_USER;

    public ShoppinglistItem() {
    }

    public ShoppinglistItem(Shoppinglist list, String description) {
        mShoppinglistId = list.getId();
        mUserId = list.getUserId();
        setDescription(description);
    }

    public static ShoppinglistItem fromJSON(JSONObject o) {
        if (o == null) {
            return null;
        }
        ShoppinglistItem sli = new ShoppinglistItem();
        sli.mId = ModelJson.string(o, "id");
        sli.mShoppinglistId = ModelJson.string(o, "shopping_list_id");
        sli.setDescription(ModelJson.string(o, "description"));
        sli.mComment = ModelJson.string(o, "comment");
        sli.mCount = o.optInt("count", 1);
        sli.mTick = o.optBoolean("tick");
        sli.mOfferId = ModelJson.string(o, "offer_id");
        String previous = ModelJson.string(o, "previous_id");
        sli.mPreviousId = previous == null ? FIRST_ITEM : previous;
        Date modified = ModelJson.date(o, "modified");
        if (modified != null) sli.mModified = modified;
        sli.mCreator = ModelJson.string(o, "creator");
        return sli;
    }

    /** The items of the array, or null when an element is not an item object. */
    public static List<ShoppinglistItem> fromJSON(JSONArray a) {
        if (a == null) {
            return null;
        }
        List<ShoppinglistItem> list = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.optJSONObject(i);
            if (o == null) {
                return null;
            }
            list.add(fromJSON(o));
        }
        return list;
    }

    public JSONObject toJSON() {
        JSONObject o = new JSONObject();
        try {
            ModelJson.put(o, "id", mId);
            ModelJson.put(o, "shopping_list_id", mShoppinglistId);
            ModelJson.put(o, "description", mDescription);
            ModelJson.put(o, "comment", mComment);
            o.put("count", mCount);
            o.put("tick", mTick);
            ModelJson.put(o, "offer_id", mOfferId);
            ModelJson.put(o, "previous_id", mPreviousId);
            ModelJson.putDate(o, "modified", mModified);
            ModelJson.put(o, "creator", mCreator);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public String getId() {
        return mId;
    }

    public ShoppinglistItem setId(String id) {
        mId = id;
        return this;
    }

    public String getShoppinglistId() {
        return mShoppinglistId;
    }

    public ShoppinglistItem setShoppinglistId(String shoppinglistId) {
        mShoppinglistId = shoppinglistId;
        return this;
    }

    /** Never null: an item without text has "". */
    public String getDescription() {
        return mDescription;
    }

    public ShoppinglistItem setDescription(String description) {
        mDescription = description == null ? "" : description;
        return this;
    }

    public String getComment() {
        return mComment;
    }

    public ShoppinglistItem setComment(String comment) {
        mComment = comment;
        return this;
    }

    public int getCount() {
        return mCount;
    }

    public ShoppinglistItem setCount(int count) {
        mCount = count;
        return this;
    }

    public boolean isTicked() {
        return mTick;
    }

    public ShoppinglistItem setTick(boolean tick) {
        mTick = tick;
        return this;
    }

    public String getOfferId() {
        return mOfferId;
    }

    public ShoppinglistItem setOfferId(String offerId) {
        mOfferId = offerId;
        return this;
    }

    public Offer getOffer() {
        return mOffer;
    }

    /** Also sets the offer id (null for no offer). */
    public ShoppinglistItem setOffer(Offer offer) {
        mOffer = offer;
        mOfferId = offer == null ? null : offer.getId();
        return this;
    }

    public String getPreviousId() {
        return mPreviousId;
    }

    public ShoppinglistItem setPreviousId(String previousId) {
        mPreviousId = previousId;
        return this;
    }

    public Date getModified() {
        return mModified;
    }

    public ShoppinglistItem setModified(Date modified) {
        mModified = modified;
        return this;
    }

    public String getCreator() {
        return mCreator;
    }

    public ShoppinglistItem setCreator(String creator) {
        mCreator = creator;
        return this;
    }

    /** Sync state of the local row (0 = to upload, 2 = synced). */
    public int getState() {
        return mState;
    }

    public ShoppinglistItem setState(int state) {
        mState = state;
        return this;
    }

    /** The app user this local item belongs to ("-1" = offline user). */
    public String getUserId() {
        return mUserId;
    }

    public ShoppinglistItem setUserId(String userId) {
        mUserId = userId;
        return this;
    }

    @Override
    public String toString() {
        return "ShoppinglistItem[" + mId + ", " + mDescription + ", list " + mShoppinglistId + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelJson.writeJSON(dest, toJSON());
        dest.writeInt(mState);
        dest.writeString(mUserId);
        dest.writeParcelable(mOffer, flags);
    }

    public static final Parcelable.Creator<ShoppinglistItem> CREATOR = new Parcelable.Creator<ShoppinglistItem>() {
        @Override
        public ShoppinglistItem createFromParcel(Parcel in) {
            ShoppinglistItem item = fromJSON(ModelJson.readJSON(in));
            item.mState = in.readInt();
            item.mUserId = in.readString();
            item.mOffer = in.readParcelable(Offer.class.getClassLoader());
            return item;
        }

        @Override
        public ShoppinglistItem[] newArray(int size) {
            return new ShoppinglistItem[size];
        }
    };
}
