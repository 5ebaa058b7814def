/*
 * Declares one method that performs member injection on an ErrorFragmentWithRetry.
 */
package com.zentetia.android.ibex.ui;

public interface ErrorFragmentWithRetry_GeneratedInjector {
  void injectErrorFragmentWithRetry(ErrorFragmentWithRetry errorFragmentWithRetry);
}
