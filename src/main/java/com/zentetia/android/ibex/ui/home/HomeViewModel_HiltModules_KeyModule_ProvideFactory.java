/*
 * Supplies the fixed string key from the KeyModule; get and provide both return it after a
 * non-null check.
 */
package com.zentetia.android.ibex.ui.home;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeViewModel_HiltModules$KeyModule.provide());
  }
}
