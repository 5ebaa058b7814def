/*
 * Declares one method that performs member injection on a SubscriptionDialog.
 */
package com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription;

public interface SubscriptionDialog_GeneratedInjector {
  void injectSubscriptionDialog(SubscriptionDialog subscriptionDialog);
}
