/*
 * Declares one method that performs member injection on a ChangeActiveListDialog.
 */
package com.zentetia.android.ibex.ui.bottomsheetdialogs;

public interface ChangeActiveListDialog_GeneratedInjector {
  void injectChangeActiveListDialog(ChangeActiveListDialog changeActiveListDialog);
}
