/*
 * Rebuilds the incito screen's navigation arguments from a Bundle into a value object with typed
 * getters. fromBundle is the only way to create an instance, so every instance holds all three
 * keys. When the Bundle lacks a key, catalog and catalogViewId are filled with null and page with
 * 0. equals, hashCode and toString all read through the same getters, so two instances built from
 * Bundles with equal values compare equal.
 */
package com.zentetia.android.ibex.ui.incito;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvera.android.sdk.model.Catalog;

import java.io.Serializable;
import java.util.HashMap;

public class IncitoFragmentArgs {
  private final HashMap arguments = new HashMap();

  private IncitoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static IncitoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    IncitoFragmentArgs __result = new IncitoFragmentArgs();
    // Set before any read so that a Parcelable Catalog can be resolved with the app's class loader
    // when the Bundle unparcels it.
    bundle.setClassLoader(IncitoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("catalog")) {
      // The check is on the class, not the value, so it gives the same answer on every call; if
      // Catalog were neither Parcelable nor Serializable, any Bundle holding the key would throw.
      if (Parcelable.class.isAssignableFrom(Catalog.class) || Serializable.class.isAssignableFrom(Catalog.class)) {
        Catalog catalog = (Catalog) bundle.get("catalog");
        __result.arguments.put("catalog", catalog);
      } else {
        throw new UnsupportedOperationException(Catalog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("catalog", null);
    }
    if (bundle.containsKey("page")) {
      int page;
      page = bundle.getInt("page");
      __result.arguments.put("page", page);
    } else {
      __result.arguments.put("page", 0);
    }
    if (bundle.containsKey("catalogViewId")) {
      String catalogViewId;
      catalogViewId = bundle.getString("catalogViewId");
      __result.arguments.put("catalogViewId", catalogViewId);
    } else {
      __result.arguments.put("catalogViewId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Catalog getCatalog() {
    return (Catalog) arguments.get("catalog");
  }

  @SuppressWarnings("unchecked")
  public int getPage() {
    // Unboxes the stored Integer; fromBundle always stores one, so this never meets a null.
    return (int) arguments.get("page");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCatalogViewId() {
    return (String) arguments.get("catalogViewId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    IncitoFragmentArgs that = (IncitoFragmentArgs) object;
    if (arguments.containsKey("catalog") != that.arguments.containsKey("catalog")) {
      return false;
    }
    if (getCatalog() != null ? !getCatalog().equals(that.getCatalog()) : that.getCatalog() != null) {
      return false;
    }
    if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
      return false;
    }
    if (getPage() != that.getPage()) {
      return false;
    }
    if (arguments.containsKey("catalogViewId") != that.arguments.containsKey("catalogViewId")) {
      return false;
    }
    if (getCatalogViewId() != null ? !getCatalogViewId().equals(that.getCatalogViewId()) : that.getCatalogViewId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: catalog null, page 2 and catalogViewId null give 31*1+0=31, then 31*31+2=963, then
    // 31*963+0=29853.
    int result = 1;
    result = 31 * result + (getCatalog() != null ? getCatalog().hashCode() : 0);
    result = 31 * result + getPage();
    result = 31 * result + (getCatalogViewId() != null ? getCatalogViewId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "IncitoFragmentArgs{"
        + "catalog=" + getCatalog()
        + ", page=" + getPage()
        + ", catalogViewId=" + getCatalogViewId()
        + "}";
  }
}
