/*
 * Exposes the PersonViewModel key string as a javax.inject Provider; both get and the static
 * provide return the key module's value after Dagger's Preconditions checks that it is not null.
 */
package com.zentetia.android.ibex.profile;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PersonViewModel_HiltModules$KeyModule.provide());
  }
}
