/*
 * Supplies Analytics: get() fetches a Context from contextProvider and passes it to the static
 * provideAnalytics, which delegates to AppModule.INSTANCE.
 */
package com.zentetia.android.ibex.di;

import android.content.Context;

import com.zentetia.android.ibex.tracking.Analytics;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsFactory implements Provider {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    return provideAnalytics(contextProvider.get());
  }

  public static Analytics provideAnalytics(Context context) {
    // A null result from the module throws NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalytics(context));
  }
}
