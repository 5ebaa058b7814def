/*
 * Creates the two navigation actions available from the filters screen. One leads to the map
 * screen with an SgnLocation, a request key and an optional simplePicker flag; the other leads to
 * the store list screen with a country code, a request key and optional selected business ids.
 * Static factories take the required values, and each action checks them for null and keeps them
 * in a private map. When navigation runs, getArguments turns that map into a Bundle and
 * getActionId names the navigation action to follow. Optional values that were never set are
 * written as defaults: false for simplePicker, null for selectedBusinessIds.
 */
package com.zentetia.android.ibex.ui.search.filters;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.SgnLocation;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Callers get action objects only from these two factories, because both action constructors are
 * private.
 */
public class FiltersFragmentDirections {
  @NonNull
  public static ActionFiltersFragmentToMapFragment actionFiltersFragmentToMapFragment(
      @NonNull SgnLocation location, @NonNull String requestKey) {
    return new ActionFiltersFragmentToMapFragment(location, requestKey);
  }

  @NonNull
  public static ActionFiltersFragmentToFiltersStoreListFragment actionFiltersFragmentToFiltersStoreListFragment(
      @NonNull String countryCode, @NonNull String requestKey) {
    return new ActionFiltersFragmentToFiltersStoreListFragment(countryCode, requestKey);
  }

  /**
   * Action to the map screen; its arguments map is filled once by the constructor.
   */
  public static class ActionFiltersFragmentToMapFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Both values are checked before they are stored, so a null argument throws
     * IllegalArgumentException and no object is created.
     */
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
        // Parcelable is chosen first and Serializable second; a null location would take the
        // Parcelable branch, though the constructor already rejects null.
        if (Parcelable.class.isAssignableFrom(SgnLocation.class) || location == null) {
          __result.putParcelable("location", (Parcelable) Parcelable.class.cast(location));
        } else if (Serializable.class.isAssignableFrom(SgnLocation.class)) {
          __result.putSerializable("location", (Serializable) Serializable.class.cast(location));
        } else {
          throw new UnsupportedOperationException(SgnLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("requestKey")) {
        String requestKey = (String) arguments.get("requestKey");
        __result.putString("requestKey", requestKey);
      }
      // When the flag was never put into the map, false is written, so the destination always
      // finds a "simplePicker" value in the Bundle.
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

    public boolean getSimplePicker() {
      // Checking containsKey first avoids unboxing a null when the flag was never put, which would
      // throw NullPointerException; with no entry the result is false.
      return arguments.containsKey("simplePicker") && (boolean) arguments.get("simplePicker");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) return true;
      if (object == null || getClass() != object.getClass()) return false;
      ActionFiltersFragmentToMapFragment that = (ActionFiltersFragmentToMapFragment) object;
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
      // Presence of the flag is compared before its value, so an absent flag and an explicit false
      // differ here even though both read as false.
      if (arguments.containsKey("simplePicker") != that.arguments.containsKey("simplePicker")) {
        return false;
      }
      if (getSimplePicker() != that.getSimplePicker()) {
        return false;
      }
      // Comparing the action id keeps actions with the same arguments but different destinations
      // from being equal.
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
      result = 31 * result + (getSimplePicker() ? 1 : 0);
      // The action id is folded in last, matching the comparison in equals.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFiltersFragmentToMapFragment(actionId=" + getActionId() + "){"
          + "location=" + getLocation()
          + ", requestKey=" + getRequestKey()
          + ", simplePicker=" + getSimplePicker()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_filtersFragment_to_mapFragment;
    }
  }

  /**
   * Action to the store list screen; countryCode and requestKey are required, and
   * selectedBusinessIds may be added afterwards through its setter.
   */
  public static class ActionFiltersFragmentToFiltersStoreListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFiltersFragmentToFiltersStoreListFragment(@NonNull String countryCode,
        @NonNull String requestKey) {
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
      if (requestKey == null) {
        throw new IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestKey", requestKey);
    }

    /**
     * Null is accepted, and the key is stored even then, so after this call
     * containsKey("selectedBusinessIds") is true.
     */
    @NonNull
    public ActionFiltersFragmentToFiltersStoreListFragment setSelectedBusinessIds(
        @Nullable String[] selectedBusinessIds) {
      this.arguments.put("selectedBusinessIds", selectedBusinessIds);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("countryCode")) {
        String countryCode = (String) arguments.get("countryCode");
        __result.putString("countryCode", countryCode);
      }
      // When the ids were never set, a null array is still written, so the key is always present
      // in the resulting Bundle.
      if (arguments.containsKey("selectedBusinessIds")) {
        String[] selectedBusinessIds = (String[]) arguments.get("selectedBusinessIds");
        __result.putStringArray("selectedBusinessIds", selectedBusinessIds);
      } else {
        __result.putStringArray("selectedBusinessIds", null);
      }
      if (arguments.containsKey("requestKey")) {
        String requestKey = (String) arguments.get("requestKey");
        __result.putString("requestKey", requestKey);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCountryCode() {
      return (String) arguments.get("countryCode");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String[] getSelectedBusinessIds() {
      return (String[]) arguments.get("selectedBusinessIds");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRequestKey() {
      return (String) arguments.get("requestKey");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) return true;
      if (object == null || getClass() != object.getClass()) return false;
      ActionFiltersFragmentToFiltersStoreListFragment that = (ActionFiltersFragmentToFiltersStoreListFragment) object;
      if (arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
        return false;
      }
      if (getCountryCode() != null ? !getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
        return false;
      }
      // Calling setSelectedBusinessIds(null) makes the key present, so that action differs here
      // from one that never called the setter, although both produce the same Bundle.
      if (arguments.containsKey("selectedBusinessIds") != that.arguments.containsKey("selectedBusinessIds")) {
        return false;
      }
      // Arrays use Object.equals, so two arrays match only when they are the same instance; two
      // separate arrays with the same ids are not equal here.
      if (getSelectedBusinessIds() != null ? !getSelectedBusinessIds().equals(that.getSelectedBusinessIds()) : that.getSelectedBusinessIds() != null) {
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
      result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
      // Arrays.hashCode hashes the array contents and gives 0 for a null array, so an unset or
      // null id list adds nothing beyond the multiply.
      result = 31 * result + Arrays.hashCode(getSelectedBusinessIds());
      result = 31 * result + (getRequestKey() != null ? getRequestKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFiltersFragmentToFiltersStoreListFragment(actionId=" + getActionId() + "){"
          + "countryCode=" + getCountryCode()
          + ", selectedBusinessIds=" + getSelectedBusinessIds()
          + ", requestKey=" + getRequestKey()
          + "}";
    }

    @Override
    public int getActionId() {
      // This id is the navigation action that NavController follows with the Bundle from
      // getArguments.
      return R.id.action_filtersFragment_to_filtersStoreListFragment;
    }
  }
}
