// Stand-in for the outside NorveRa SDK (not available): the user shopping lists belong to {"id","name","email"}; id "-1" is the offline user.
package com.norvera.android.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public class User {

    /** The id of the offline (not signed in) user. */
    public static final String NO_USER = "-1";

    private String mId = NO_USER;
    private String mName;
    private String mEmail;

    public User() {
    }

    public static User fromJSON(JSONObject o) {
        if (o == null) {
            return null;
        }
        User u = new User();
        String id = ModelJson.string(o, "id");
        u.mId = id == null ? NO_USER : id;
        u.mName = ModelJson.string(o, "name");
        u.mEmail = ModelJson.string(o, "email");
        return u;
    }

    public JSONObject toJSON() {
        JSONObject o = new JSONObject();
        try {
            ModelJson.put(o, "id", mId);
            ModelJson.put(o, "name", mName);
            ModelJson.put(o, "email", mEmail);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public String getId() {
        return mId;
    }

    public User setId(String id) {
        mId = id;
        return this;
    }

    public String getName() {
        return mName;
    }

    public User setName(String name) {
        mName = name;
        return this;
    }

    public String getEmail() {
        return mEmail;
    }

    public User setEmail(String email) {
        mEmail = email;
        return this;
    }
}
