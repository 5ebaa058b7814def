/*
 * Static helpers that write the Settings and APIService dependencies straight into a
 * BaseAuthDialog's settings and apiService fields, which the dialogs below read.
 */
package com.zentetia.android.ibex.profile.authentication;

import com.zentetia.android.ibex.network.retrofit.APIService;
import com.zentetia.android.ibex.utils.data.Settings;

public final class BaseAuthDialog_MembersInjector {
  public static void injectSettings(BaseAuthDialog instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectApiService(BaseAuthDialog instance, APIService apiService) {
    instance.apiService = apiService;
  }
}
