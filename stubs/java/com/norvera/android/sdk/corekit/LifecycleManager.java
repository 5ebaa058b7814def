// Stand-in for the outside NorveRa SDK (not available): tells callbacks when the app's UI starts (first activity created) and ends (last activity destroyed).
package com.norvera.android.sdk.corekit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleManager {

    public interface Callback {
        void onCreate(Activity activity);

        void onDestroy(Activity activity);
    }

    /** A Callback that does nothing; override what you need. */
    public static class SimpleCallback implements Callback {
        @Override
        public void onCreate(Activity activity) {
        }

        @Override
        public void onDestroy(Activity activity) {
        }
    }

    private final List<Callback> mCallbacks = new ArrayList<>();
    private int mActivityCount = 0;
    /** The last activity went away only to be recreated (e.g. rotation): the UI has not ended. */
    private boolean mRecreating = false;

    public LifecycleManager(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (mActivityCount++ == 0 && !mRecreating) {
                    for (Callback c : copy()) {
                        c.onCreate(activity);
                    }
                }
                mRecreating = false;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (mActivityCount > 0 && --mActivityCount == 0) {
                    if (activity.isChangingConfigurations()) {
                        mRecreating = true;
                        return;
                    }
                    for (Callback c : copy()) {
                        c.onDestroy(activity);
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public void registerCallback(Callback callback) {
        synchronized (mCallbacks) {
            if (!mCallbacks.contains(callback)) {
                mCallbacks.add(callback);
            }
        }
    }

    public void unregisterCallback(Callback callback) {
        synchronized (mCallbacks) {
            mCallbacks.remove(callback);
        }
    }

    private List<Callback> copy() {
        synchronized (mCallbacks) {
            return new ArrayList<>(mCallbacks);
        }
    }
}
