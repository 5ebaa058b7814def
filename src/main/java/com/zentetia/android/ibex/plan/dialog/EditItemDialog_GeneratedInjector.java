/*
 * Declares how a dependency injector fills in an EditItemDialog's members.
 */
package com.zentetia.android.ibex.plan.dialog;

public interface EditItemDialog_GeneratedInjector {
  void injectEditItemDialog(EditItemDialog editItemDialog);
}
