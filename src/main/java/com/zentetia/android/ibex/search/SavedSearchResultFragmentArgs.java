/*
 * Reads the one required navigation argument of SavedSearchResultFragment, a SavedSearch, out of a
 * Bundle and exposes it through a typed getter. Only fromBundle creates instances, and it either
 * stores a non-null value or throws. As a result, getSavedSearch on such an instance never returns
 * null.
 */
package com.zentetia.android.ibex.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zentetia.android.ibex.model.SavedSearch;

import java.io.Serializable;
import java.util.HashMap;

public class SavedSearchResultFragmentArgs {
  private final HashMap arguments = new HashMap();

  private SavedSearchResultFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SavedSearchResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SavedSearchResultFragmentArgs __result = new SavedSearchResultFragmentArgs();
    // Sets the class loader first so the Bundle can rebuild the SavedSearch from its stored form.
    bundle.setClassLoader(SavedSearchResultFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("savedSearch")) {
      // The test is on the class: if SavedSearch were neither Parcelable nor Serializable, reading
      // would throw UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(SavedSearch.class) || Serializable.class.isAssignableFrom(SavedSearch.class)) {
        SavedSearch savedSearch = (SavedSearch) bundle.get("savedSearch");
        // A present key mapped to null is rejected just as a missing key is, but with a different
        // message.
        if (savedSearch == null) {
          throw new IllegalArgumentException("Argument \"savedSearch\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("savedSearch", savedSearch);
      } else {
        throw new UnsupportedOperationException(SavedSearch.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"savedSearch\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedSearch getSavedSearch() {
    return (SavedSearch) arguments.get("savedSearch");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SavedSearchResultFragmentArgs that = (SavedSearchResultFragmentArgs) object;
    // Key presence is checked first, since absent and null values read back alike.
    if (arguments.containsKey("savedSearch") != that.arguments.containsKey("savedSearch")) {
      return false;
    }
    if (getSavedSearch() != null ? !getSavedSearch().equals(that.getSavedSearch()) : that.getSavedSearch() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field the result is 31 plus the value's hash, so 31 + 0 = 31 when the value is
    // null.
    result = 31 * result + (getSavedSearch() != null ? getSavedSearch().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SavedSearchResultFragmentArgs{"
        + "savedSearch=" + getSavedSearch()
        + "}";
  }
}
