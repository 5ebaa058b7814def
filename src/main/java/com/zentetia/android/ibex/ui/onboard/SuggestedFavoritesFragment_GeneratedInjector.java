/*
 * Declares how SuggestedFavoritesFragment receives its injected dependencies.
 */
package com.zentetia.android.ibex.ui.onboard;

public interface SuggestedFavoritesFragment_GeneratedInjector {
  void injectSuggestedFavoritesFragment(SuggestedFavoritesFragment suggestedFavoritesFragment);
}
