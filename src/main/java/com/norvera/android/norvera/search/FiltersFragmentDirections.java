/*
 * Builds the two navigation actions that leave the filters screen. One goes to the map screen and
 * carries a location and a request key; the other goes to the store list and carries a country
 * code. Each factory method passes its arguments to the action's constructor, which checks them.
 * NavController then calls getActionId to pick the graph action and getArguments to get the Bundle
 * the destination reads back; for the store list, that reader is
 * FiltersStoreListFragmentArgs.fromBundle. Equality and hashing cover the arguments and the action
 * id.
 */
package com.norvera.android.norvera.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.SgnLocation;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories; the action classes have private constructors, so instances come
 * only from here.
 */
public class FiltersFragmentDirections {
  @NonNull
  public static ActionFiltersFragmentToMapFragment actionFiltersFragmentToMapFragment(
      @NonNull SgnLocation location, @NonNull String requestKey) {
    // Both arguments must be non-null; the constructor checks location before requestKey, so a
    // call with both null reports location.
    return new ActionFiltersFragmentToMapFragment(location, requestKey);
  }

  @NonNull
  public static ActionFiltersFragmentToFiltersStoreListFragment actionFiltersFragmentToFiltersStoreListFragment(
      @NonNull String countryCode) {
    return new ActionFiltersFragmentToFiltersStoreListFragment(countryCode);
  }

  public static class ActionFiltersFragmentToMapFragment implements NavDirections {
    /**
     * Argument map keyed by the names the destination reads from its Bundle; the getters cast the
     * values back.
     */
    private final HashMap arguments = new HashMap();

    private ActionFiltersFragmentToMapFragment(@NonNull SgnLocation location,
        @NonNull String requestKey) {
      if (location == null) {
        throw new IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("location", location);
      if (requestKey == null) {
        throw new IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestKey", requestKey);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("location")) {
        SgnLocation location = (SgnLocation) arguments.get("location");
        // Chooses at run time how to store SgnLocation: as Parcelable if it implements it or the
        // value is null, otherwise as Serializable, otherwise it throws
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
        // requestKey is stored as a plain string under the same name.
        __result.putString("requestKey", (String) arguments.get("requestKey"));
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SgnLocation getLocation() {
      return (SgnLocation) arguments.get("location");
    }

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

      ActionFiltersFragmentToMapFragment that = (ActionFiltersFragmentToMapFragment) object;

      if (arguments.containsKey("location") != that.arguments.containsKey("location")) {
        return false;
      }
      // Null-aware comparison: equal when both locations are null or when location.equals matches.
      if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null) {
        return false;
      }
      if (arguments.containsKey("requestKey") != that.arguments.containsKey("requestKey")) {
        return false;
      }
      if (getRequestKey() != null ? !getRequestKey().equals(that.getRequestKey()) : that.getRequestKey() != null) {
        return false;
      }
      // Within one class this check always passes, since getActionId returns a constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
      result = 31 * result + (getRequestKey() != null ? getRequestKey().hashCode() : 0);
      // Worked case: if both fields hashed to 0, the result would be 31 × (31 × 1 + 0) + 0 = 961,
      // then 31 × 961 = 29791 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFiltersFragmentToMapFragment(actionId=" + getActionId() + "){"
          + "location=" + getLocation()
          + ", requestKey=" + getRequestKey()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the graph action this object stands for; NavController uses it to find the
      // destination.
      return R.id.action_filtersFragment_to_mapFragment;
    }
  }

  public static class ActionFiltersFragmentToFiltersStoreListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFiltersFragmentToFiltersStoreListFragment(@NonNull String countryCode) {
      // A null country code is rejected here, and FiltersStoreListFragmentArgs.fromBundle rejects
      // a null or missing one again on the receiving side.
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("countryCode")) {
        // Written under "countryCode", the key FiltersStoreListFragmentArgs.fromBundle requires.
        __result.putString("countryCode", (String) arguments.get("countryCode"));
      }
      return __result;
    }

    @NonNull
    public String getCountryCode() {
      return (String) arguments.get("countryCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionFiltersFragmentToFiltersStoreListFragment that = (ActionFiltersFragmentToFiltersStoreListFragment) object;

      if (arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
        return false;
      }
      if (getCountryCode() != null ? !getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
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
      result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
      // Same 31-based mixing as the map action, over the country code and then the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFiltersFragmentToFiltersStoreListFragment(actionId=" + getActionId() + "){"
          + "countryCode=" + getCountryCode()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_filtersFragment_to_filtersStoreListFragment;
    }
  }
}
