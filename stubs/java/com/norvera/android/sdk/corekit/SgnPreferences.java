// Stand-in for the outside NorveRa SDK (not available): the SDK's SharedPreferences file com.norvera.android.sdk_preferences.
package com.norvera.android.sdk.corekit;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvera.android.sdk.SgnLocation;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class SgnPreferences {

    public static final String PREFS_NAME = "com.norvera.android.sdk_preferences";
    public static final String LOCATION_JSON = "location_json";
    public static final String LOCATION_ENABLED = "location_enabled";
    public static final String INSTALLATION_ID = "installation_id";

    private static SgnPreferences sInstance;

    private final Context mContext;
    private final SharedPreferences mPrefs;

    private SgnPreferences(Context context) {
        mContext = context.getApplicationContext();
        mPrefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Called by NorveRa when it is built; a new application (a test host's next run) gets its own file. */
    public static synchronized SgnPreferences create(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new SgnPreferences(context);
        }
        return sInstance;
    }

    public static synchronized SgnPreferences getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("SgnPreferences not created: build NorveRa first");
        }
        return sInstance;
    }

    public synchronized String getInstallationId() {
        String id = mPrefs.getString(INSTALLATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            mPrefs.edit().putString(INSTALLATION_ID, id).apply();
        }
        return id;
    }

    public void saveLocation(SgnLocation location) {
        mPrefs.edit()
                .putString(LOCATION_JSON, location.toJSON().toString())
                .putBoolean(LOCATION_ENABLED, location.isSensor())
                .apply();
    }

    /** The saved location, or an unset one. */
    public SgnLocation getLocation() {
        String json = mPrefs.getString(LOCATION_JSON, null);
        if (json != null && !"null".equals(json)) {
            try {
                return SgnLocation.fromJSON(new JSONObject(json));
            } catch (JSONException e) {
                // unreadable: fall through to an unset location
            }
        }
        return new SgnLocation();
    }
}
