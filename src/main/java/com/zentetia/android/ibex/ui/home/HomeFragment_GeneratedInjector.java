/*
 * Declares a single method that takes a HomeFragment instance for injection.
 */
package com.zentetia.android.ibex.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
