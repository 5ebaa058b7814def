/*
 * Writes an Analytics instance into a ControllerViewModel's analytics field, replacing any earlier
 * value.
 */
package com.zentetia.android.ibex.controllers;

import com.zentetia.android.ibex.tracking.Analytics;

public final class ControllerViewModel_MembersInjector {
    public static void injectAnalytics(ControllerViewModel instance, Analytics analytics) {
        instance.analytics = analytics;
    }

}
