/*
 * Assigns the event bus and the analytics tracker to the public fields of OffersFragment; both
 * must be set before the offer long-click handler runs.
 */
package com.zentetia.android.ibex.ui.home;

import com.zentetia.android.ibex.tracking.Analytics;

import org.greenrobot.eventbus.EventBus;

public final class OffersFragment_MembersInjector {
  public static void injectSgnBus(OffersFragment instance, EventBus sgnBus) {
    instance.sgnBus = sgnBus;
  }

  public static void injectAnalytics(OffersFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
