/*
 * Exposes the key module's fixed class-name string as a javax.inject Provider, sending every get()
 * and provide() call through Dagger's non-null check on provided values.
 */
package com.zentetia.android.ibex.ui.shoppinglist.dialog.additem;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddItemViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddItemViewModel_HiltModules$KeyModule.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
