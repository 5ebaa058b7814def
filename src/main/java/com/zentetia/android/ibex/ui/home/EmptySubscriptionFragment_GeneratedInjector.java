/*
 * Declares a single method that takes an EmptySubscriptionFragment instance for injection.
 */
package com.zentetia.android.ibex.ui.home;

public interface EmptySubscriptionFragment_GeneratedInjector {
  void injectEmptySubscriptionFragment(EmptySubscriptionFragment emptySubscriptionFragment);
}
