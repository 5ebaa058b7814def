/*
 * Dagger provider for the SearchViewModel key string: get delegates to provide, which returns the
 * key module value after checkNotNullFromProvides rejects a null.
 */
package com.zentetia.android.ibex.ui.search;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchViewModel_HiltModules$KeyModule.provide());
  }
}
