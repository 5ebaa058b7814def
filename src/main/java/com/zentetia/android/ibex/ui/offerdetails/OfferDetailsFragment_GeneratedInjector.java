/*
 * Declares the single call that fills an OfferDetailsFragment's dependencies in place.
 */
package com.zentetia.android.ibex.ui.offerdetails;

public interface OfferDetailsFragment_GeneratedInjector {
  void injectOfferDetailsFragment(OfferDetailsFragment offerDetailsFragment);
}
