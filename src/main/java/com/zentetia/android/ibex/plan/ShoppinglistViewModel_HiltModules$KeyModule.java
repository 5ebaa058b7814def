/*
 * Supplies the fully qualified ShoppinglistViewModel class name as a string key.
 */
package com.zentetia.android.ibex.plan;

public final class ShoppinglistViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.zentetia.android.ibex.plan.ShoppinglistViewModel";
  }
}
