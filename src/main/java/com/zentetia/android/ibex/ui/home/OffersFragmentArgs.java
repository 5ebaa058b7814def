/*
 * Reads the catalog, store id and title from a fragment argument Bundle into a map and returns
 * them through typed getters. fromBundle is the only way to create an instance, because the
 * constructor is private. It always puts all three keys, with null for any key that is absent.
 * equals and hashCode compare the three values.
 */
package com.zentetia.android.ibex.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import com.norvera.android.sdk.model.Catalog;

import java.io.Serializable;
import java.util.HashMap;

public class OffersFragmentArgs {
    private final HashMap arguments = new HashMap();

    private OffersFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static OffersFragmentArgs fromBundle(Bundle bundle) {
        OffersFragmentArgs __result = new OffersFragmentArgs();
        // The class loader must be set before the Catalog parcel can be read back from the bundle.
        bundle.setClassLoader(OffersFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("catalog")) {
            // The check passes only if Catalog implements Parcelable or Serializable; otherwise
            // the method throws instead of casting.
            if (Parcelable.class.isAssignableFrom(Catalog.class) || Serializable.class.isAssignableFrom(Catalog.class)) {
                Catalog catalog = (Catalog)bundle.get("catalog");
                __result.arguments.put("catalog", catalog);
            } else {
                throw new UnsupportedOperationException(Catalog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Missing keys are stored as null, so each getter returns null and never fails when an
            // argument was not passed.
            __result.arguments.put("catalog", null);
        }
        if (bundle.containsKey("store_id")) {
            String storeId;
            storeId = bundle.getString("store_id");
            __result.arguments.put("store_id", storeId);
        } else {
            __result.arguments.put("store_id", null);
        }
        if (bundle.containsKey("title")) {
            String title;
            title = bundle.getString("title");
            __result.arguments.put("title", title);
        } else {
            __result.arguments.put("title", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public Catalog getCatalog() {
        return (Catalog)arguments.get("catalog");
    }

    @SuppressWarnings("unchecked")
    public String getStoreId() {
        return (String)arguments.get("store_id");
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
        return (String)arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OffersFragmentArgs that = (OffersFragmentArgs) object;
        // Instances built by fromBundle always hold every key, so these presence checks only
        // differ for maps filled in some other way.
        if (arguments.containsKey("catalog") != that.arguments.containsKey("catalog")) {
            return false;
        }
        if (getCatalog() != null ? !getCatalog().equals(that.getCatalog()) : that.getCatalog() != null) {
            return false;
        }
        if (arguments.containsKey("store_id") != that.arguments.containsKey("store_id")) {
            return false;
        }
        if (getStoreId() != null ? !getStoreId().equals(that.getStoreId()) : that.getStoreId() != null) {
            return false;
        }
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Combines the three values with the usual multiplier of 31, using 0 for null, which keeps
        // the hash consistent with equals.
        result = 31 * result + (getCatalog() != null ? getCatalog().hashCode() : 0);
        result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OffersFragmentArgs{"
            + "catalog=" + getCatalog()
            + ", storeId=" + getStoreId()
            + ", title=" + getTitle()
            + "}";
    }
}
