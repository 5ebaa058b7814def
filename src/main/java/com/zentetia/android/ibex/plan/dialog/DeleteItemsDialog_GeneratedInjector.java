/*
 * Declares how a dependency injector fills in a DeleteItemsDialog's members.
 */
package com.zentetia.android.ibex.plan.dialog;

public interface DeleteItemsDialog_GeneratedInjector {
  void injectDeleteItemsDialog(DeleteItemsDialog deleteItemsDialog);
}
