/*
 * Static helpers that each write one dependency (the location manager, the settings or the app
 * object) straight into a field of a SuggestedFavoritesFragment. They assign without checks, so a
 * null argument leaves that field null. The fields must be visible from this package for the
 * assignments to compile.
 */
package com.zentetia.android.ibex.ui.onboard;

import com.zentetia.android.ibex.application.App;
import com.zentetia.android.ibex.location.AppLocationManager;
import com.zentetia.android.ibex.utils.data.Settings;

public final class SuggestedFavoritesFragment_MembersInjector {
  public static void injectAppLocationManager(SuggestedFavoritesFragment instance,
      AppLocationManager appLocationManager) {
    instance.appLocationManager = appLocationManager;
  }

  public static void injectSettings(SuggestedFavoritesFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectApp(SuggestedFavoritesFragment instance, App app) {
    instance.app = app;
  }
}
