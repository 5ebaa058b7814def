/*
 * Declares one method that injects dependencies into a given SettingsFragment.
 */
package com.zentetia.android.ibex.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
