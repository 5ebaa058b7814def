/*
 * Derives the base HttpUrl from Settings via NetworkModule.INSTANCE; the Retrofit factory in this
 * package takes an HttpUrl as its second input.
 */
package com.zentetia.android.ibex.di;

import com.zentetia.android.ibex.utils.data.Settings;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class NetworkModule_ProvideBaseUrlFactory implements Provider {
  private final Provider<Settings> settingsProvider;

  public NetworkModule_ProvideBaseUrlFactory(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public HttpUrl get() {
    return provideBaseUrl(settingsProvider.get());
  }

  public static HttpUrl provideBaseUrl(Settings settings) {
    // Throws NullPointerException if the module yields no URL.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBaseUrl(settings));
  }
}
