/*
 * Supplies the single navigation action from the onboarding splash screen to the suggested
 * favorites screen; it carries no arguments.
 */
package com.zentetia.android.ibex.ui.onboard;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;

public class OnBoardSplashFragmentDirections {
  public static NavDirections actionOnBoardSplashFragmentToSuggestedFavoritesFragment() {
    return new ActionOnlyNavDirections(R.id.action_onBoardSplashFragment_to_suggestedFavoritesFragment);
  }
}
