/*
 * Exposes the view model key string as a Provider. get delegates to provide, which wraps the key
 * module's value in a null check that throws if the value is ever null.
 */
package com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubscriptionDialogViewModel_HiltModules$KeyModule.provide());
  }
}
