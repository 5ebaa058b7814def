/*
 * Returns PersonViewModel's fully qualified class name as a constant string key.
 */
package com.zentetia.android.ibex.profile;

public final class PersonViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.zentetia.android.ibex.profile.PersonViewModel";
  }
}
