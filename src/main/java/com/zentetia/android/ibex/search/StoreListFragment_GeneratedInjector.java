/*
 * Declares one method that performs member injection on a StoreListFragment.
 */
package com.zentetia.android.ibex.search;

public interface StoreListFragment_GeneratedInjector {
  void injectStoreListFragment(StoreListFragment storeListFragment);
}
