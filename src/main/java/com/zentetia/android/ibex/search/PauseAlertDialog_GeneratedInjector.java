/*
 * Declares the one method an injector calls to supply the dependencies of a PauseAlertDialog.
 */
package com.zentetia.android.ibex.search;

public interface PauseAlertDialog_GeneratedInjector {
  void injectPauseAlertDialog(PauseAlertDialog pauseAlertDialog);
}
