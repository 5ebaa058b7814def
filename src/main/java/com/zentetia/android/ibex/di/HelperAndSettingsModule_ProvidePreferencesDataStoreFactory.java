/*
 * Supplies a DataStore of Preferences by passing the Context from appContextProvider to
 * HelperAndSettingsModule.INSTANCE; this factory only resolves the Context and checks the result
 * for null.
 */
package com.zentetia.android.ibex.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperAndSettingsModule_ProvidePreferencesDataStoreFactory implements Provider {
  private final Provider<Context> appContextProvider;

  public HelperAndSettingsModule_ProvidePreferencesDataStoreFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return providePreferencesDataStore(appContextProvider.get());
  }

  public static DataStore<Preferences> providePreferencesDataStore(Context appContext) {
    // Throws NullPointerException if the module returns no DataStore.
    return Preconditions.checkNotNullFromProvides(HelperAndSettingsModule.INSTANCE.providePreferencesDataStore(appContext));
  }
}
