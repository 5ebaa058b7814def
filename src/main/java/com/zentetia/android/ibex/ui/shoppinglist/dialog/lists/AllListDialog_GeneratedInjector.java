/*
 * Declares the one method that injects dependencies into an AllListDialog instance.
 */
package com.zentetia.android.ibex.ui.shoppinglist.dialog.lists;

public interface AllListDialog_GeneratedInjector {
  void injectAllListDialog(AllListDialog allListDialog);
}
