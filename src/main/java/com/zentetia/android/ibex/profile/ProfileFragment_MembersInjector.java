/*
 * Sets ProfileFragment's person manager, API service and SDK object by writing its package-visible
 * fields directly. There is one static method per field, and each call overwrites the value the
 * field held before.
 */
package com.zentetia.android.ibex.profile;

import com.zentetia.android.ibex.network.retrofit.APIService;
import com.zentetia.android.ibex.person.PersonManager;
import com.norvera.android.sdk.NorveRa;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileFragment_MembersInjector {
  public static void injectPersonManager(ProfileFragment instance, PersonManager personManager) {
    instance.personManager = personManager;
  }

  public static void injectApiService(ProfileFragment instance, APIService apiService) {
    instance.apiService = apiService;
  }

  public static void injectNorveRa(ProfileFragment instance, NorveRa norveRa) {
    instance.norveRa = norveRa;
  }
}
