/*
 * Declares the one method an injector calls to supply the dependencies of a BootCompleteReceiver.
 */
package com.zentetia.android.ibex.receiver;

public interface BootCompleteReceiver_GeneratedInjector {
  void injectBootCompleteReceiver(BootCompleteReceiver bootCompleteReceiver);
}
