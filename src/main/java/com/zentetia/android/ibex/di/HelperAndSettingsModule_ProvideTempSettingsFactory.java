/*
 * Supplies TempSettings from a Context through HelperAndSettingsModule.INSTANCE; get() resolves
 * the Context on each call and keeps nothing between calls.
 */
package com.zentetia.android.ibex.di;

import android.content.Context;

import com.zentetia.android.ibex.TempSettings;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperAndSettingsModule_ProvideTempSettingsFactory implements Provider {
  private final Provider<Context> contextProvider;

  public HelperAndSettingsModule_ProvideTempSettingsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TempSettings get() {
    return provideTempSettings(contextProvider.get());
  }

  public static TempSettings provideTempSettings(Context context) {
    // A null TempSettings from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(HelperAndSettingsModule.INSTANCE.provideTempSettings(context));
  }
}
