/*
 * Supplies the view model's fully qualified class name as a string key.
 */
package com.zentetia.android.ibex.ui.incito;

public final class IncitoViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.zentetia.android.ibex.ui.incito.IncitoViewModel";
  }
}
