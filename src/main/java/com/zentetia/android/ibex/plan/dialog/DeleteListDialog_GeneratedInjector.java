/*
 * Declares how a dependency injector fills in a DeleteListDialog's members.
 */
package com.zentetia.android.ibex.plan.dialog;

public interface DeleteListDialog_GeneratedInjector {
  void injectDeleteListDialog(DeleteListDialog deleteListDialog);
}
