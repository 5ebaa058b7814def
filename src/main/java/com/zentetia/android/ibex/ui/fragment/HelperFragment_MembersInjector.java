/*
 * Assigns a given SDK object to the sdk field of a HelperFragment instance.
 */
package com.zentetia.android.ibex.ui.fragment;

import com.norvera.android.sdk.NorveRa;

public final class HelperFragment_MembersInjector {
  public static void injectSdk(HelperFragment instance, NorveRa sdk) {
    instance.sdk = sdk;
  }
}
