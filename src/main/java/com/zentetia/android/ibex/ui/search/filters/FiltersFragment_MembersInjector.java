/*
 * Static helpers that each assign one dependency straight into a field of a FiltersFragment: the
 * business cache, person manager, settings and API service. None of them checks for null, so each
 * field holds exactly what the caller passes. Each helper writes a single field, so the helpers
 * can be called in any order.
 */
package com.zentetia.android.ibex.ui.search.filters;

import com.zentetia.android.ibex.network.retrofit.APIService;
import com.zentetia.android.ibex.person.PersonManager;
import com.zentetia.android.ibex.search.BusinessCache;
import com.zentetia.android.ibex.utils.data.Settings;

@SuppressWarnings({
    "unchecked",
    "cast",
    "RedundantCast"
})
public final class FiltersFragment_MembersInjector {
  public static void injectBusinessCache(FiltersFragment instance,
      BusinessCache businessCache) {
    instance.businessCache = businessCache;
  }

  public static void injectPersonManager(FiltersFragment instance,
      PersonManager personManager) {
    instance.personManager = personManager;
  }

  public static void injectSettings(FiltersFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectApiService(FiltersFragment instance, APIService apiService) {
    instance.apiService = apiService;
  }
}
