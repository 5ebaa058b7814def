/*
 * Declares the hook the dependency injector calls to fill an IncitoFragment's injected fields.
 */
package com.zentetia.android.ibex.ui.incito;

public interface IncitoFragment_GeneratedInjector {
  void injectIncitoFragment(IncitoFragment incitoFragment);
}
