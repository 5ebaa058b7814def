/*
 * Declares one method through which a StoreDetailsFragment receives its injected members.
 */
package com.zentetia.android.ibex.ui.storedetails;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface StoreDetailsFragment_GeneratedInjector {
  void injectStoreDetailsFragment(StoreDetailsFragment storeDetailsFragment);
}
