package com.zentetia.android.ibex.ui.search.filters;

/**
 * Declares the method through which a dependency-injection component fills a FiltersFragment's
 * fields.
 */
public interface FiltersFragment_GeneratedInjector {
  void injectFiltersFragment(
      FiltersFragment filtersFragment);
}
