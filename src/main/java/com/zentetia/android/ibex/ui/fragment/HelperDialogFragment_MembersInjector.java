/*
 * Assigns a given SDK object to the sdk field of a HelperDialogFragment instance.
 */
package com.zentetia.android.ibex.ui.fragment;

import com.norvera.android.sdk.NorveRa;

public final class HelperDialogFragment_MembersInjector {
  public static void injectSdk(HelperDialogFragment instance, NorveRa sdk) {
    instance.sdk = sdk;
  }
}
