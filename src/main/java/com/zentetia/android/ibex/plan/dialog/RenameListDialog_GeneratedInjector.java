/*
 * Declares how a dependency injector fills in a RenameListDialog's members.
 */
package com.zentetia.android.ibex.plan.dialog;

public interface RenameListDialog_GeneratedInjector {
  void injectRenameListDialog(RenameListDialog renameListDialog);
}
