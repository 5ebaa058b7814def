/*
 * Holds the navigation argument for the store details screen, read from a Bundle. fromBundle is
 * the only way to build an instance, since the constructor is private. It requires a non-null
 * StoreDetailInput under the key "storeInput" and stores it in a map that the getter, equals,
 * hashCode and toString all read.
 */
package com.zentetia.android.ibex.ui.storedetails;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class StoreDetailsFragmentArgs {
/**
 * Keyed by argument name. After fromBundle it holds exactly one entry, "storeInput".
 */
private final HashMap arguments = new HashMap<>();

@SuppressWarnings("unchecked")
private StoreDetailsFragmentArgs() {
}

public static StoreDetailsFragmentArgs fromBundle(Bundle bundle) {
    StoreDetailsFragmentArgs __result = new StoreDetailsFragmentArgs();
    // Sets the class loader first so that StoreDetailInput can be rebuilt from its parcelled or
    // serialized form when read.
    bundle.setClassLoader(StoreDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("storeInput")) {
      // The value is only cast out of the Bundle if the type can travel in one. Otherwise the call
      // fails at once with a message naming the class.
      if (!Parcelable.class.isAssignableFrom(StoreDetailInput.class) &&
          !Serializable.class.isAssignableFrom(StoreDetailInput.class)) {
        throw new UnsupportedOperationException(StoreDetailInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      StoreDetailInput storeInput = (StoreDetailInput) bundle.get("storeInput");
      // A present key mapped to null is rejected the same way as a missing key, so the stored
      // argument is never null.
      if (storeInput == null) {
        throw new IllegalArgumentException("Argument \"storeInput\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("storeInput", storeInput);
    } else {
      throw new IllegalArgumentException("Required argument \"storeInput\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Reads the value placed by fromBundle. For instances built there, it is never null.
   */
  @SuppressWarnings({"unchecked", "GrazieInspection"})
  public StoreDetailInput getStoreInput() {@SuppressWarnings("UnnecessaryLocalVariable")
    StoreDetailInput __result = (StoreDetailInput) arguments.get("storeInput");
     return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    StoreDetailsFragmentArgs that = (StoreDetailsFragmentArgs) object;
    // Key presence is compared before the values, so an absent entry and an entry mapped to null
    // are not treated as equal.
    if (arguments.containsKey("storeInput") != that.arguments.containsKey("storeInput")) {
      return false;
    }
    if (getStoreInput() != null ? !getStoreInput().equals(that.getStoreInput()) : that.getStoreInput() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  public int hashCode() {
    int _result = 1;
    _result = 31 * _result + (getStoreInput() != null ? getStoreInput().hashCode() : 0);
    return _result;
  }

  @SuppressWarnings("unchecked")
  public String toString() {
    return "StoreDetailsFragmentArgs{"
        + "storeInput=" + getStoreInput()
        + "}";
  }
}
