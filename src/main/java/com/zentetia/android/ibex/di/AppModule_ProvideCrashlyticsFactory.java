/*
 * Supplies FirebaseCrashlytics with no inputs; each get() calls
 * AppModule.INSTANCE.provideCrashlytics again and rejects a null result with NullPointerException.
 */
package com.zentetia.android.ibex.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCrashlyticsFactory implements Provider {
  @Override
  public FirebaseCrashlytics get() {
    return provideCrashlytics();
  }

  public static FirebaseCrashlytics provideCrashlytics() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCrashlytics());
  }
}
