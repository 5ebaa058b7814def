/*
 * Injects a TempSettings into a WelcomeFragment by assigning its tempSettings field directly,
 * replacing any earlier value.
 */
package com.zentetia.android.ibex.ui.onboard.welcome;

import com.zentetia.android.ibex.TempSettings;

public final class WelcomeFragment_MembersInjector {
  public static void injectTempSettings(WelcomeFragment instance, TempSettings tempSettings) {
    instance.tempSettings = tempSettings;
  }
}
