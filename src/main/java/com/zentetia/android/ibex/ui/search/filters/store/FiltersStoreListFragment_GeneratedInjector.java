/*
 * Declares one method that injects dependencies into a given FiltersStoreListFragment.
 */
package com.zentetia.android.ibex.ui.search.filters.store;

public interface FiltersStoreListFragment_GeneratedInjector {
  void injectFiltersStoreListFragment(FiltersStoreListFragment filtersStoreListFragment);
}
