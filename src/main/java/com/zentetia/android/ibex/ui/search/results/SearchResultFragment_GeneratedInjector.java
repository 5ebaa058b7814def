/*
 * Declares one method that injects dependencies into a given SearchResultFragment.
 */
package com.zentetia.android.ibex.ui.search.results;

public interface SearchResultFragment_GeneratedInjector {
  void injectSearchResultFragment(SearchResultFragment searchResultFragment);
}
