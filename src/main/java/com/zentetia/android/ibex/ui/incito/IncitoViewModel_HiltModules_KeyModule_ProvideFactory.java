/*
 * Provides the IncitoViewModel key string, passing it through a Dagger not-null check that throws
 * if the providing method returns null.
 */
package com.zentetia.android.ibex.ui.incito;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncitoViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IncitoViewModel_HiltModules$KeyModule.provide());
  }
}
