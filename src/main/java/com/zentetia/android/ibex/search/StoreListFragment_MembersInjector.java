package com.zentetia.android.ibex.search;

import com.norvera.android.sdk.NorveRa;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreListFragment_MembersInjector {
  // Writes the field directly, so norveRa must not be private in StoreListFragment.
  public static void injectNorveRa(StoreListFragment instance, NorveRa norveRa) {
    instance.norveRa = norveRa;
  }
}
