/*
 * Supplies LocationWrapper from an injected Context via LocationModule.INSTANCE; unlike the
 * AppLocationManager factory it needs nothing but the Context.
 */
package com.zentetia.android.ibex.di;

import android.content.Context;

import com.zentetia.android.ibex.location.LocationWrapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationWrapperClassFactory implements Provider {
  private final Provider<Context> contextProvider;

  public LocationModule_ProvideLocationWrapperClassFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationWrapper get() {
    return provideLocationWrapperClass(contextProvider.get());
  }

  public static LocationWrapper provideLocationWrapperClass(Context context) {
    // A null wrapper from the module throws NullPointerException before it reaches any injection
    // site.
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideLocationWrapperClass(context));
  }
}
