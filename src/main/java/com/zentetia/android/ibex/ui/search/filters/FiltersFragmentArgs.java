/*
 * Holds the two required arguments of the filters screen in a private map: a SearchType under
 * "search" and a String under "requestKey". fromBundle reads them from a navigation Bundle and
 * throws IllegalArgumentException when either key is missing or holds null; Builder takes them
 * directly with the same null checks. toBundle writes them back under the same keys, so a Bundle
 * read by fromBundle and written by toBundle keeps both values. No method changes the map after
 * construction, and equals, hashCode and toString all read it through the getters.
 */
package com.zentetia.android.ibex.ui.search.filters;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zentetia.android.ibex.model.SearchType;

import java.io.Serializable;
import java.util.HashMap;

public class FiltersFragmentArgs {
  private final HashMap arguments = new HashMap();

  private FiltersFragmentArgs() {
  }

  private FiltersFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static FiltersFragmentArgs fromBundle(Bundle bundle) {
    FiltersFragmentArgs __result = new FiltersFragmentArgs();
    // Setting this class's loader lets a Parcelable SearchType be unmarshalled with the app's
    // classes rather than the framework's default loader.
    bundle.setClassLoader(FiltersFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("search")) {
      // This tests the SearchType class, not the value, so it gives the same result on every call;
      // if SearchType were neither Parcelable nor Serializable, every call with a "search" key
      // would throw here before reading.
      if (!Parcelable.class.isAssignableFrom(SearchType.class) && !Serializable.class.isAssignableFrom(SearchType.class)) {
        throw new UnsupportedOperationException(SearchType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      SearchType search;
      // Bundle.get returns the stored object whether it was written with putParcelable or
      // putSerializable, so one cast covers both cases.
      search = (SearchType) bundle.get("search");
      if (search == null) {
        throw new IllegalArgumentException("Argument \"search\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("search", search);
    } else {
      throw new IllegalArgumentException("Required argument \"search\" is missing and does not have an android:defaultValue");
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
  public SearchType getSearch() {
    // For any instance from fromBundle or Builder this is non-null, because both reject a null
    // "search".
    return (SearchType) arguments.get("search");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRequestKey() {
    return (String) arguments.get("requestKey");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("search")) {
      SearchType search = (SearchType) arguments.get("search");
      // Parcelable is tried first, then Serializable, which enums always are; a null value takes
      // the Parcelable branch, since casting null succeeds.
      if (Parcelable.class.isAssignableFrom(SearchType.class) || search == null) {
        __result.putParcelable("search", (Parcelable) Parcelable.class.cast(search));
      } else if (Serializable.class.isAssignableFrom(SearchType.class)) {
        __result.putSerializable("search", (Serializable) Serializable.class.cast(search));
      } else {
        throw new UnsupportedOperationException(SearchType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("requestKey")) {
      String requestKey = (String) arguments.get("requestKey");
      __result.putString("requestKey", requestKey);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (object == null || getClass() != object.getClass()) return false;
    FiltersFragmentArgs that = (FiltersFragmentArgs) object;
    // Key presence is compared before the values, so a missing key and a key holding null count as
    // different.
    if (arguments.containsKey("search") != that.arguments.containsKey("search")) {
      return false;
    }
    if (getSearch() != null ? !getSearch().equals(that.getSearch()) : that.getSearch() != null) {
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
    int result = 1;
    // With the starting value 1, the result is 31 * (31 + hash of search) + hash of requestKey.
    result = 31 * result + (getSearch() != null ? getSearch().hashCode() : 0);
    result = 31 * result + (getRequestKey() != null ? getRequestKey().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FiltersFragmentArgs{"
        + "search=" + getSearch()
        + ", requestKey=" + getRequestKey()
        + "}";
  }

  /**
   * Builds arguments in code, taking both required values up front so a built instance always
   * holds non-null values for both keys.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull SearchType search, @NonNull String requestKey) {
      if (search == null) {
        throw new IllegalArgumentException("Argument \"search\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("search", search);
      if (requestKey == null) {
        throw new IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestKey", requestKey);
    }

    @NonNull
    public FiltersFragmentArgs build() {
      // The private constructor copies the entries with putAll, so the result holds its own map
      // rather than the builder's.
      FiltersFragmentArgs result = new FiltersFragmentArgs(arguments);
      return result;
    }
  }
}
