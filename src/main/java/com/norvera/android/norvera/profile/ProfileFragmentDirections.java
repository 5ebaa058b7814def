/*
 * Builds the navigation requests that leave the profile screen. The settings, debug and account
 * details actions carry no arguments. The map action carries a starting SgnLocation and the string
 * key under which the map reports its result. The map request stores both values in a map, rejects
 * nulls when it is built, returns them through getters and puts them into a Bundle under
 * "location" and "requestKey".
 */
package com.norvera.android.norvera.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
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

  @NonNull
  public static ActionProfileFragmentToMapFragment actionProfileFragmentToMapFragment(
      @NonNull SgnLocation location, @NonNull String requestKey) {
    return new ActionProfileFragmentToMapFragment(location, requestKey);
  }

  public static class ActionProfileFragmentToMapFragment implements NavDirections {
    /**
     * Holds the arguments by name; the constructor fills both keys or throws, so a finished
     * instance always has both.
     */
    private final HashMap arguments = new HashMap();

    private ActionProfileFragmentToMapFragment(@NonNull SgnLocation location,
        @NonNull String requestKey) {
      // The location is checked and stored before requestKey is checked, so a null key throws
      // after the location has been put; in either case no instance is returned.
      if (location == null) {
        throw new IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("location", location);
      if (requestKey == null) {
        throw new IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestKey", requestKey);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("location")) {
        SgnLocation location = (SgnLocation) arguments.get("location");
        // The branch depends on SgnLocation's class, not on the value. A Parcelable class uses
        // putParcelable, otherwise a Serializable one uses putSerializable, and any other class
        // throws when the Bundle is built.
        if (Parcelable.class.isAssignableFrom(SgnLocation.class) || location == null) {
          __result.putParcelable("location", Parcelable.class.cast(location));
        } else if (Serializable.class.isAssignableFrom(SgnLocation.class)) {
          __result.putSerializable("location", Serializable.class.cast(location));
        } else {
          throw new UnsupportedOperationException(SgnLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("requestKey")) {
        // A String needs no type test and is stored directly with putString.
        __result.putString("requestKey", (String) arguments.get("requestKey"));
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToMapFragment that = (ActionProfileFragmentToMapFragment) object;
      // Each argument is compared first by whether it is present, then by value using a null-safe
      // equals; the action id is compared last.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starting from 1, the result is 31 * (31 * (31 + locationHash) + keyHash) + actionId; with
      // both values null that is 29791 + actionId.
      result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
      result = 31 * result + (getRequestKey() != null ? getRequestKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToMapFragment(actionId=" + getActionId() + "){"
          + "location=" + getLocation()
          + ", requestKey=" + getRequestKey()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_profileFragment_to_mapFragment;
    }
  }
}
