/*
 * Exposes the key string as a provider; both get and provide pass it through a non-null check,
 * which rejects a null key.
 */
package com.zentetia.android.ibex;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainActivityViewModel_HiltModules$KeyModule.provide());
  }
}
