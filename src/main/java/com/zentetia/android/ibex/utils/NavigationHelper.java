/*
 * Turns a set of navigation directions into a click listener that navigates with the nav
 * controller found from the clicked view.
 */
package com.zentetia.android.ibex.utils;

import android.view.View;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class NavigationHelper {
    /**
     * Navigates on click; an IllegalArgumentException is reported to crashLogger when one is given.
     */
    public static View.OnClickListener createNavigateOnClickListener(NavDirections directions,
        FirebaseCrashlytics crashLogger) {

        return v -> {
            try {
                // Only IllegalArgumentException from this call is caught; findNavController throws
                // IllegalStateException when the view has no nav controller, and that is not
                // caught here.
                Navigation.findNavController(v).navigate(directions);
            } catch (IllegalArgumentException e) {
                if (crashLogger != null) {
                    crashLogger.recordException(e);
                }
            }
        };
    }
}
