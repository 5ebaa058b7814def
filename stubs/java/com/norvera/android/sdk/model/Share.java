// Stand-in for the outside NorveRa SDK (not available): a member of a shopping list {"user":{"id","email","name"},"accepted","access","accept_url"}.
package com.norvera.android.sdk.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Share {

    public static final String ACCESS_OWNER = "owner";
    public static final String ACCESS_READWRITE = "rw";
    public static final String ACCESS_READONLY = "r";

    private String mShoppinglistId;
    private String mUserId;
    private String mEmail;
    private String mName;
    private String mAccess = ACCESS_READONLY;
    private boolean mAccepted;
    private String mAcceptUrl;
    private String mAppUserId;
    private int mState;

    public Share() {
    }

    public static Share fromJSON(JSONObject o) {
        if (o == null) {
            return null;
        }
        Share s = new Share();
        JSONObject user = o.optJSONObject("user");
        s.mUserId = ModelJson.string(user, "id");
        s.mEmail = ModelJson.string(user, "email");
        s.mName = ModelJson.string(user, "name");
        String access = ModelJson.string(o, "access");
        s.mAccess = access == null ? ACCESS_READONLY : access;
        s.mAccepted = o.optBoolean("accepted");
        s.mAcceptUrl = ModelJson.string(o, "accept_url");
        return s;
    }

    public static List<Share> fromJSON(JSONArray a) {
        List<Share> list = new ArrayList<>();
        if (a != null) {
            for (int i = 0; i < a.length(); i++) {
                Share s = fromJSON(a.optJSONObject(i));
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
            JSONObject user = new JSONObject();
            ModelJson.put(user, "id", mUserId);
            ModelJson.put(user, "email", mEmail);
            ModelJson.put(user, "name", mName);
            o.put("user", user);
            o.put("accepted", mAccepted);
            ModelJson.put(o, "access", mAccess);
            ModelJson.put(o, "accept_url", mAcceptUrl);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public String getShoppinglistId() {
        return mShoppinglistId;
    }

    public Share setShoppinglistId(String shoppinglistId) {
        mShoppinglistId = shoppinglistId;
        return this;
    }

    public String getUserId() {
        return mUserId;
    }

    public Share setUserId(String userId) {
        mUserId = userId;
        return this;
    }

    public String getEmail() {
        return mEmail;
    }

    public Share setEmail(String email) {
        mEmail = email;
        return this;
    }

    public String getName() {
        return mName;
    }

    public Share setName(String name) {
        mName = name;
        return this;
    }

    public String getAccess() {
        return mAccess;
    }

    public Share setAccess(String access) {
        mAccess = access;
        return this;
    }

    public boolean isAccessOwner() {
        return ACCESS_OWNER.equals(mAccess);
    }

    public boolean getAccepted() {
        return mAccepted;
    }

    public Share setAccepted(boolean accepted) {
        mAccepted = accepted;
        return this;
    }

    public String getAcceptUrl() {
        return mAcceptUrl;
    }

    public Share setAcceptUrl(String acceptUrl) {
        mAcceptUrl = acceptUrl;
        return this;
    }

    /** The app user whose local copy this row is. */
    public String getAppUserId() {
        return mAppUserId;
    }

    public Share setAppUserId(String appUserId) {
        mAppUserId = appUserId;
        return this;
    }

    /** Sync state of the local row (0 = to upload, 2 = synced). */
    public int getState() {
        return mState;
    }

    public Share setState(int state) {
        mState = state;
        return this;
    }
}
