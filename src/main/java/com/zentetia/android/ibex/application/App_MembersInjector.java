/*
 * Copies each dependency that the application component resolves into the matching field of App,
 * using one static setter per field. Because the setters write straight to the fields, those
 * fields must be visible within this package. Each call simply overwrites whatever the field held
 * before.
 */
package com.zentetia.android.ibex.application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zentetia.android.ibex.database.EtaDb;
import com.zentetia.android.ibex.location.AppLocationManager;
import com.zentetia.android.ibex.person.PersonManager;
import com.zentetia.android.ibex.utils.data.Settings;
import com.norvera.android.sdk.NorveRa;

/**
 * The suppressions only silence raw and unchecked type warnings. None of the setters checks its
 * argument, so a null is stored as is.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class App_MembersInjector {
  public static void injectMLocationManager(App instance,
      AppLocationManager mLocationManager) {
    instance.mLocationManager = mLocationManager;
  }

  public static void injectNorveRa(App instance, NorveRa norveRa) {
    instance.norveRa = norveRa;
  }

  public static void injectFirebaseCrashlytics(App instance,
      FirebaseCrashlytics firebaseCrashlytics) {
    instance.firebaseCrashlytics = firebaseCrashlytics;
  }

  public static void injectMSettings(App instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectEtaDb(App instance, EtaDb etaDb) {
    instance.etaDb = etaDb;
  }

  public static void injectPersonManager(App instance, PersonManager personManager) {
    instance.personManager = personManager;
  }
}
