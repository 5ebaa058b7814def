/*
 * Supplies Settings built from a Context: get() resolves the Context first, then the static
 * provideSettings delegates to AppModule.INSTANCE.
 */
package com.zentetia.android.ibex.di;

import android.content.Context;

import com.zentetia.android.ibex.utils.data.Settings;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsFactory implements Provider {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSettingsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Settings get() {
    return provideSettings(contextProvider.get());
  }

  public static Settings provideSettings(Context context) {
    // checkNotNullFromProvides turns a null Settings into a NullPointerException at creation time.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettings(context));
  }
}
