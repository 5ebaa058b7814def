/*
 * Assigns the APIService straight to EditAccountInfoFragment's apiService field, so that field
 * cannot be private.
 */
package com.zentetia.android.ibex.profile;

import com.zentetia.android.ibex.network.retrofit.APIService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditAccountInfoFragment_MembersInjector {
  public static void injectApiService(EditAccountInfoFragment instance, APIService apiService) {
    instance.apiService = apiService;
  }
}
