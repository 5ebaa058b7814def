/*
 * Supplies AppNetwork from an injected Context via NetworkModule.INSTANCE.providesAppNetwork; the
 * factory resolves the Context on each get() and stores nothing else.
 */
package com.zentetia.android.ibex.di;

import android.content.Context;

import com.zentetia.android.ibex.network.AppNetwork;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesAppNetworkFactory implements Provider {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesAppNetworkFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppNetwork get() {
    return providesAppNetwork(contextProvider.get());
  }

  public static AppNetwork providesAppNetwork(Context context) {
    // A null AppNetwork from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesAppNetwork(context));
  }
}
