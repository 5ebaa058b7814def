/*
 * Returns the fully qualified view model class name as a fixed string from one static method.
 */
package com.zentetia.android.ibex.ui.shoppinglist.dialog.additem;

public final class AddItemViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.AddItemViewModel";
  }
}
