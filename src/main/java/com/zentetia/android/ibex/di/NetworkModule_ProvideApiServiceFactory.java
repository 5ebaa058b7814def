/*
 * Supplies APIService by resolving a Retrofit and asking NetworkModule.INSTANCE to build the
 * service from it; the DeviceUpdater, PersonManager and several other factories in this package
 * take APIService as input.
 */
package com.zentetia.android.ibex.di;

import com.zentetia.android.ibex.network.retrofit.APIService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static APIService provideApiService(Retrofit retrofit) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(retrofit));
  }
}
