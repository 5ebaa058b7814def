/*
 * Carries the single required argument of the store list screen, a country code string. fromBundle
 * reads it from the Bundle that ActionFiltersFragmentToFiltersStoreListFragment.getArguments
 * writes, and toBundle writes it back under the same key. Builder is the other way to create an
 * instance. Both paths reject a null code.
 */
package com.norvera.android.norvera.search;

import android.os.Bundle;

import java.util.HashMap;

public class FiltersStoreListFragmentArgs {
    /**
     * Map keyed by argument name; getCountryCode casts its value back to String.
     */
    private final HashMap arguments = new HashMap();

    private FiltersStoreListFragmentArgs() {
    }

    private FiltersStoreListFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static FiltersStoreListFragmentArgs fromBundle(Bundle bundle) {
        FiltersStoreListFragmentArgs __result = new FiltersStoreListFragmentArgs();
        // Sets the class loader before reading; for a plain string value this only matters for how
        // the bundle is unparceled as a whole.
        bundle.setClassLoader(FiltersStoreListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("countryCode")) {
            String countryCode;
            countryCode = bundle.getString("countryCode");
            // A key that is present but holds null is rejected the same way as a missing key, so
            // getCountryCode is non-null on instances made here.
            if (countryCode == null) {
                throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("countryCode", countryCode);
        } else {
            throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getCountryCode() {
        return (String) arguments.get("countryCode");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is written only if present, and both construction paths always put it.
        if (arguments.containsKey("countryCode")) {
            __result.putString("countryCode", (String) arguments.get("countryCode"));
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

        FiltersStoreListFragmentArgs that = (FiltersStoreListFragmentArgs) object;

        // Compares key presence first, so an instance without the key never equals one that holds
        // a null value.
        if (arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
            return false;
        }
        return getCountryCode() != null ? getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: for the code "US", the hash is 31 × 1 + "US".hashCode().
        result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FiltersStoreListFragmentArgs{" +
                "countryCode=" + getCountryCode() +
                "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(String countryCode) {
            // Same null rule as fromBundle, so every built instance holds a country code.
            if (countryCode == null) {
                throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("countryCode", countryCode);
        }

        public FiltersStoreListFragmentArgs build() {
            FiltersStoreListFragmentArgs result = new FiltersStoreListFragmentArgs(arguments);
            return result;
        }
    }
}
