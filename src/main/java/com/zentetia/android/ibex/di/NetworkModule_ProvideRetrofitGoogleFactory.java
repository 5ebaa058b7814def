/*
 * Builds a second Retrofit from only an OkHttpClient; unlike the other Retrofit factory it takes
 * no HttpUrl input, so no base URL comes in through this factory.
 */
package com.zentetia.android.ibex.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitGoogleFactory implements Provider {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitGoogleFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitGoogle(okHttpClientProvider.get());
  }

  public static Retrofit provideRetrofitGoogle(OkHttpClient okHttpClient) {
    // Throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitGoogle(okHttpClient));
  }
}
