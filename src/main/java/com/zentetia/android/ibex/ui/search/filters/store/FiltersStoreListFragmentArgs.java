/*
 * Holds three named navigation arguments in one private map. The map is filled either by
 * fromBundle, which reads and validates an Android Bundle, or by the nested Builder, and toBundle
 * writes the arguments back under the same keys. countryCode and requestKey must be non-null
 * strings, while selectedBusinessIds is an optional string array that may be null. The getters
 * cast values out of the map, and equals, hashCode and toString read through those getters.
 */
package com.zentetia.android.ibex.ui.search.filters.store;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.HashMap;

public class FiltersStoreListFragmentArgs {
  /**
   * Maps each argument name to a String or String[] value. A key can be present with a null value,
   * and equals treats that differently from an absent key.
   */
  private final HashMap arguments = new HashMap();

  private FiltersStoreListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FiltersStoreListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FiltersStoreListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FiltersStoreListFragmentArgs __result = new FiltersStoreListFragmentArgs();
    bundle.setClassLoader(FiltersStoreListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("countryCode")) {
      String countryCode;
      countryCode = bundle.getString("countryCode");
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("countryCode", countryCode);
    } else {
      throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
    }
    // This optional key is always written, so an instance from fromBundle always contains it, with
    // a null value when the bundle lacked it.
    if (bundle.containsKey("selectedBusinessIds")) {
      String[] selectedBusinessIds;
      selectedBusinessIds = bundle.getStringArray("selectedBusinessIds");
      __result.arguments.put("selectedBusinessIds", selectedBusinessIds);
    } else {
      __result.arguments.put("selectedBusinessIds", null);
    }
    if (bundle.containsKey("requestKey")) {
      String requestKey;
      requestKey = bundle.getString("requestKey");
      if (requestKey == null) {
        throw new IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("requestKey", requestKey);
    } else {
      throw new IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue");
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

  /**
   * Writes each present argument back under its own key. selectedBusinessIds is written as a null
   * array even when the map lacks it, so the output can be read again by fromBundle.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("countryCode")) {
      String countryCode = (String) arguments.get("countryCode");
      __result.putString("countryCode", countryCode);
    }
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

  /**
   * Two objects are equal only when both have exactly this class and, for each argument, they
   * agree on whether the key is present and on its value.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    FiltersStoreListFragmentArgs that = (FiltersStoreListFragmentArgs) object;
    if (arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
      return false;
    }
    if (getCountryCode() != null ? !getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
      return false;
    }
    if (arguments.containsKey("selectedBusinessIds") != that.arguments.containsKey("selectedBusinessIds")) {
      return false;
    }
    if (getSelectedBusinessIds() != null ? !getSelectedBusinessIds().equals(that.getSelectedBusinessIds()) : that.getSelectedBusinessIds() != null) {
      return false;
    }
    if (arguments.containsKey("requestKey") != that.arguments.containsKey("requestKey")) {
      return false;
    }
    if (getRequestKey() != null ? !getRequestKey().equals(that.getRequestKey()) : that.getRequestKey() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the three values in fixed order with the usual multiplier of 31. The array is hashed
    // by content through Arrays.hashCode, which gives 0 for null.
    int result = 1;
    result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
    result = 31 * result + Arrays.hashCode(getSelectedBusinessIds());
    result = 31 * result + (getRequestKey() != null ? getRequestKey().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FiltersStoreListFragmentArgs{"
        + "countryCode=" + getCountryCode()
        + ", selectedBusinessIds=" + getSelectedBusinessIds()
        + ", requestKey=" + getRequestKey()
        + "}";
  }

  /**
   * Builds arguments in code: the constructor takes both required strings, and the optional array
   * is added only through setSelectedBusinessIds.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String countryCode, @NonNull String requestKey) {
      // countryCode is stored before requestKey is checked, but a null requestKey still throws, so
      // no Builder is returned.
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
      if (requestKey == null) {
        throw new IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestKey", requestKey);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public FiltersStoreListFragmentArgs build() {
      FiltersStoreListFragmentArgs result = new FiltersStoreListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSelectedBusinessIds(@Nullable String[] selectedBusinessIds) {
      this.arguments.put("selectedBusinessIds", selectedBusinessIds);
      return this;
    }
  }
}
