/*
 * Builds the navigation actions that leave the suggested favorites screen: two without arguments,
 * to the welcome and search-favorite screens, and one typed action to the map screen. The map
 * action keeps its arguments in a map keyed by name. Location and requestKey are required when it
 * is built, and simplePicker is optional. getArguments turns that map into a Bundle, and the
 * getters, equals and hashCode read the same map, with the fixed action id added to the last two.
 */
package com.zentetia.android.ibex.ui.onboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.SgnLocation;

import java.io.Serializable;
import java.util.HashMap;

public class SuggestedFavoritesFragmentDirections {
  /**
   * Both arguments must be non-null, or the constructor throws IllegalArgumentException.
   */
  public static ActionSuggestedFavoritesFragmentToMapFragment actionSuggestedFavoritesFragmentToMapFragment(
      SgnLocation location, String requestKey) {
    return new ActionSuggestedFavoritesFragmentToMapFragment(location, requestKey);
  }

  public static NavDirections actionSuggestedFavoriteToWelcomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_suggestedFavorite_to_welcomeFragment);
  }

  public static NavDirections actionSuggestedFavoriteToSearchFavorite() {
    return new ActionOnlyNavDirections(R.id.action_suggestedFavorite_to_searchFavorite);
  }

  public static class ActionSuggestedFavoritesFragmentToMapFragment implements NavDirections {
    /**
     * Values are stored untyped and cast back by each getter, so every key must hold the type its
     * getter expects.
     */
    private final HashMap arguments = new HashMap();

    private ActionSuggestedFavoritesFragmentToMapFragment(SgnLocation location,
        String requestKey) {
      if (location == null) {
        throw new IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("location", location);
      if (requestKey == null) {
        throw new IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestKey", requestKey);
    }

    /**
     * Returns this so it can follow the factory call; a later call overwrites the earlier value.
     */
    public ActionSuggestedFavoritesFragmentToMapFragment setSimplePicker(boolean simplePicker) {
      this.arguments.put("simplePicker", simplePicker);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("location")) {
        SgnLocation location = (SgnLocation) arguments.get("location");
        // The choice depends on the class, not the instance, so every location takes the same
        // branch: Parcelable if SgnLocation implements it, else Serializable, else an exception. A
        // null location also goes through putParcelable.
        if (Parcelable.class.isAssignableFrom(SgnLocation.class) || location == null) {
          __result.putParcelable("location", Parcelable.class.cast(location));
        } else if (Serializable.class.isAssignableFrom(SgnLocation.class)) {
          __result.putSerializable("location", Serializable.class.cast(location));
        } else {
          throw new UnsupportedOperationException(SgnLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("requestKey")) {
        String requestKey = (String) arguments.get("requestKey");
        __result.putString("requestKey", requestKey);
      }
      // An unset simplePicker is still written as false, so the receiving screen always finds the
      // key.
      if (arguments.containsKey("simplePicker")) {
        boolean simplePicker = (boolean) arguments.get("simplePicker");
        __result.putBoolean("simplePicker", simplePicker);
      } else {
        __result.putBoolean("simplePicker", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public SgnLocation getLocation() {
      return (SgnLocation) arguments.get("location");
    }

    @SuppressWarnings("unchecked")
    public String getRequestKey() {
      return (String) arguments.get("requestKey");
    }

    @SuppressWarnings("unchecked")
    public boolean getSimplePicker() {
      // A missing key reads as false, the same default that getArguments writes.
      return arguments.containsKey("simplePicker") && (boolean) arguments.get("simplePicker");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSuggestedFavoritesFragmentToMapFragment that = (ActionSuggestedFavoritesFragmentToMapFragment) object;
      // Key presence is compared before the value. An action whose simplePicker was never set is
      // therefore not equal to one set to false, even though getSimplePicker returns false for
      // both.
      if (arguments.containsKey("location") != that.arguments.containsKey("location")) {
        return false;
      }
      if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null) {
        return false;
      }
      if (arguments.containsKey("requestKey") != that.arguments.containsKey("requestKey")) {
        return false;
      }
      if (getRequestKey() != null ? !getRequestKey().equals(that.getRequestKey()) : that.getRequestKey() != null) {
        return false;
      }
      if (arguments.containsKey("simplePicker") != that.arguments.containsKey("simplePicker")) {
        return false;
      }
      if (getSimplePicker() != that.getSimplePicker()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Only values are hashed, so those two unequal actions share a hash, which equals allows.
      int result = 1;
      result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
      result = 31 * result + (getRequestKey() != null ? getRequestKey().hashCode() : 0);
      result = 31 * result + (getSimplePicker() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSuggestedFavoritesFragmentToMapFragment(actionId=" + getActionId() + "){"
          + "location=" + getLocation()
          + ", requestKey=" + getRequestKey()
          + ", simplePicker=" + getSimplePicker()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant id; equals also compares it.
      return R.id.action_suggestedFavoritesFragment_to_mapFragment;
    }
  }
}
