/*
 * Writes an Analytics instance into a ControllerDialogFragment's analytics field, replacing any
 * earlier value.
 */
package com.zentetia.android.ibex.controllers;

import com.zentetia.android.ibex.tracking.Analytics;

public final class ControllerDialogFragment_MembersInjector {
    public static void injectAnalytics(ControllerDialogFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

}
