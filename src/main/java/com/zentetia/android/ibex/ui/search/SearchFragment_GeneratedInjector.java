/*
 * Declares the Dagger injection entry point that fills a SearchFragment's dependencies.
 */
package com.zentetia.android.ibex.ui.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
