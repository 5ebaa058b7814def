/*
 * Assigns a BusinessCache to the fragment's businessCache field through one static method that
 * writes the field directly, with no null check.
 */
package com.zentetia.android.ibex.ui.search.filters.store;

import com.zentetia.android.ibex.search.BusinessCache;

public final class FiltersStoreListFragment_MembersInjector {
  public static void injectBusinessCache(FiltersStoreListFragment instance,
      BusinessCache businessCache) {
    instance.businessCache = businessCache;
  }
}
