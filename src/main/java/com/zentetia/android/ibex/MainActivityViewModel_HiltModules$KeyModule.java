/*
 * Supplies the view model's fully qualified class name as a string key.
 */
package com.zentetia.android.ibex;

public final class MainActivityViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.zentetia.android.ibex.MainActivityViewModel";
  }
}
