/*
 * Sets a ShareDialog's analytics field directly from the supplied Analytics instance.
 */
package com.zentetia.android.ibex.plan.dialog;

import com.zentetia.android.ibex.tracking.Analytics;

public final class ShareDialog_MembersInjector {
  public static void injectAnalytics(ShareDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
