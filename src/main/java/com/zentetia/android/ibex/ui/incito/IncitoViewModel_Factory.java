/*
 * Creates IncitoViewModel instances for dependency injection. It reads the network and event bus
 * from their providers on every get call, so each call builds a new view model. newInstance takes
 * the dependencies directly, for callers that already hold them.
 */
package com.zentetia.android.ibex.ui.incito;

import com.zentetia.android.ibex.network.AppNetwork;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class IncitoViewModel_Factory implements Provider {
  private final Provider<AppNetwork> networkProvider;

  private final Provider<EventBus> sgnBusProvider;

  public IncitoViewModel_Factory(Provider<AppNetwork> networkProvider,
      Provider<EventBus> sgnBusProvider) {
    this.networkProvider = networkProvider;
    this.sgnBusProvider = sgnBusProvider;
  }

  @Override
  public IncitoViewModel get() {
    return newInstance(networkProvider.get(), sgnBusProvider.get());
  }

  public static IncitoViewModel newInstance(AppNetwork network, EventBus sgnBus) {
    return new IncitoViewModel(network, sgnBus);
  }
}
