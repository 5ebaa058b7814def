/*
 * Static helpers that each write one dependency into the matching field of a ControllerActivity:
 * location manager, temporary settings, location wrapper, app and analytics. Each assignment is
 * independent and unchecked. Call order does not matter, a later call replaces an earlier value,
 * and null is stored as given. The target fields must be visible from this package.
 */
package com.zentetia.android.ibex.controllers;

import com.zentetia.android.ibex.TempSettings;
import com.zentetia.android.ibex.application.App;
import com.zentetia.android.ibex.location.AppLocationManager;
import com.zentetia.android.ibex.location.LocationWrapper;
import com.zentetia.android.ibex.tracking.Analytics;

public final class ControllerActivity_MembersInjector {
    public static void injectAppLocationManager(ControllerActivity instance, AppLocationManager appLocationManager) {
        instance.appLocationManager = appLocationManager;
    }

    public static void injectTempSettings(ControllerActivity instance, TempSettings tempSettings) {
        instance.tempSettings = tempSettings;
    }

    public static void injectLocationWrapper(ControllerActivity instance, LocationWrapper locationWrapper) {
        instance.locationWrapper = locationWrapper;
    }

    public static void injectApp(ControllerActivity instance, App app) {
        instance.app = app;
    }

    public static void injectAnalytics(ControllerActivity instance, Analytics analytics) {
        instance.analytics = analytics;
    }

}
