/*
 * Sets dependencies on a MainActivity one field at a time, with each static method writing its
 * argument straight into the matching field. Because the fields are written directly, they must
 * stay reachable from this package. No method depends on another, so they can run in any order,
 * and a null argument is stored as given.
 */
package com.zentetia.android.ibex;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zentetia.android.ibex.database.EtaDb;
import com.zentetia.android.ibex.database.catalog.ConversionSurveyDao;
import com.zentetia.android.ibex.network.v2.V2NetworkRequest;
import com.zentetia.android.ibex.person.PersonManager;
import com.zentetia.android.ibex.utils.data.Settings;
import com.norvera.android.sdk.NorveRa;

import org.greenrobot.eventbus.EventBus;

public final class MainActivity_MembersInjector {
  public static void injectSettings(MainActivity instance, Settings settings) {
    // Each call replaces whatever the field held before.
    instance.settings = settings;
  }

  public static void injectNorveRa(MainActivity instance, NorveRa norveRa) {
    instance.norveRa = norveRa;
  }

  public static void injectV2NetworkRequest(MainActivity instance, V2NetworkRequest v2NetworkRequest) {
    instance.v2NetworkRequest = v2NetworkRequest;
  }

  public static void injectConversionSurveyDao(MainActivity instance,
      ConversionSurveyDao conversionSurveyDao) {
    instance.conversionSurveyDao = conversionSurveyDao;
  }

  public static void injectEtaDb(MainActivity instance, EtaDb etaDb) {
    instance.etaDb = etaDb;
  }

  public static void injectSgnBus(MainActivity instance, EventBus sgnBus) {
    instance.sgnBus = sgnBus;
  }

  public static void injectPersonManager(MainActivity instance, PersonManager personManager) {
    instance.personManager = personManager;
  }

  public static void injectFirebaseCrashlytics(MainActivity instance,
      FirebaseCrashlytics firebaseCrashlytics) {
    instance.firebaseCrashlytics = firebaseCrashlytics;
  }
}
