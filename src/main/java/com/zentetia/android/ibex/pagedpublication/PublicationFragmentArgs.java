/*
 * Reads the publication fragment's navigation arguments (catalog, page, catalogId) from a Bundle
 * into a map and exposes them through typed getters with value-based equality. fromBundle is the
 * only way to create an instance, and it always stores all three keys, putting null, 0 or null in
 * place of missing ones, so the getters never meet an absent key.
 */
package com.zentetia.android.ibex.pagedpublication;

import android.os.Bundle;
import android.os.Parcelable;

import com.norvera.android.sdk.model.Catalog;

import java.io.Serializable;
import java.util.HashMap;

public class PublicationFragmentArgs {
    private final HashMap arguments = new HashMap();

    private PublicationFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static PublicationFragmentArgs fromBundle(Bundle bundle) {
        PublicationFragmentArgs __result = new PublicationFragmentArgs();
        // The bundle needs this class loader to unmarshal the parcelled or serialized Catalog.
        bundle.setClassLoader(PublicationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("catalog")) {
            // This check depends only on the Catalog class, so it either passes for every bundle
            // or throws for every bundle that contains a catalog.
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
            int page = bundle.getInt("page");
            __result.arguments.put("page", page);
        } else {
            __result.arguments.put("page", 0);
        }
        if (bundle.containsKey("catalogId")) {
            String catalogId;
            catalogId = bundle.getString("catalogId");
            __result.arguments.put("catalogId", catalogId);
        } else {
            __result.arguments.put("catalogId", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public Catalog getCatalog() {
        return (Catalog) arguments.get("catalog");
    }

    @SuppressWarnings("unchecked")
    public int getPage() {
        // Unboxing always finds an Integer here because fromBundle stores one under page.
        return (int) arguments.get("page");
    }

    @SuppressWarnings("unchecked")
    public String getCatalogId() {
        return (String) arguments.get("catalogId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PublicationFragmentArgs that = (PublicationFragmentArgs) object;
        // Key-presence checks come before each value comparison; for instances made by fromBundle
        // they always agree, so equality rests on the values.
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
        // Folds the same three fields with 31: catalog null, page 2 and catalogId null give 31,
        // then 963, then 29853.
        int result = 1;
        result = 31 * result + (getCatalog() != null ? getCatalog().hashCode() : 0);
        result = 31 * result + getPage();
        result = 31 * result + (getCatalogId() != null ? getCatalogId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PublicationFragmentArgs{"
                + "catalog=" + getCatalog()
                + ", page=" + getPage()
                + ", catalogId=" + getCatalogId()
                + "}";
    }
}
