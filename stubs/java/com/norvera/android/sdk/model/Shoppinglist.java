// Stand-in for the outside NorveRa SDK (not available): a shopping list {"id","name","modified","access","share_token","shares","meta"}.
package com.norvera.android.sdk.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class Shoppinglist {

    public static final String ACCESS_PRIVATE = "private";

    private String mId;
    private String mName = "";
    private Date mModified = new Date();
    private String mAccess = ACCESS_PRIVATE;
    private String mShareToken;
    private List<Share> mShares = new ArrayList<>();
    private JSONObject mMeta = new JSONObject();
    private int mState;
    private String mUserId = User.NO_USER;

    public Shoppinglist() {
    }

    /** A new list with a fresh id. */
    public static Shoppinglist fromName(String name) {
        Shoppinglist sl = new Shoppinglist();
        sl.mId = UUID.randomUUID().toString();
        sl.mName = name;
        return sl;
    }

    public static Shoppinglist fromJSON(JSONObject o) {
        if (o == null) {
            return null;
        }
        Shoppinglist sl = new Shoppinglist();
        sl.mId = ModelJson.string(o, "id");
        String name = ModelJson.string(o, "name");
        sl.mName = name == null ? "" : name;
        Date modified = ModelJson.date(o, "modified");
        if (modified != null) sl.mModified = modified;
        String access = ModelJson.string(o, "access");
        if (access != null) sl.mAccess = access;
        sl.mShareToken = ModelJson.string(o, "share_token");
        sl.mShares = Share.fromJSON(o.optJSONArray("shares"));
        for (Share s : sl.mShares) {
            s.setShoppinglistId(sl.mId);
        }
        JSONObject meta = o.optJSONObject("meta");
        if (meta != null) sl.mMeta = meta;
        return sl;
    }

    public static List<Shoppinglist> fromJSON(JSONArray a) {
        List<Shoppinglist> list = new ArrayList<>();
        if (a != null) {
            for (int i = 0; i < a.length(); i++) {
                Shoppinglist sl = fromJSON(a.optJSONObject(i));
                if (sl != null) {
                    list.add(sl);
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
            ModelJson.putDate(o, "modified", mModified);
            ModelJson.put(o, "access", mAccess);
            ModelJson.put(o, "share_token", mShareToken);
            JSONArray shares = new JSONArray();
            for (Share s : mShares) {
                shares.put(s.toJSON());
            }
            o.put("shares", shares);
            o.put("meta", mMeta);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public String getId() {
        return mId;
    }

    public Shoppinglist setId(String id) {
        mId = id;
        return this;
    }

    public String getName() {
        return mName;
    }

    public Shoppinglist setName(String name) {
        mName = name;
        return this;
    }

    public Date getModified() {
        return mModified;
    }

    public Shoppinglist setModified(Date modified) {
        mModified = modified;
        return this;
    }

    public String getAccess() {
        return mAccess;
    }

    public Shoppinglist setAccess(String access) {
        mAccess = access;
        return this;
    }

    public String getShareToken() {
        return mShareToken;
    }

    public Shoppinglist setShareToken(String shareToken) {
        mShareToken = shareToken;
        return this;
    }

    public List<Share> getShares() {
        return mShares;
    }

    public Shoppinglist setShares(List<Share> shares) {
        mShares = shares == null ? new ArrayList<>() : shares;
        return this;
    }

    /** The share with owner access, or null. */
    public Share getOwner() {
        for (Share s : mShares) {
            if (s.isAccessOwner()) {
                return s;
            }
        }
        return null;
    }

    /** The kind of list, e.g. "shopping_list"; kept in meta.type. */
    public String getType() {
        return ModelJson.string(mMeta, "type");
    }

    public Shoppinglist setType(String type) {
        try {
            mMeta.put("type", type);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public JSONObject getMeta() {
        return mMeta;
    }

    public Shoppinglist setMeta(JSONObject meta) {
        mMeta = meta == null ? new JSONObject() : meta;
        return this;
    }

    /** Sync state of the local row (0 = to upload, 2 = synced). */
    public int getState() {
        return mState;
    }

    public Shoppinglist setState(int state) {
        mState = state;
        return this;
    }

    /** The app user this local list belongs to ("-1" = offline user). */
    public String getUserId() {
        return mUserId;
    }

    public Shoppinglist setUserId(String userId) {
        mUserId = userId;
        return this;
    }

    @Override
    public String toString() {
        return "Shoppinglist[" + mId + ", " + mName + "]";
    }
}
