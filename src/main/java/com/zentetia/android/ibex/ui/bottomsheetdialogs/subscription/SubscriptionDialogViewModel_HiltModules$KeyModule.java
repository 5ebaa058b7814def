/*
 * Returns the SubscriptionDialogViewModel's fully qualified class name as a fixed string key.
 */
package com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription;

public final class SubscriptionDialogViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription.SubscriptionDialogViewModel";
  }
}
