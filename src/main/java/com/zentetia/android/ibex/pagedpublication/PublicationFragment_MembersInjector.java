/*
 * Fills a PublicationFragment's dependencies by writing straight into its fields, one static
 * method per field, so a caller can set them in any order. The methods keep no state and do no
 * checks. A null argument is stored as is, and a field stays unset until its method has run, so
 * every call has to finish before the fragment uses the field.
 */
package com.zentetia.android.ibex.pagedpublication;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zentetia.android.ibex.database.EtaDb;
import com.zentetia.android.ibex.database.catalog.ConversionSurveyDao;
import com.zentetia.android.ibex.person.PersonManager;
import com.zentetia.android.ibex.tracking.Analytics;
import com.norvera.android.sdk.NorveRa;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PublicationFragment_MembersInjector {
  // Writes the field directly, so the fragment's field has to stay visible within this package;
  // making it private would break this method.
  public static void injectEtaDb(PublicationFragment instance, EtaDb etaDb) {
    instance.etaDb = etaDb;
  }

  public static void injectExecutor(PublicationFragment instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectSgnBus(PublicationFragment instance, EventBus sgnBus) {
    instance.sgnBus = sgnBus;
  }

  public static void injectFirebaseCrashlytics(PublicationFragment instance,
      FirebaseCrashlytics firebaseCrashlytics) {
    instance.firebaseCrashlytics = firebaseCrashlytics;
  }

  public static void injectAnalytics(PublicationFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPersonManager(PublicationFragment instance, PersonManager personManager) {
    instance.personManager = personManager;
  }

  public static void injectConversionSurveyDao(PublicationFragment instance,
      ConversionSurveyDao conversionSurveyDao) {
    instance.conversionSurveyDao = conversionSurveyDao;
  }

  public static void injectNorveRa(PublicationFragment instance, NorveRa norveRa) {
    instance.norveRa = norveRa;
  }
}
