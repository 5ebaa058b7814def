/*
 * Assembles PersonManager from six inputs: SessionSettings, Settings, the favourite and
 * saved-search helpers, DeviceUpdater and APIService. get() resolves them in parameter order and
 * passes them to PersonModule.INSTANCE.providePersonManager, whose result is checked for null.
 */
package com.zentetia.android.ibex.di;

import com.zentetia.android.ibex.network.retrofit.APIService;
import com.zentetia.android.ibex.notification.DeviceUpdater;
import com.zentetia.android.ibex.person.PersonManager;
import com.zentetia.android.ibex.person.PersonMgrFavHelper;
import com.zentetia.android.ibex.person.PersonMgrSavedSearchHelper;
import com.zentetia.android.ibex.utils.data.SessionSettings;
import com.zentetia.android.ibex.utils.data.Settings;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonModule_ProvidePersonManagerFactory implements Provider {
  private final Provider<SessionSettings> sessionSettingsProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<PersonMgrFavHelper> personMgrFavHelperProvider;

  private final Provider<PersonMgrSavedSearchHelper> personMgrSavedSearchHelperProvider;

  private final Provider<DeviceUpdater> deviceUpdaterProvider;

  private final Provider<APIService> apiServiceProvider;

  /**
   * The constructor only stores the providers; nothing is built until get() is called.
   */
  public PersonModule_ProvidePersonManagerFactory(Provider<SessionSettings> sessionSettingsProvider,
      Provider<Settings> settingsProvider, Provider<PersonMgrFavHelper> personMgrFavHelperProvider,
      Provider<PersonMgrSavedSearchHelper> personMgrSavedSearchHelperProvider,
      Provider<DeviceUpdater> deviceUpdaterProvider, Provider<APIService> apiServiceProvider) {
    this.sessionSettingsProvider = sessionSettingsProvider;
    this.settingsProvider = settingsProvider;
    this.personMgrFavHelperProvider = personMgrFavHelperProvider;
    this.personMgrSavedSearchHelperProvider = personMgrSavedSearchHelperProvider;
    this.deviceUpdaterProvider = deviceUpdaterProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PersonManager get() {
    // Java evaluates these left to right, so SessionSettings is built first and APIService last;
    // if any provider throws, the ones after it are never asked. No PersonManager is cached here,
    // so each call builds the whole set of inputs again.
    return providePersonManager(sessionSettingsProvider.get(), settingsProvider.get(),
        personMgrFavHelperProvider.get(), personMgrSavedSearchHelperProvider.get(), deviceUpdaterProvider.get(), apiServiceProvider.get());
  }

  public static PersonManager providePersonManager(SessionSettings sessionSettings, Settings settings,
      PersonMgrFavHelper personMgrFavHelper, PersonMgrSavedSearchHelper personMgrSavedSearchHelper,
      DeviceUpdater deviceUpdater, APIService apiService) {
    // The six values reach the module unchanged and in the same order; a null PersonManager throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(PersonModule.INSTANCE.providePersonManager(sessionSettings, settings, personMgrFavHelper, personMgrSavedSearchHelper, deviceUpdater, apiService));
  }
}
