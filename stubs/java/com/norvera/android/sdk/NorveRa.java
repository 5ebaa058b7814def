// Stand-in for the outside NorveRa SDK (not available): the SDK's process-wide entry point.
package com.norvera.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.norvera.android.sdk.api.Environment;
import com.norvera.android.sdk.api.EnvironmentEvents;
import com.norvera.android.sdk.corekit.LifecycleManager;
import com.norvera.android.sdk.corekit.SgnPreferences;
import com.norvera.android.sdk.eventskit.EventTracker;
import com.norvera.android.sdk.model.User;
import com.norvera.android.sdk.network.Request;
import com.norvera.android.sdk.network.RequestQueue;
import com.norvera.android.sdk.network.impl.DefaultRedirectProtocol;
import com.norvera.android.sdk.network.impl.HttpURLNetwork;
import com.norvera.android.sdk.network.impl.NetworkImpl;
import com.norvera.android.sdk.shoppinglists.ListManager;
import com.norvera.android.sdk.shoppinglists.SyncManager;

/**
 * Holds one process-wide SDK object, which Builder.setInstance creates and replaces; getInstance
 * throws IllegalStateException until that has run. The constructor reads the API key and secret
 * from the application's manifest meta-data, falling back to placeholder strings when either is
 * missing. It loads the settings and the location from SgnPreferences, flushes the global event
 * tracker whenever an activity is destroyed, and sets up the request queue on the builder's
 * network or on a default HTTP one. The list and sync managers are made on first request, and a
 * null user is replaced by a new User.
 */
public class NorveRa {

    public static final String META_API_KEY = "com.norvera.android.sdk.api_key";
    public static final String META_API_SECRET = "com.norvera.android.sdk.api_secret";

    private static volatile NorveRa sInstance;

    private final Application mApplication;
    private final boolean mDevelop;
    private final Environment mEnvironment;
    private final EnvironmentEvents mEventEnvironment;
    private final String mApiKey;
    private final String mApiSecret;
    private final SgnPreferences mSettings;
    private final SgnLocation mLocation;
    private final LifecycleManager mLifecycleManager;
    private final RequestQueue mRequestQueue;
    private volatile String mAuthToken;
    private volatile User mUser = new User();
    private ListManager mListManager;
    private SyncManager mSyncManager;

    private NorveRa(Builder b) {
        mApplication = b.mApplication;
        mDevelop = b.mDevelop;
        mEnvironment = b.mEnvironment;
        mEventEnvironment = b.mEventEnvironment;
        Bundle meta = null;
        try {
            ApplicationInfo ai = mApplication.getPackageManager()
                    .getApplicationInfo(mApplication.getPackageName(), PackageManager.GET_META_DATA);
            meta = ai.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // no meta-data: placeholders below
        }
        mApiKey = meta != null && meta.getString(META_API_KEY) != null ? meta.getString(META_API_KEY) : "YOUR_API_KEY";
        mApiSecret = meta != null && meta.getString(META_API_SECRET) != null ? meta.getString(META_API_SECRET) : "YOUR_API_SECRET";
        mSettings = SgnPreferences.create(mApplication);
        mLocation = mSettings.getLocation();
        mLifecycleManager = new LifecycleManager(mApplication);
        mLifecycleManager.registerCallback(new LifecycleManager.SimpleCallback() {
            @Override
            public void onDestroy(Activity activity) {
                EventTracker.globalTracker().flush();
            }
        });
        NetworkImpl network = b.mNetwork != null ? b.mNetwork
                : new NetworkImpl(new HttpURLNetwork(new DefaultRedirectProtocol()));
        mRequestQueue = new RequestQueue(this, network);
    }

    public static NorveRa getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("NorveRa is not built: use NorveRa.Builder(..).setInstance()");
        }
        return sInstance;
    }

    public Context getContext() {
        return mApplication;
    }

    public boolean isDevelop() {
        return mDevelop;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public String getApiSecret() {
        return mApiSecret;
    }

    /** The session token sent as X-Token; "" or null clears it. */
    public void setAuthToken(String token) {
        mAuthToken = token;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    /** The one shared location, restored from the preferences; never null. */
    public SgnLocation getLocation() {
        return mLocation;
    }

    public SgnPreferences getSettings() {
        return mSettings;
    }

    public Environment getEnvironment() {
        return mEnvironment;
    }

    public EnvironmentEvents getEventEnvironment() {
        return mEventEnvironment;
    }

    public LifecycleManager getLifecycleManager() {
        return mLifecycleManager;
    }

    /** The user the shopping lists belong to; the offline user (id "-1") until set. */
    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        mUser = user == null ? new User() : user;
    }

    public synchronized ListManager getListManager() {
        if (mListManager == null) {
            mListManager = new ListManager(this);
        }
        return mListManager;
    }

    public synchronized SyncManager getSyncManager() {
        if (mSyncManager == null) {
            mSyncManager = new SyncManager(this);
        }
        return mSyncManager;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    /** Queues the request; its callback runs on the main thread. */
    public <T> Request<T> add(Request<T> request) {
        return mRequestQueue.add(request);
    }

    public static class Builder {

        private final Application mApplication;
        private boolean mDevelop = false;
        private NetworkImpl mNetwork;
        private Environment mEnvironment = Environment.PRODUCTION;
        private EnvironmentEvents mEventEnvironment = EnvironmentEvents.PRODUCTION;

        public Builder(Application application) {
            mApplication = application;
        }

        public Builder setDevelop(boolean develop) {
            mDevelop = develop;
            return this;
        }

        public Builder setNetwork(NetworkImpl network) {
            mNetwork = network;
            return this;
        }

        public Builder setEnvironment(Environment environment) {
            mEnvironment = environment;
            return this;
        }

        public Builder setEventEnvironment(EnvironmentEvents environment) {
            mEventEnvironment = environment;
            return this;
        }

        /** Builds the SDK, keeps it as the process-wide instance and returns it. */
        public NorveRa setInstance() {
            synchronized (NorveRa.class) {
                sInstance = new NorveRa(this);
                return sInstance;
            }
        }
    }
}
