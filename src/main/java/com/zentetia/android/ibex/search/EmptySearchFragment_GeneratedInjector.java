/*
 * Declares the one method an injector calls to supply the dependencies of an EmptySearchFragment.
 */
package com.zentetia.android.ibex.search;

public interface EmptySearchFragment_GeneratedInjector {
  void injectEmptySearchFragment(EmptySearchFragment emptySearchFragment);
}
