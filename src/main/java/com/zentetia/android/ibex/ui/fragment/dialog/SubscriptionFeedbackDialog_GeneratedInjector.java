/*
 * Declares a single method that takes a SubscriptionFeedbackDialog instance for injection.
 */
package com.zentetia.android.ibex.ui.fragment.dialog;

public interface SubscriptionFeedbackDialog_GeneratedInjector {
  void injectSubscriptionFeedbackDialog(SubscriptionFeedbackDialog subscriptionFeedbackDialog);
}
