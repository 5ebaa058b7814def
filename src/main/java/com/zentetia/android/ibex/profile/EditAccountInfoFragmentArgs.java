/*
 * Reads the single required "type" argument of the edit-account-info screen from a Bundle and
 * holds it for the fragment. The private constructor makes fromBundle the only way to get an
 * instance, and it throws if the key is missing or maps to null. equals, hashCode and toString all
 * read the value through getType.
 */
package com.zentetia.android.ibex.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments for the edit-account-info screen. "type" is required and is never null once
 * fromBundle returns.
 */
public class EditAccountInfoFragmentArgs {
  /**
   * Raw map keyed by argument name; fromBundle stores exactly one entry, "type".
   */
  private final HashMap arguments = new HashMap();

  private EditAccountInfoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static EditAccountInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditAccountInfoFragmentArgs __result = new EditAccountInfoFragmentArgs();
    // Set before reading so that the bundle can resolve EditType when it unpacks the stored value.
    bundle.setClassLoader(EditAccountInfoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      EditType type;
      // Enums are Serializable, which is how the directions class writes this argument.
      if (Parcelable.class.isAssignableFrom(EditType.class) || Serializable.class.isAssignableFrom(EditType.class)) {
        type = (EditType) bundle.get("type");
      } else {
        throw new UnsupportedOperationException(EditType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A bundle with "type" mapped to null fails here; a bundle lacking the key fails in the else
      // branch below.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public EditType getType() {
    return (EditType) arguments.get("type");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EditAccountInfoFragmentArgs that = (EditAccountInfoFragmentArgs) object;
    // Both instances always hold the key after fromBundle, so in practice this comparison only
    // matters for the value check that follows.
    if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
      return false;
    }
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null type this is 31 * 1 + 0 = 31; otherwise it is 31 plus the enum value's hash.
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditAccountInfoFragmentArgs{"
        + "type=" + getType()
        + "}";
  }
}
