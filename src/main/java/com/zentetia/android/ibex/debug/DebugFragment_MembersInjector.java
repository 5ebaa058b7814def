/*
 * Provides one static setter per injected dependency of DebugFragment, each assigning its argument
 * straight to the field of the same name without checking for null. Because these setters write
 * the fields from another class, those fields in DebugFragment must stay non-private. The setters
 * are independent of one another, so the order in which they are called does not matter. All of
 * them must run before the fragment reads the fields in updateTexts or its click handlers.
 */
package com.zentetia.android.ibex.debug;

import com.zentetia.android.ibex.TempSettings;
import com.zentetia.android.ibex.database.catalog.ConversionSurveyDao;
import com.zentetia.android.ibex.person.PersonManager;
import com.zentetia.android.ibex.utils.data.Settings;
import com.norvera.android.sdk.NorveRa;

import java.util.concurrent.ExecutorService;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugFragment_MembersInjector {
  public static void injectAppSettings(DebugFragment instance, Settings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectTempPreferences(DebugFragment instance, TempSettings tempPreferences) {
    instance.tempPreferences = tempPreferences;
  }

  public static void injectPersonManager(DebugFragment instance, PersonManager personManager) {
    instance.personManager = personManager;
  }

  public static void injectExecutor(DebugFragment instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectConversionSurveyDao(DebugFragment instance,
      ConversionSurveyDao conversionSurveyDao) {
    instance.conversionSurveyDao = conversionSurveyDao;
  }

  public static void injectSgn(DebugFragment instance, NorveRa sgn) {
    instance.sgn = sgn;
  }
}
