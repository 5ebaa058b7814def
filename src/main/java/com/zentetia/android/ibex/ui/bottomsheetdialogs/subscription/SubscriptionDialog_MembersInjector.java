/*
 * Sets a SubscriptionDialog's settings and analytics fields by direct assignment, one static
 * method per field, so neither field may be private. The two calls are independent and can run in
 * any order.
 */
package com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription;

import com.zentetia.android.ibex.tracking.Analytics;
import com.zentetia.android.ibex.utils.data.Settings;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionDialog_MembersInjector {
  public static void injectSettings(SubscriptionDialog instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectAnalytics(SubscriptionDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
