/*
 * Builds a NavDirections for the action_global_contactFragment action, which carries no arguments,
 * only its action id.
 */
package com.norvera.android.norvera;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;

public class DiscoveryNavigationDirections {
  public static NavDirections actionGlobalContactFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_contactFragment);
  }
}
