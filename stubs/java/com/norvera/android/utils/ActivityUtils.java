// Stand-in for the outside NorveRa utils library (not available): activity helpers.
package com.norvera.android.utils;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtils {

    private ActivityUtils() {
    }

    /** Restarts the app: its launch activity in a new task, this task cleared. */
    public static void restart(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent == null) {
            intent = new Intent(activity, activity.getClass());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
