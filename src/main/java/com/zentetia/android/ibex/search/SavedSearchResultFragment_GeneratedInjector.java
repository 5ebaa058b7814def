/*
 * Declares the one method an injector calls to supply the dependencies of a
 * SavedSearchResultFragment.
 */
package com.zentetia.android.ibex.search;

public interface SavedSearchResultFragment_GeneratedInjector {
  void injectSavedSearchResultFragment(SavedSearchResultFragment savedSearchResultFragment);
}
