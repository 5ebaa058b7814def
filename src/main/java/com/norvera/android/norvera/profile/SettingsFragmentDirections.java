/*
 * Supplies the only navigation request out of settings, an action to the licenses screen that
 * takes no arguments.
 */
package com.norvera.android.norvera.profile;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;

public class SettingsFragmentDirections {
  @NonNull
  public static NavDirections actionSettingsFragmentToLicenseFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_licenseFragment);
  }
}
