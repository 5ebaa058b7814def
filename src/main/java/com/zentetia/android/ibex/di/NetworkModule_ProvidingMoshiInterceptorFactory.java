package com.zentetia.android.ibex.di;

import com.zentetia.android.ibex.network.retrofit.MoshiInterceptor;
import com.norvera.android.sdk.NorveRa;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A MoshiInterceptor cannot be built without a NorveRa, so each get() first asks norveRaProvider.
 */
public final class NetworkModule_ProvidingMoshiInterceptorFactory implements Provider {
  private final Provider<NorveRa> norveRaProvider;

  public NetworkModule_ProvidingMoshiInterceptorFactory(Provider<NorveRa> norveRaProvider) {
    this.norveRaProvider = norveRaProvider;
  }

  @Override
  public MoshiInterceptor get() {
    return providingMoshiInterceptor(norveRaProvider.get());
  }

  /**
   * The NorveRa is passed unchanged to NetworkModule. A null interceptor throws
   * NullPointerException.
   */
  public static MoshiInterceptor providingMoshiInterceptor(NorveRa norveRa) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providingMoshiInterceptor(norveRa));
  }
}
