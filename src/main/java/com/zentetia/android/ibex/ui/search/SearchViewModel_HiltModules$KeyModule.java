/*
 * Supplies the fully qualified SearchViewModel class name as a Dagger key string.
 */
package com.zentetia.android.ibex.ui.search;

public final class SearchViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.zentetia.android.ibex.ui.search.SearchViewModel";
  }
}
