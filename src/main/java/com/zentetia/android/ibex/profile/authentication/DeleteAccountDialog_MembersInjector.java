/*
 * Static helper that writes the APIService dependency into a DeleteAccountDialog's apiService
 * field.
 */
package com.zentetia.android.ibex.profile.authentication;

import com.zentetia.android.ibex.network.retrofit.APIService;

public final class DeleteAccountDialog_MembersInjector {
  public static void injectApiService(DeleteAccountDialog instance, APIService apiService) {
    instance.apiService = apiService;
  }
}
