/*
 * Turns an Android Bundle into a typed, read-only set of twelve screen arguments, filling in a
 * default for every key the bundle lacks. fromBundle is the only way to build an instance: it
 * copies each value into one private map under a fixed string key, and each getter reads back the
 * same key and casts it. Because fromBundle puts every key, the getters never see a missing entry,
 * and the primitive getters can unbox without a null check. equals, hashCode and toString all work
 * through the getters, so two instances match exactly when their twelve values match.
 */
package com.norvera.android.norvera.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.model.Store;

import java.io.Serializable;
import java.util.HashMap;

public class NestedGraphEntryFragmentArgs {
    /**
     * Holds one entry per argument, keyed by the same strings used in the bundle. The map is raw,
     * so a key typo or a wrong cast in a getter would only fail at run time.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so fromBundle is the only factory, and it guarantees that all twelve keys are
     * present.
     */
    private NestedGraphEntryFragmentArgs() {
    }

    /**
     * A bundle holding only page=3 yields page 3, destination InternalDestination.NULL,
     * createNewItem true, quickOverview and partialOffer false, and null for the other seven
     * values.
     */
    public static NestedGraphEntryFragmentArgs fromBundle(Bundle bundle) {
        NestedGraphEntryFragmentArgs __args = new NestedGraphEntryFragmentArgs();
        // Bundle has to unparcel its app-defined classes such as Catalog, Offer, Store and the
        // destination enum, so it is pointed at this class's loader before the first get() that
        // needs them.
        bundle.setClassLoader(NestedGraphEntryFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("destination")) {
            NestedGraphEntryFragment.InternalDestination destination;
            // The check is on the declared type, not on the stored value, so its outcome is the
            // same on every call. It throws only if the destination type can be neither parcelled
            // nor serialized.
            if (!Parcelable.class.isAssignableFrom(NestedGraphEntryFragment.InternalDestination.class) && !Serializable.class.isAssignableFrom(NestedGraphEntryFragment.InternalDestination.class)) {
                throw new UnsupportedOperationException(NestedGraphEntryFragment.InternalDestination.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A value of another type under this key ends in a ClassCastException here, not in a
            // default.
            destination = (NestedGraphEntryFragment.InternalDestination) bundle.get("destination");
            // Only destination rejects an explicit null. A missing key is treated differently and
            // falls through to the NULL constant below.
            if (destination == null) {
                throw new IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.");
            }
            __args.arguments.put("destination", destination);
        } else {
            __args.arguments.put("destination", NestedGraphEntryFragment.InternalDestination.NULL);
        }
        if (bundle.containsKey("catalog")) {
            if (Parcelable.class.isAssignableFrom(Catalog.class) || Serializable.class.isAssignableFrom(Catalog.class)) {
                // Unlike destination, a present-but-null catalog is stored as null without
                // complaint. Offer and Store follow the same rule.
                Catalog catalog = (Catalog) bundle.get("catalog");
                __args.arguments.put("catalog", catalog);
            } else {
                throw new UnsupportedOperationException(Catalog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __args.arguments.put("catalog", null);
        }
        if (bundle.containsKey("page")) {
            // Bundle.getInt returns 0 when the stored value is not an int, so a mistyped page
            // silently reads as 0 instead of failing.
            int page = bundle.getInt("page");
            __args.arguments.put("page", Integer.valueOf(page));
        } else {
            // Autoboxed to Integer, matching the Integer that getPage casts to.
            __args.arguments.put("page", 0);
        }
        if (bundle.containsKey("catalogId")) {
            // Bundle.getString returns null when the stored value is not a String, which looks the
            // same as an absent value.
            String catalogId = bundle.getString("catalogId");
            __args.arguments.put("catalogId", catalogId);
        } else {
            __args.arguments.put("catalogId", null);
        }
        // This key uses an underscore, unlike the camelCase keys around it. The getter and equals
        // must use the same spelling.
        if (bundle.containsKey("store_id")) {
            String storeId = bundle.getString("store_id");
            __args.arguments.put("store_id", storeId);
        } else {
            __args.arguments.put("store_id", null);
        }
        if (bundle.containsKey("offer")) {
            if (Parcelable.class.isAssignableFrom(Offer.class) || Serializable.class.isAssignableFrom(Offer.class)) {
                Offer offer = (Offer) bundle.get("offer");
                __args.arguments.put("offer", offer);
            } else {
                throw new UnsupportedOperationException(Offer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __args.arguments.put("offer", null);
        }
        if (bundle.containsKey("offerId")) {
            String offerId = bundle.getString("offerId");
            __args.arguments.put("offerId", offerId);
        } else {
            __args.arguments.put("offerId", null);
        }
        if (bundle.containsKey("createNewItem")) {
            boolean createNewItem = bundle.getBoolean("createNewItem");
            __args.arguments.put("createNewItem", Boolean.valueOf(createNewItem));
        } else {
            // createNewItem is the only flag that defaults to true, so leaving it out of the
            // bundle does not mean false.
            __args.arguments.put("createNewItem", true);
        }
        if (bundle.containsKey("quickOverview")) {
            boolean quickOverview = bundle.getBoolean("quickOverview");
            __args.arguments.put("quickOverview", Boolean.valueOf(quickOverview));
        } else {
            __args.arguments.put("quickOverview", false);
        }
        if (bundle.containsKey("partialOffer")) {
            boolean partialOffer = bundle.getBoolean("partialOffer");
            __args.arguments.put("partialOffer", Boolean.valueOf(partialOffer));
        } else {
            __args.arguments.put("partialOffer", false);
        }
        if (bundle.containsKey("store")) {
            if (Parcelable.class.isAssignableFrom(Store.class) || Serializable.class.isAssignableFrom(Store.class)) {
                Store store = (Store) bundle.get("store");
                __args.arguments.put("store", store);
            } else {
                throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __args.arguments.put("store", null);
        }
        if (bundle.containsKey("title")) {
            String title = bundle.getString("title");
            __args.arguments.put("title", title);
        } else {
            __args.arguments.put("title", null);
        }
        return __args;
    }

    /**
     * Never null after fromBundle, since a missing key gives the NULL constant and an explicit
     * null throws.
     */
    public NestedGraphEntryFragment.InternalDestination getDestination() {
        return (NestedGraphEntryFragment.InternalDestination) this.arguments.get("destination");
    }

    public Catalog getCatalog() {
        return (Catalog) this.arguments.get("catalog");
    }

    public int getPage() {
        // The unboxing cannot throw because fromBundle always stores a boxed page, either read
        // from the bundle or 0.
        return ((Integer) this.arguments.get("page")).intValue();
    }

    public String getCatalogId() {
        return (String) this.arguments.get("catalogId");
    }

    public String getStoreId() {
        return (String) this.arguments.get("store_id");
    }

    public Offer getOffer() {
        return (Offer) this.arguments.get("offer");
    }

    public String getOfferId() {
        return (String) this.arguments.get("offerId");
    }

    public boolean getCreateNewItem() {
        // Safe to unbox for the same reason as getPage: one of the three boolean keys is always
        // present with a non-null Boolean.
        return ((Boolean) this.arguments.get("createNewItem")).booleanValue();
    }

    public boolean getQuickOverview() {
        return ((Boolean) this.arguments.get("quickOverview")).booleanValue();
    }

    public boolean getPartialOffer() {
        return ((Boolean) this.arguments.get("partialOffer")).booleanValue();
    }

    public Store getStore() {
        return (Store) this.arguments.get("store");
    }

    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NestedGraphEntryFragmentArgs that = (NestedGraphEntryFragmentArgs) object;
        // Every instance comes from fromBundle and holds all twelve keys, so these presence checks
        // always agree. The value comparison that follows decides the result.
        if (this.arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
            return false;
        }
        // Null-safe comparison: two nulls are equal, null against non-null is unequal, and
        // otherwise the value's own equals decides. The object-typed fields below repeat this
        // pattern.
        if (getDestination() != null ? !getDestination().equals(that.getDestination()) : that.getDestination() != null) {
            return false;
        }
        if (this.arguments.containsKey("catalog") != that.arguments.containsKey("catalog")) {
            return false;
        }
        if (getCatalog() != null ? !getCatalog().equals(that.getCatalog()) : that.getCatalog() != null) {
            return false;
        }
        if (this.arguments.containsKey("page") != that.arguments.containsKey("page")) {
            return false;
        }
        // Primitives are compared with != after unboxing, so no null handling is needed.
        if (getPage() != that.getPage()) {
            return false;
        }
        if (this.arguments.containsKey("catalogId") != that.arguments.containsKey("catalogId")) {
            return false;
        }
        if (getCatalogId() != null ? !getCatalogId().equals(that.getCatalogId()) : that.getCatalogId() != null) {
            return false;
        }
        if (this.arguments.containsKey("store_id") != that.arguments.containsKey("store_id")) {
            return false;
        }
        if (getStoreId() != null ? !getStoreId().equals(that.getStoreId()) : that.getStoreId() != null) {
            return false;
        }
        if (this.arguments.containsKey("offer") != that.arguments.containsKey("offer")) {
            return false;
        }
        if (getOffer() != null ? !getOffer().equals(that.getOffer()) : that.getOffer() != null) {
            return false;
        }
        if (this.arguments.containsKey("offerId") != that.arguments.containsKey("offerId")) {
            return false;
        }
        if (getOfferId() != null ? !getOfferId().equals(that.getOfferId()) : that.getOfferId() != null) {
            return false;
        }
        if (this.arguments.containsKey("createNewItem") != that.arguments.containsKey("createNewItem")) {
            return false;
        }
        if (getCreateNewItem() != that.getCreateNewItem()) {
            return false;
        }
        if (this.arguments.containsKey("quickOverview") != that.arguments.containsKey("quickOverview")) {
            return false;
        }
        if (getQuickOverview() != that.getQuickOverview()) {
            return false;
        }
        if (this.arguments.containsKey("partialOffer") != that.arguments.containsKey("partialOffer")) {
            return false;
        }
        if (getPartialOffer() != that.getPartialOffer()) {
            return false;
        }
        if (this.arguments.containsKey("store") != that.arguments.containsKey("store")) {
            return false;
        }
        if (getStore() != null ? !getStore().equals(that.getStore()) : that.getStore() != null) {
            return false;
        }
        if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in the same order as equals with h = h * 31 + fieldHash, starting from
        // h = 1. A null contributes 0 and a boolean contributes 1 or 0. For example, the first
        // step gives 31 + destinationHash, and that sum is multiplied by 31 before catalogHash is
        // added. Integer overflow wraps silently, which is expected for hash codes.
        return (((((((((((((((((((((((1 * 31) + (getDestination() != null ? getDestination().hashCode() : 0)) * 31) + (getCatalog() != null ? getCatalog().hashCode() : 0)) * 31) + getPage()) * 31) + (getCatalogId() != null ? getCatalogId().hashCode() : 0)) * 31) + (getStoreId() != null ? getStoreId().hashCode() : 0)) * 31) + (getOffer() != null ? getOffer().hashCode() : 0)) * 31) + (getOfferId() != null ? getOfferId().hashCode() : 0)) * 31) + (getCreateNewItem() ? 1 : 0)) * 31) + (getQuickOverview() ? 1 : 0)) * 31) + (getPartialOffer() ? 1 : 0)) * 31) + (getStore() != null ? getStore().hashCode() : 0)) * 31) + (getTitle() != null ? getTitle().hashCode() : 0);
    }

    public String toString() {
        // Prints the store id as storeId even though its map and bundle key is store_id. Object
        // fields are shown through their own toString, or as "null".
        return "NestedGraphEntryFragmentArgs{destination=" + getDestination() + ", catalog=" + getCatalog() + ", page=" + getPage() + ", catalogId=" + getCatalogId() + ", storeId=" + getStoreId() + ", offer=" + getOffer() + ", offerId=" + getOfferId() + ", createNewItem=" + getCreateNewItem() + ", quickOverview=" + getQuickOverview() + ", partialOffer=" + getPartialOffer() + ", store=" + getStore() + ", title=" + getTitle() + "}";
    }
}
