/*
 * Carries the one required argument of the filters screen, an AdvancedSearchQuery stored under the
 * key "advancedSearch". Callers either make an instance with Builder or read one from a Bundle
 * with fromBundle, and toBundle turns it back into a Bundle. equals and hashCode look only at that
 * query, so two instances holding equal queries are interchangeable.
 */
package com.norvera.android.norvera.search;

import android.os.Bundle;
import android.os.Parcelable;

import com.norvera.android.norvera.model.AdvancedSearchQuery;

import java.io.Serializable;
import java.util.HashMap;

public class FiltersFragmentArgs {
    /**
     * Map keyed by argument name; every reader casts the value back to AdvancedSearchQuery.
     */
    private final HashMap arguments = new HashMap();

    private FiltersFragmentArgs() {
    }

    /**
     * Copies the builder's entries rather than sharing its map.
     */
    private FiltersFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static FiltersFragmentArgs fromBundle(Bundle bundle) {
        FiltersFragmentArgs __result = new FiltersFragmentArgs();
        // The class loader is set first so the bundle can rebuild AdvancedSearchQuery, an app
        // class, when it is read.
        bundle.setClassLoader(FiltersFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("advancedSearch")) {
            // The type check happens at run time; if AdvancedSearchQuery were neither Parcelable
            // nor Serializable, reading it would throw UnsupportedOperationException instead of
            // casting.
            if (Parcelable.class.isAssignableFrom(AdvancedSearchQuery.class) || Serializable.class.isAssignableFrom(AdvancedSearchQuery.class)) {
                AdvancedSearchQuery advancedSearch = (AdvancedSearchQuery) bundle.get("advancedSearch");
                // A key present with a null value is rejected just like a missing key, so
                // getAdvancedSearch never returns null on an instance built here.
                if (advancedSearch == null) {
                    throw new IllegalArgumentException("Argument \"advancedSearch\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("advancedSearch", advancedSearch);
            } else {
                throw new UnsupportedOperationException(AdvancedSearchQuery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"advancedSearch\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public AdvancedSearchQuery getAdvancedSearch() {
        return (AdvancedSearchQuery) this.arguments.get("advancedSearch");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("advancedSearch")) {
            AdvancedSearchQuery advancedSearch = (AdvancedSearchQuery) this.arguments.get("advancedSearch");
            // Parcelable is tried first, and a null value also takes this branch because
            // putParcelable accepts null without needing a type.
            if (Parcelable.class.isAssignableFrom(AdvancedSearchQuery.class) || advancedSearch == null) {
                __result.putParcelable("advancedSearch", (Parcelable) Parcelable.class.cast(advancedSearch));
            } else if (Serializable.class.isAssignableFrom(AdvancedSearchQuery.class)) {
                __result.putSerializable("advancedSearch", (Serializable) Serializable.class.cast(advancedSearch));
            } else {
                throw new UnsupportedOperationException(AdvancedSearchQuery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        FiltersFragmentArgs that = (FiltersFragmentArgs) object;

        // Key presence is compared before the values, so an instance without the key does not
        // equal one that holds a null value.
        if (arguments.containsKey("advancedSearch") != that.arguments.containsKey("advancedSearch")) {
            return false;
        }
        return getAdvancedSearch() != null ? getAdvancedSearch().equals(that.getAdvancedSearch()) : that.getAdvancedSearch() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1 and mixes in the query with a factor of 31, so the hash depends on exactly
        // what equals compares.
        result = 31 * result + (getAdvancedSearch() != null ? getAdvancedSearch().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FiltersFragmentArgs{" +
                "advancedSearch=" + getAdvancedSearch() +
                "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null up front, the same rule fromBundle applies, so every built instance holds a
         * non-null query.
         */
        public Builder(AdvancedSearchQuery advancedSearch) {
            if (advancedSearch == null) {
                throw new IllegalArgumentException("Argument \"advancedSearch\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("advancedSearch", advancedSearch);
        }

        public FiltersFragmentArgs build() {
            FiltersFragmentArgs result = new FiltersFragmentArgs(arguments);
            return result;
        }
    }
}
