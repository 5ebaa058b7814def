/*
 * Supplies the fully qualified FavoritesViewModel class name as a Dagger key string.
 */
package com.zentetia.android.ibex.ui.onboard.viewmodel;

public final class FavoritesViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.zentetia.android.ibex.ui.onboard.viewmodel.FavoritesViewModel";
  }
}
