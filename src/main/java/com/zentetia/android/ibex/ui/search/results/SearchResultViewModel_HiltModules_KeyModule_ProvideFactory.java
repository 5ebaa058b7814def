/*
 * Exposes the key module's fixed class-name string as a javax.inject Provider, sending every get()
 * and provide() call through Dagger's non-null check on provided values.
 */
package com.zentetia.android.ibex.ui.search.results;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchResultViewModel_HiltModules$KeyModule.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
