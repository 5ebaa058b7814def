/*
 * Static helpers that each assign one dependency (settings, network, location manager or
 * analytics) to the matching field of a ControllerFragment. The calls are independent and
 * unchecked, so their order does not matter, a repeat call overwrites the field, and null is
 * stored as given.
 */
package com.zentetia.android.ibex.controllers;

import com.zentetia.android.ibex.location.AppLocationManager;
import com.zentetia.android.ibex.network.AppNetwork;
import com.zentetia.android.ibex.tracking.Analytics;
import com.zentetia.android.ibex.utils.data.Settings;

public final class ControllerFragment_MembersInjector {
    public static void injectAppSettings(ControllerFragment instance, Settings appSettings) {
        instance.appSettings = appSettings;
    }

    public static void injectAppNetwork(ControllerFragment instance, AppNetwork appNetwork) {
        instance.appNetwork = appNetwork;
    }

    public static void injectAppLocationManager(ControllerFragment instance, AppLocationManager appLocationManager) {
        instance.appLocationManager = appLocationManager;
    }

    public static void injectAnalytics(ControllerFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

}
