/*
 * Unpacks the photo view screen's one required argument, a non-null Offer, from a navigation
 * Bundle. fromBundle is the only way to build an instance, and it throws IllegalArgumentException
 * when the key is missing or holds null, so getOffer never returns null on an instance it made.
 */
package com.zentetia.android.ibex.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.norvera.android.sdk.model.Offer;

import java.io.Serializable;
import java.util.HashMap;

public class PhotoViewFragmentArgs {
  /**
   * Holds the single key "offer", always with a non-null value after fromBundle.
   */
  private final HashMap arguments = new HashMap();

  private PhotoViewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PhotoViewFragmentArgs fromBundle(Bundle bundle) {
    PhotoViewFragmentArgs __result = new PhotoViewFragmentArgs();
    // Needed so that a parcelled Offer is rebuilt with this app's class loader.
    bundle.setClassLoader(PhotoViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("offer")) {
      Offer offer;
      if (Parcelable.class.isAssignableFrom(Offer.class) || Serializable.class.isAssignableFrom(Offer.class)) {
        // If a value of another type sits under this key, the cast throws ClassCastException.
        offer = (Offer) bundle.get("offer");
      } else {
        throw new UnsupportedOperationException(Offer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (offer == null) {
          throw new IllegalArgumentException("Argument \"offer\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("offer", offer);
    } else {
      throw new IllegalArgumentException("Required argument \"offer\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Offer getOffer() {
    return (Offer) arguments.get("offer");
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
    PhotoViewFragmentArgs that = (PhotoViewFragmentArgs) object;
    if (arguments.containsKey("offer") != that.arguments.containsKey("offer")) {
      return false;
    }
    if (getOffer() != null ? !getOffer().equals(that.getOffer()) : that.getOffer() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: an offer whose hash is 7 gives 31*1 + 7 = 38.
    result = 31 * result + (getOffer() != null ? getOffer().hashCode() : 0);
    return result;
  }

  @NonNull
  @Override
  public String toString() {
    return "PhotoViewFragmentArgs{" +
        "offer=" + getOffer() +
        "}";
  }
}
