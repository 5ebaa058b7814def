/*
 * Supplies PersonMgrFavHelper from Settings and APIService, resolved left to right by get() and
 * handed to PersonModule.INSTANCE; the person manager factory in this package takes this helper as
 * input.
 */
package com.zentetia.android.ibex.di;

import com.zentetia.android.ibex.network.retrofit.APIService;
import com.zentetia.android.ibex.person.PersonMgrFavHelper;
import com.zentetia.android.ibex.utils.data.Settings;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonModule_ProvideFavoriteHelperFactory implements Provider {
  private final Provider<Settings> settingsProvider;

  private final Provider<APIService> apiServiceProvider;

  public PersonModule_ProvideFavoriteHelperFactory(Provider<Settings> settingsProvider,
      Provider<APIService> apiServiceProvider) {
    this.settingsProvider = settingsProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PersonMgrFavHelper get() {
    // Settings is resolved before APIService, so a throw from the Settings provider leaves the API
    // service unrequested.
    return provideFavoriteHelper(settingsProvider.get(), apiServiceProvider.get());
  }

  public static PersonMgrFavHelper provideFavoriteHelper(Settings settings, APIService apiService) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(PersonModule.INSTANCE.provideFavoriteHelper(settings, apiService));
  }
}
