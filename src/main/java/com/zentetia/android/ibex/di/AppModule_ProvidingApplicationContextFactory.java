/*
 * Turns an injected Context into the App type by passing it through
 * AppModule.INSTANCE.providingApplicationContext; the factory adds only the provider lookup and a
 * non-null check.
 */
package com.zentetia.android.ibex.di;

import android.content.Context;

import com.zentetia.android.ibex.application.App;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidingApplicationContextFactory implements Provider {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidingApplicationContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public App get() {
    return providingApplicationContext(contextProvider.get());
  }

  public static App providingApplicationContext(Context context) {
    // Throws NullPointerException if the module returns null for the given Context.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providingApplicationContext(context));
  }
}
