/*
 * Unpacks the store list screen's optional Offer and catalog id from a navigation Bundle into a
 * map and exposes them through typed getters. Instances come only from fromBundle, since the
 * constructor is private, and equals, hashCode and toString all read back through the getters.
 */
package com.zentetia.android.ibex.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.norvera.android.sdk.model.Offer;

import java.io.Serializable;
import java.util.HashMap;

public class StoreListFragmentArgs {
  /**
   * Keyed by argument name; fromBundle always puts both keys, using null for any key the Bundle
   * lacks.
   */
  private final HashMap arguments = new HashMap();

  private StoreListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static StoreListFragmentArgs fromBundle(Bundle bundle) {
    StoreListFragmentArgs __result = new StoreListFragmentArgs();
    // Set first so that a parcelled Offer is unpacked with this app's class loader.
    bundle.setClassLoader(StoreListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("offer")) {
      Offer offer;
      // The check is on the Offer type, not on the value, so the throw can only fire if Offer
      // implements neither interface.
      if (Parcelable.class.isAssignableFrom(Offer.class) || Serializable.class.isAssignableFrom(Offer.class)) {
        offer = (Offer) bundle.get("offer");
      } else {
        throw new UnsupportedOperationException(Offer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("offer", offer);
    } else  {
      __result.arguments.put("offer", null);
    }
    if (bundle.containsKey("catalogId")) {
      String catalogId;
      // Bundle.getString also returns null when the key holds a value that is not a String.
      catalogId = bundle.getString("catalogId");
      __result.arguments.put("catalogId", catalogId);
    } else  {
      __result.arguments.put("catalogId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Offer getOffer() {
    return (Offer) arguments.get("offer");
  }

  @SuppressWarnings("unchecked")
  public String getCatalogId() {
    return (String) arguments.get("catalogId");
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
    StoreListFragmentArgs that = (StoreListFragmentArgs) object;
    if (arguments.containsKey("offer") != that.arguments.containsKey("offer")) {
      return false;
    }
    if (getOffer() != null ? !getOffer().equals(that.getOffer()) : that.getOffer() != null) {
      return false;
    }
    if (arguments.containsKey("catalogId") != that.arguments.containsKey("catalogId")) {
      return false;
    }
    if (getCatalogId() != null ? !getCatalogId().equals(that.getCatalogId()) : that.getCatalogId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: no offer and catalogId "a" (hash 97) gives 31*31 + 97 = 1058, and both null gives
    // 961.
    result = 31 * result + (getOffer() != null ? getOffer().hashCode() : 0);
    result = 31 * result + (getCatalogId() != null ? getCatalogId().hashCode() : 0);
    return result;
  }

  @NonNull
  @Override
  public String toString() {
    return "StoreListFragmentArgs{" +
        "offer=" + getOffer() +
        ", catalogId=" + getCatalogId() +
        "}";
  }
}
