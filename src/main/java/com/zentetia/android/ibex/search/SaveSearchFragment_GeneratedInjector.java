package com.zentetia.android.ibex.search;

/**
 * Fills the injected members of an existing fragment in place; returns nothing.
 */
public interface SaveSearchFragment_GeneratedInjector {
  void injectSaveSearchFragment(SaveSearchFragment saveSearchFragment);
}
