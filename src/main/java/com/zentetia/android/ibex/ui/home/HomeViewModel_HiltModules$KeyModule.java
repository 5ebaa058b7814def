package com.zentetia.android.ibex.ui.home;

/**
 * Declares the String key for HomeViewModel.
 */
public final class HomeViewModel_HiltModules$KeyModule {
  /**
   * Returns the fully qualified name of HomeViewModel. It must change if that class is renamed or
   * moved.
   */
  public static String provide() {
    return "com.zentetia.android.ibex.ui.home.HomeViewModel";
  }
}
