/*
 * Builds the HttpURLNetwork from an SgnRedirectProtocol via SdkModule.INSTANCE; this sits between
 * the redirect protocol factory and the NetworkImpl factory in the SDK network chain.
 */
package com.zentetia.android.ibex.di;

import com.zentetia.android.ibex.utils.networkutils.SgnRedirectProtocol;
import com.norvera.android.sdk.network.impl.HttpURLNetwork;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidingHttpUrlNetworkFactory implements Provider {
  private final Provider<SgnRedirectProtocol> sgnRedirectProtocolProvider;

  public SdkModule_ProvidingHttpUrlNetworkFactory(Provider<SgnRedirectProtocol> sgnRedirectProtocolProvider) {
    this.sgnRedirectProtocolProvider = sgnRedirectProtocolProvider;
  }

  @Override
  public HttpURLNetwork get() {
    // The redirect protocol is resolved on every call; this factory keeps no HttpURLNetwork
    // between calls.
    return providingHttpUrlNetwork(sgnRedirectProtocolProvider.get());
  }

  public static HttpURLNetwork providingHttpUrlNetwork(SgnRedirectProtocol sgnRedirectProtocol) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providingHttpUrlNetwork(sgnRedirectProtocol));
  }
}
