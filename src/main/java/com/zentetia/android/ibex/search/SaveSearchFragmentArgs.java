/*
 * Carries the two required arguments of SaveSearchFragment, an AdvancedSearch and a request key,
 * between a Bundle and typed getters. fromBundle reads a Bundle and checks it into the private
 * map. The Builder fills the same map from its constructor arguments. toBundle writes the map back
 * out, so its output can be read again by fromBundle. Both values sit in one untyped HashMap under
 * the same keys the Bundle uses, and equals, hashCode and toString all read them through the
 * getters.
 */
package com.zentetia.android.ibex.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zentetia.android.ibex.model.AdvancedSearch;

import java.io.Serializable;
import java.util.HashMap;

public class SaveSearchFragmentArgs {
  /**
   * Holds "advancedSearch" and "requestKey"; an instance made by fromBundle or the Builder always
   * has both keys with non-null values.
   */
  private final HashMap arguments = new HashMap();

  private SaveSearchFragmentArgs() {
  }

  /**
   * Used only by Builder.build; putAll copies the entries into this instance's own map.
   */
  private SaveSearchFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SaveSearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SaveSearchFragmentArgs __result = new SaveSearchFragmentArgs();
    // Sets the class loader before reading so the Bundle can rebuild an AdvancedSearch from its
    // stored form.
    bundle.setClassLoader(SaveSearchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("advancedSearch")) {
      // The check is on the class, not the value: if AdvancedSearch were neither Parcelable nor
      // Serializable, reading would fail with UnsupportedOperationException even with the key
      // present.
      if (Parcelable.class.isAssignableFrom(AdvancedSearch.class) || Serializable.class.isAssignableFrom(AdvancedSearch.class)) {
        AdvancedSearch advancedSearch = (AdvancedSearch) bundle.get("advancedSearch");
        if (advancedSearch == null) {
          throw new IllegalArgumentException("Argument \"advancedSearch\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("advancedSearch", advancedSearch);
      } else {
        throw new UnsupportedOperationException(AdvancedSearch.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key and a key mapped to null are both rejected, with different messages.
      throw new IllegalArgumentException("Required argument \"advancedSearch\" is missing and does not have an android:defaultValue");
    }
    // requestKey follows the same rules, so an instance from fromBundle never holds a null request
    // key.
    if (bundle.containsKey("requestKey")) {
      String requestKey = bundle.getString("requestKey");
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
  public AdvancedSearch getAdvancedSearch() {
    // Can return null only for an instance whose map lacks the key, which neither fromBundle nor
    // the Builder produces.
    return (AdvancedSearch) arguments.get("advancedSearch");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRequestKey() {
    return (String) arguments.get("requestKey");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("advancedSearch")) {
      AdvancedSearch advancedSearch = (AdvancedSearch) arguments.get("advancedSearch");
      // A null value goes through putParcelable and is stored as a null entry under the key; a
      // non-null value uses putParcelable when the type is Parcelable and putSerializable
      // otherwise.
      if (Parcelable.class.isAssignableFrom(AdvancedSearch.class) || advancedSearch == null) {
        __result.putParcelable("advancedSearch", (Parcelable) Parcelable.class.cast(advancedSearch));
      } else if (Serializable.class.isAssignableFrom(AdvancedSearch.class)) {
        __result.putSerializable("advancedSearch", (Serializable) Serializable.class.cast(advancedSearch));
      } else {
        throw new UnsupportedOperationException(AdvancedSearch.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Skipped when the key is absent; the Bundle then lacks it and fromBundle on that Bundle would
    // throw.
    if (arguments.containsKey("requestKey")) {
      String requestKey = (String) arguments.get("requestKey");
      __result.putString("requestKey", requestKey);
    }
    return __result;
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
    SaveSearchFragmentArgs that = (SaveSearchFragmentArgs) object;
    // Key presence is compared before the values because a missing key and a stored null both read
    // back as null through the getter.
    if (arguments.containsKey("advancedSearch") != that.arguments.containsKey("advancedSearch")) {
      return false;
    }
    if (getAdvancedSearch() != null ? !getAdvancedSearch().equals(that.getAdvancedSearch()) : that.getAdvancedSearch() != null) {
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
    // Mixes advancedSearch then requestKey with factor 31, in the same order equals checks them; a
    // null value counts as 0.
    result = 31 * result + (getAdvancedSearch() != null ? getAdvancedSearch().hashCode() : 0);
    result = 31 * result + (getRequestKey() != null ? getRequestKey().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SaveSearchFragmentArgs{"
        + "advancedSearch=" + getAdvancedSearch()
        + ", requestKey=" + getRequestKey()
        + "}";
  }

  /**
   * Takes both values up front, so there is no way to build an instance that lacks either
   * argument.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AdvancedSearch advancedSearch,
        @NonNull String requestKey) {
      // Each null check runs before its put, so a null argument throws and no instance is ever
      // returned.
      if (advancedSearch == null) {
        throw new IllegalArgumentException("Argument \"advancedSearch\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("advancedSearch", advancedSearch);
      if (requestKey == null) {
        throw new IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestKey", requestKey);
    }

    @NonNull
    public SaveSearchFragmentArgs build() {
      SaveSearchFragmentArgs result = new SaveSearchFragmentArgs(arguments);
      return result;
    }
  }
}
