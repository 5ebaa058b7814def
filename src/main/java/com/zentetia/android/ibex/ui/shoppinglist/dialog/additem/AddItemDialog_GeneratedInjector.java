/*
 * Declares one method that injects dependencies into a given AddItemDialog.
 */
package com.zentetia.android.ibex.ui.shoppinglist.dialog.additem;

public interface AddItemDialog_GeneratedInjector {
  void injectAddItemDialog(AddItemDialog addItemDialog);
}
