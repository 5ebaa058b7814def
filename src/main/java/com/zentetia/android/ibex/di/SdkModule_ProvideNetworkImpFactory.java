/*
 * Adapts an HttpURLNetwork into the NetworkImpl type that the NorveRa factory takes, by passing it
 * to SdkModule.INSTANCE.provideNetworkImp.
 */
package com.zentetia.android.ibex.di;

import com.norvera.android.sdk.network.impl.HttpURLNetwork;
import com.norvera.android.sdk.network.impl.NetworkImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvideNetworkImpFactory implements Provider {
  private final Provider<HttpURLNetwork> httpURLNetworkProvider;

  public SdkModule_ProvideNetworkImpFactory(Provider<HttpURLNetwork> httpURLNetworkProvider) {
    this.httpURLNetworkProvider = httpURLNetworkProvider;
  }

  @Override
  public NetworkImpl get() {
    return provideNetworkImp(httpURLNetworkProvider.get());
  }

  public static NetworkImpl provideNetworkImp(HttpURLNetwork httpURLNetwork) {
    // A null NetworkImpl from the module throws NullPointerException, so NorveRa never receives a
    // missing network.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideNetworkImp(httpURLNetwork));
  }
}
