/*
 * Sets a SettingsFragment's ShoppinglistSuggestionDao and SearchQueryDao fields, each through its
 * own static method that assigns the field directly. Neither method relies on the other having
 * been called first.
 */
package com.zentetia.android.ibex.ui.settings;

import com.zentetia.android.ibex.database.search.SearchQueryDao;
import com.zentetia.android.ibex.database.shoppinglist.ShoppinglistSuggestionDao;

public final class SettingsFragment_MembersInjector {
  public static void injectShoppinglistSuggestionDao(SettingsFragment instance,
      ShoppinglistSuggestionDao shoppinglistSuggestionDao) {
    instance.shoppinglistSuggestionDao = shoppinglistSuggestionDao;
  }

  public static void injectSearchQueryDao(SettingsFragment instance,
      SearchQueryDao searchQueryDao) {
    instance.searchQueryDao = searchQueryDao;
  }
}
