/*
 * Supplies each dependency of OfferDetailsFragment by writing straight into one of its fields,
 * with one static method per field. The methods only store the given reference, without any check,
 * so a null argument leaves that field null. They can do this only because the fields are visible
 * within this package.
 */
package com.zentetia.android.ibex.ui.offerdetails;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zentetia.android.ibex.TempSettings;
import com.zentetia.android.ibex.network.v2.V2NetworkRequest;
import com.norvera.android.sdk.NorveRa;

import org.greenrobot.eventbus.EventBus;

public final class OfferDetailsFragment_MembersInjector {
  /**
   * Each call overwrites whatever the field held before, so if a method is called twice, the last
   * value stays.
   */
  public static void injectSgnBus(OfferDetailsFragment instance, EventBus sgnBus) {
    instance.sgnBus = sgnBus;
  }

  public static void injectNorveRa(OfferDetailsFragment instance, NorveRa norveRa) {
    instance.norveRa = norveRa;
  }

  public static void injectOfferDetailsAssistedFactory(OfferDetailsFragment instance,
      OfferDetailsViewModelAssisted.AssistedOfferDetailsViewModelFactory offerDetailsAssistedFactory) {
    instance.offerDetailsAssistedFactory = offerDetailsAssistedFactory;
  }

  public static void injectTempSettings(OfferDetailsFragment instance, TempSettings tempSettings) {
    instance.tempSettings = tempSettings;
  }

  public static void injectV2NetworkRequest(OfferDetailsFragment instance,
      V2NetworkRequest v2NetworkRequest) {
    instance.v2NetworkRequest = v2NetworkRequest;
  }

  public static void injectFirebaseCrashlytics(OfferDetailsFragment instance,
      FirebaseCrashlytics firebaseCrashlytics) {
    instance.firebaseCrashlytics = firebaseCrashlytics;
  }
}
