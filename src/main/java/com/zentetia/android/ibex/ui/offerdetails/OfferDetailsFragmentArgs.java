/*
 * Reads the arguments for the offer details screen out of a Bundle into a map-backed holder and
 * exposes them through typed getters. fromBundle is the only way to build an instance, so every
 * instance holds all three keys. The two flags fall back to true when absent, while a missing or
 * null offerInput makes construction fail. equals, hashCode and toString all go through the
 * getters, so they see the same defaulted values a caller reads.
 */
package com.zentetia.android.ibex.ui.offerdetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

public class OfferDetailsFragmentArgs {
  /**
   * Raw map keyed by argument name. Only fromBundle fills it, and it always writes every key, so
   * the unboxing casts in the getters never meet a missing entry.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private so that instances come only from fromBundle.
   */
  private OfferDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static OfferDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OfferDetailsFragmentArgs __result = new OfferDetailsFragmentArgs();
    // Setting the class loader lets the Bundle unmarshal the app's own OfferDetailInput class;
    // without it, reading a parcelled value could fail to find the class.
    bundle.setClassLoader(OfferDetailsFragmentArgs.class.getClassLoader());
    // An absent flag defaults to true, so a Bundle holding only offerInput yields createNewItem
    // and allowOpenPublication both true.
    if (bundle.containsKey("createNewItem")) {
      boolean createNewItem = bundle.getBoolean("createNewItem");
      __result.arguments.put("createNewItem", createNewItem);
    } else {
      __result.arguments.put("createNewItem", true);
    }
    if (bundle.containsKey("allowOpenPublication")) {
      boolean allowOpenPublication = bundle.getBoolean("allowOpenPublication");
      __result.arguments.put("allowOpenPublication", allowOpenPublication);
    } else {
      __result.arguments.put("allowOpenPublication", true);
    }
    if (bundle.containsKey("offerInput")) {
      OfferDetailInput offerInput;
      // The test is on the class rather than the value, so it gives the same answer on every call;
      // only the cast depends on what the Bundle actually holds.
      if (Parcelable.class.isAssignableFrom(OfferDetailInput.class) || Serializable.class.isAssignableFrom(OfferDetailInput.class)) {
        offerInput = (OfferDetailInput) bundle.get("offerInput");
      } else {
        throw new UnsupportedOperationException(OfferDetailInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but mapped to null is refused in the same way as a missing key.
      if (offerInput == null) {
        throw new IllegalArgumentException("Argument \"offerInput\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("offerInput", offerInput);
    } else {
      throw new IllegalArgumentException("Required argument \"offerInput\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getCreateNewItem() {
    return (boolean) arguments.get("createNewItem");
  }

  @SuppressWarnings("unchecked")
  public boolean getAllowOpenPublication() {
    return (boolean) arguments.get("allowOpenPublication");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OfferDetailInput getOfferInput() {
    return (OfferDetailInput) arguments.get("offerInput");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OfferDetailsFragmentArgs that = (OfferDetailsFragmentArgs) object;
    if (arguments.containsKey("createNewItem") != that.arguments.containsKey("createNewItem")) {
      return false;
    }
    if (getCreateNewItem() != that.getCreateNewItem()) {
      return false;
    }
    if (arguments.containsKey("allowOpenPublication") != that.arguments.containsKey("allowOpenPublication")) {
      return false;
    }
    if (getAllowOpenPublication() != that.getAllowOpenPublication()) {
      return false;
    }
    if (arguments.containsKey("offerInput") != that.arguments.containsKey("offerInput")) {
      return false;
    }
    if (getOfferInput() != null ? !getOfferInput().equals(that.getOfferInput()) : that.getOfferInput() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the three values in getter order with the usual multiplier of 31; for example, both
    // flags true and an offerInput hashing to h give 31*(31*(31*1+1)+1)+h = 30783+h.
    int result = 1;
    result = 31 * result + (getCreateNewItem() ? 1 : 0);
    result = 31 * result + (getAllowOpenPublication() ? 1 : 0);
    result = 31 * result + (getOfferInput() != null ? getOfferInput().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OfferDetailsFragmentArgs{"
        + "createNewItem=" + getCreateNewItem()
        + ", allowOpenPublication=" + getAllowOpenPublication()
        + ", offerInput=" + getOfferInput()
        + "}";
  }
}
