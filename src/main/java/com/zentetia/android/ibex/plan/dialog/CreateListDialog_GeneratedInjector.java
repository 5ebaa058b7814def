/*
 * Declares how a dependency injector fills in a CreateListDialog's members.
 */
package com.zentetia.android.ibex.plan.dialog;

public interface CreateListDialog_GeneratedInjector {
  void injectCreateListDialog(CreateListDialog createListDialog);
}
