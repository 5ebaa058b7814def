/*
 * Assigns each injected dependency of an IncitoFragment straight into its field, with one static
 * method per field. Because the fields are written directly, they must stay visible within this
 * package. Nothing here checks for null or enforces an order; each method simply overwrites its
 * field with the value it is given.
 */
package com.zentetia.android.ibex.ui.incito;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zentetia.android.ibex.database.EtaDb;
import com.zentetia.android.ibex.database.catalog.ConversionSurveyDao;
import com.zentetia.android.ibex.person.PersonManager;

import java.util.concurrent.ExecutorService;

public final class IncitoFragment_MembersInjector {
  public static void injectExecutor(IncitoFragment instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectConversionSurveyDao(IncitoFragment instance,
      ConversionSurveyDao conversionSurveyDao) {
    instance.conversionSurveyDao = conversionSurveyDao;
  }

  public static void injectPersonManager(IncitoFragment instance,
      PersonManager personManager) {
    instance.personManager = personManager;
  }

  public static void injectEtaDb(IncitoFragment instance, EtaDb etaDb) {
    instance.etaDb = etaDb;
  }

  public static void injectFirebaseCrashlytics(IncitoFragment instance,
      FirebaseCrashlytics firebaseCrashlytics) {
    instance.firebaseCrashlytics = firebaseCrashlytics;
  }
}
