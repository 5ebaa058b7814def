/*
 * Provider that returns the ShoppinglistViewModel key string from KeyModule, passing it through
 * Preconditions.checkNotNullFromProvides so that a null result fails instead of being injected.
 */
package com.zentetia.android.ibex.plan;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShoppinglistViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShoppinglistViewModel_HiltModules$KeyModule.provide());
  }
}
