/*
 * Supplies an EventBus with no inputs by calling
 * HelperAndSettingsModule.INSTANCE.providingEventBusSgn on each get() and rejecting null with
 * NullPointerException.
 */
package com.zentetia.android.ibex.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HelperAndSettingsModule_ProvidingEventBusSgnFactory implements Provider {
  @Override
  public EventBus get() {
    return providingEventBusSgn();
  }

  public static EventBus providingEventBusSgn() {
    return Preconditions.checkNotNullFromProvides(HelperAndSettingsModule.INSTANCE.providingEventBusSgn());
  }
}
