/*
 * Supplies NorveRa through SdkModule.INSTANCE.getNorveRa, feeding it a Context, a network
 * implementation and Settings. NetworkImpl is the type produced by the network implementation
 * factory in this package, which is itself built on HttpURLNetwork.
 */
package com.zentetia.android.ibex.di;

import android.content.Context;

import com.zentetia.android.ibex.utils.data.Settings;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.network.impl.NetworkImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds NorveRa from a Context, a NetworkImpl and Settings. get() requests them in that order,
 * left to right.
 */
public final class SdkModule_GetNorveRaFactory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkImpl> networkImplProvider;

  private final Provider<Settings> settingsProvider;

  public SdkModule_GetNorveRaFactory(Provider<Context> contextProvider,
      Provider<NetworkImpl> networkImplProvider, Provider<Settings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.networkImplProvider = networkImplProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public NorveRa get() {
    // If the NetworkImpl provider throws, Settings is never requested; NorveRa is not cached here,
    // so each call rebuilds it from new provider results.
    return getNorveRa(contextProvider.get(), networkImplProvider.get(), settingsProvider.get());
  }

  public static NorveRa getNorveRa(Context context, NetworkImpl networkImpl, Settings settings) {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.getNorveRa(context, networkImpl, settings));
  }
}
