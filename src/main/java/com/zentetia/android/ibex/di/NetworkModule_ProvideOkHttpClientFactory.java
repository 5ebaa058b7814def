/*
 * Builds the OkHttpClient from a MoshiInterceptor through NetworkModule.INSTANCE; both Retrofit
 * factories in this package take an OkHttpClient, so this sits beneath them in the network chain.
 */
package com.zentetia.android.ibex.di;

import com.zentetia.android.ibex.network.retrofit.MoshiInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Provider {
  private final Provider<MoshiInterceptor> moshiInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider<MoshiInterceptor> moshiInterceptorProvider) {
    this.moshiInterceptorProvider = moshiInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(moshiInterceptorProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(MoshiInterceptor moshiInterceptor) {
    // A null client from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(moshiInterceptor));
  }
}
