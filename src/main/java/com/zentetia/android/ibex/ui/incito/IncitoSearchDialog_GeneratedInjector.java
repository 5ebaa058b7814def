/*
 * Declares the hook the dependency injector calls to inject an IncitoSearchDialog.
 */
package com.zentetia.android.ibex.ui.incito;

public interface IncitoSearchDialog_GeneratedInjector {
  void injectIncitoSearchDialog(IncitoSearchDialog incitoSearchDialog);
}
