/*
 * Holds the find-offer screen's arguments in a map keyed by argument name. Instances come only
 * from fromBundle, because the constructor is private. equals, hashCode and toString all depend on
 * the single "query" entry.
 */
package com.zentetia.android.ibex.plan;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Arguments for the find-offer screen. "query" is required and is never null once fromBundle
 * returns.
 */
public class FindOfferFragmentArgs {
  private final HashMap arguments = new HashMap();

  private FindOfferFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FindOfferFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FindOfferFragmentArgs __result = new FindOfferFragmentArgs();
    // The class loader is set before any read, so values unparcelled from the bundle resolve with
    // this app's classes.
    bundle.setClassLoader(FindOfferFragmentArgs.class.getClassLoader());
    // A missing key and a null value both throw IllegalArgumentException, with different messages;
    // for example, a bundle with "query" = "milk" gives getQuery() "milk", while an empty bundle
    // throws.
    if (bundle.containsKey("query")) {
      String query;
      query = bundle.getString("query");
      if (query == null) {
        throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("query", query);
    } else {
      throw new IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getQuery() {
    return (String) arguments.get("query");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FindOfferFragmentArgs that = (FindOfferFragmentArgs) object;
    // Key presence is compared before the values, so an instance that holds the key and one that
    // lacks it are unequal even when both getQuery calls return null.
    if (arguments.containsKey("query") != that.arguments.containsKey("query")) {
      return false;
    }
    if (getQuery() != null ? !getQuery().equals(that.getQuery()) : that.getQuery() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FindOfferFragmentArgs{"
        + "query=" + getQuery()
        + "}";
  }
}
