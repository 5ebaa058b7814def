/*
 * Supplies DeviceUpdater from Settings and APIService, resolved left to right in get() and passed
 * to HelperAndSettingsModule.INSTANCE.provideDeviceUpdated; the person manager factory in this
 * package takes a DeviceUpdater as input.
 */
package com.zentetia.android.ibex.di;

import com.zentetia.android.ibex.network.retrofit.APIService;
import com.zentetia.android.ibex.notification.DeviceUpdater;
import com.zentetia.android.ibex.utils.data.Settings;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperAndSettingsModule_ProvideDeviceUpdatedFactory implements Provider {
  private final Provider<Settings> settingsProvider;

  private final Provider<APIService> apiServiceProvider;

  public HelperAndSettingsModule_ProvideDeviceUpdatedFactory(Provider<Settings> settingsProvider,
      Provider<APIService> apiServiceProvider) {
    this.settingsProvider = settingsProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeviceUpdater get() {
    return provideDeviceUpdated(settingsProvider.get(), apiServiceProvider.get());
  }

  public static DeviceUpdater provideDeviceUpdated(Settings settings, APIService apiService) {
    // A null DeviceUpdater from the module throws NullPointerException here; a throw from either
    // provider in get() propagates unchanged.
    return Preconditions.checkNotNullFromProvides(HelperAndSettingsModule.INSTANCE.provideDeviceUpdated(settings, apiService));
  }
}
