/*
 * Declares the entry point that injects dependencies into an OffersFragment.
 */
package com.zentetia.android.ibex.ui.home;

public interface OffersFragment_GeneratedInjector {
  void injectOffersFragment(OffersFragment fragment);
}
