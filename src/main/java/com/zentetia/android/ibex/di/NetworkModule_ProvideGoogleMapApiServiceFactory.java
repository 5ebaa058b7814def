/*
 * Supplies GoogleMapApiService from a Retrofit via NetworkModule.INSTANCE; which Retrofit it
 * receives depends on the component's wiring, since both Retrofit factories here return the same
 * type.
 */
package com.zentetia.android.ibex.di;

import com.zentetia.android.ibex.network.retrofit.GoogleMapApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideGoogleMapApiServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideGoogleMapApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleMapApiService get() {
    return provideGoogleMapApiService(retrofitProvider.get());
  }

  public static GoogleMapApiService provideGoogleMapApiService(Retrofit retrofit) {
    // A null service from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGoogleMapApiService(retrofit));
  }
}
