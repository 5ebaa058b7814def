/*
 * Builds the navigation actions that leave the profile screen. The settings, debug and account
 * details actions carry no arguments, while the map action carries a location, a request key and a
 * simplePicker flag. The map action is created only through its static factory. A NavController
 * reads its action id and takes the Bundle from getArguments, where an absent flag receives its
 * default.
 */
package com.zentetia.android.ibex.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.SgnLocation;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileFragmentDirections {
  @NonNull
  public static NavDirections actionProfileFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_settingsFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToDebugFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_debugFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToAccountDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_accountDetailsFragment);
  }

  /**
   * Both arguments are required, and this factory offers no way to set simplePicker.
   */
  @NonNull
  public static ActionProfileFragmentToMapFragment actionProfileFragmentToMapFragment(
      @NonNull SgnLocation location, @NonNull String requestKey) {
    return new ActionProfileFragmentToMapFragment(location, requestKey);
  }

  public static class ActionProfileFragmentToMapFragment implements NavDirections {
    /**
     * Raw map from argument name to value; only the constructor writes to it, storing location and
     * requestKey.
     */
    private final HashMap arguments = new HashMap();

    private ActionProfileFragmentToMapFragment(@NonNull SgnLocation location,
        @NonNull String requestKey) {
      // Each argument is checked and stored in turn, so a null requestKey throws after location
      // has already been stored, and the partly built object is never returned.
      if (location == null) {
        throw new IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("location", location);
      if (requestKey == null) {
        throw new IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestKey", requestKey);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("location")) {
        SgnLocation location = (SgnLocation) arguments.get("location");
        // Which interface SgnLocation implements decides between putParcelable and
        // putSerializable; a type that implements neither makes this throw
        // UnsupportedOperationException.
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
      // No member here stores simplePicker, so the else branch writes false and the destination
      // always receives the flag.
      if (arguments.containsKey("simplePicker")) {
        boolean simplePicker = (boolean) arguments.get("simplePicker");
        __result.putBoolean("simplePicker", simplePicker);
      } else {
        __result.putBoolean("simplePicker", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SgnLocation getLocation() {
      return (SgnLocation) arguments.get("location");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRequestKey() {
      return (String) arguments.get("requestKey");
    }

    @SuppressWarnings("unchecked")
    public boolean getSimplePicker() {
      // Boolean.TRUE.equals turns an absent entry into false instead of failing when it unboxes a
      // null.
      return Boolean.TRUE.equals(arguments.get("simplePicker"));
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToMapFragment that = (ActionProfileFragmentToMapFragment) object;
      // Equality requires the same key presence and equal values for location, requestKey and
      // simplePicker in turn, and then the same action id.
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
      int result = 1;
      // For location hash L, requestKey hash K, simplePicker false and action id A, the result is
      // ((31 + L) * 31 + K) * 961 + A, wrapping on int overflow.
      result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
      result = 31 * result + (getRequestKey() != null ? getRequestKey().hashCode() : 0);
      result = 31 * result + (getSimplePicker() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToMapFragment(actionId=" + getActionId() + "){"
          + "location=" + getLocation()
          + ", requestKey=" + getRequestKey()
          + ", simplePicker=" + getSimplePicker()
          + "}";
    }

    @Override
    public int getActionId() {
      // Every instance reports the same action id, whatever its arguments.
      return R.id.action_profileFragment_to_mapFragment;
    }
  }
}
