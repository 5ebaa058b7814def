/*
 * Builds a Retrofit from an OkHttpClient and a base HttpUrl, resolved in that order by get(), via
 * NetworkModule.INSTANCE.provideRetrofit.
 */
package com.zentetia.android.ibex.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Provider {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  public NetworkModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<HttpUrl> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // If building the client throws, the base URL provider is never asked; the factory keeps no
    // Retrofit between calls.
    return provideRetrofit(okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, HttpUrl baseUrl) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(okHttpClient, baseUrl));
  }
}
