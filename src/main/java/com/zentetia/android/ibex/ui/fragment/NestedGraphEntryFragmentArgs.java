/*
 * Holds the typed arguments read from a Bundle for the nested graph entry screen. fromBundle
 * copies each known key into a private map, putting in a default when a key is absent, and the
 * getters cast map values back to their types. Because every key always gets a map entry, getters
 * never find a missing key and the int and boolean getters never unbox null. equals, hashCode and
 * toString walk the same twelve keys in the same order, so a new argument must be added to
 * fromBundle, a getter and all three of these.
 */
package com.zentetia.android.ibex.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import com.zentetia.android.ibex.ui.offerdetails.OfferDetailInput;
import com.zentetia.android.ibex.ui.storedetails.StoreDetailInput;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;

import java.io.Serializable;
import java.util.HashMap;

public class NestedGraphEntryFragmentArgs {
  /**
   * Raw map from key name to value; the raw type is why every getter casts. fromBundle fills all
   * twelve keys before the instance is returned.
   */
  @SuppressWarnings("CanBeFinal")
  private final HashMap arguments = new HashMap();

  /**
   * Private, so fromBundle is the only way to obtain an instance and every instance holds the full
   * key set.
   */
  @SuppressWarnings("unchecked")
  private NestedGraphEntryFragmentArgs() {
  }

  /**
   * Reads each argument in turn: a present key is stored as found, an absent key gets a default,
   * which is NULL for destination, 0 for page, true for createNewItem and allowOpenPublication,
   * and null for the rest. Example: a bundle holding only page=3 yields destination NULL, page 3,
   * both flags true and all other values null. Throws IllegalArgumentException if destination is
   * present but null, and ClassCastException if an object key holds a value of another type.
   */
  @SuppressWarnings("unchecked")
  public static NestedGraphEntryFragmentArgs fromBundle(Bundle bundle) {
    NestedGraphEntryFragmentArgs __result = new NestedGraphEntryFragmentArgs();
    // Sets the class loader so that Parcelable or Serializable values of app classes can be
    // restored by the get calls that follow.
    bundle.setClassLoader(NestedGraphEntryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("destination")) {
      // Only types that can travel in a Bundle are read through the untyped get; any other type
      // raises UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(InternalDestination.class) || Serializable.class.isAssignableFrom(InternalDestination.class)) {
        InternalDestination destination = (InternalDestination) bundle.get("destination");
        // destination is the one object argument that rejects an explicit null; the other object
        // arguments store null as given.
        if (destination == null) {
          throw new IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("destination", destination);
      } else {
        throw new UnsupportedOperationException(InternalDestination.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Missing destination defaults to NULL, which the entry fragment treats as no navigation.
      __result.arguments.put("destination", InternalDestination.NULL);
    }
    if (bundle.containsKey("catalog")) {
      if (Parcelable.class.isAssignableFrom(Catalog.class) || Serializable.class.isAssignableFrom(Catalog.class)) {
        Catalog catalog = (Catalog) bundle.get("catalog");
        __result.arguments.put("catalog", catalog);
      } else {
        throw new UnsupportedOperationException(Catalog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The null default is stored explicitly so the key exists in the map like every other.
      __result.arguments.put("catalog", null);
    }
    if (bundle.containsKey("page")) {
      // Bundle.getInt yields 0 if the stored value is not an int.
      int page = bundle.getInt("page");
      __result.arguments.put("page", page);
    } else {
      __result.arguments.put("page", 0);
    }
    if (bundle.containsKey("catalogViewId")) {
      String catalogViewId = bundle.getString("catalogViewId");
      __result.arguments.put("catalogViewId", catalogViewId);
    } else {
      __result.arguments.put("catalogViewId", null);
    }
    if (bundle.containsKey("catalogId")) {
      String catalogId = bundle.getString("catalogId");
      __result.arguments.put("catalogId", catalogId);
    } else {
      __result.arguments.put("catalogId", null);
    }
    // This key is store_id, unlike the camelCase keys, and getStoreId reads the same name.
    if (bundle.containsKey("store_id")) {
      String storeId = bundle.getString("store_id");
      __result.arguments.put("store_id", storeId);
    } else {
      __result.arguments.put("store_id", null);
    }
    if (bundle.containsKey("offer")) {
      if (Parcelable.class.isAssignableFrom(Offer.class) || Serializable.class.isAssignableFrom(Offer.class)) {
        Offer offer = (Offer) bundle.get("offer");
        __result.arguments.put("offer", offer);
      } else {
        throw new UnsupportedOperationException(Offer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("offer", null);
    }
    if (bundle.containsKey("createNewItem")) {
      boolean createNewItem = bundle.getBoolean("createNewItem");
      __result.arguments.put("createNewItem", createNewItem);
    } else {
      // Absent flag defaults to true, not false.
      __result.arguments.put("createNewItem", true);
    }
    if (bundle.containsKey("storeInput")) {
      if (Parcelable.class.isAssignableFrom(StoreDetailInput.class) || Serializable.class.isAssignableFrom(StoreDetailInput.class)) {
        StoreDetailInput storeInput = (StoreDetailInput) bundle.get("storeInput");
        __result.arguments.put("storeInput", storeInput);
      } else {
        throw new UnsupportedOperationException(StoreDetailInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("storeInput", null);
    }
    if (bundle.containsKey("title")) {
      String title = bundle.getString("title");
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", null);
    }
    if (bundle.containsKey("allowOpenPublication")) {
      boolean allowOpenPublication = bundle.getBoolean("allowOpenPublication");
      __result.arguments.put("allowOpenPublication", allowOpenPublication);
    } else {
      // Absent flag defaults to true, as with createNewItem.
      __result.arguments.put("allowOpenPublication", true);
    }
    if (bundle.containsKey("offerInput")) {
      if (Parcelable.class.isAssignableFrom(OfferDetailInput.class) || Serializable.class.isAssignableFrom(OfferDetailInput.class)) {
        OfferDetailInput offerInput = (OfferDetailInput) bundle.get("offerInput");
        __result.arguments.put("offerInput", offerInput);
      } else {
        throw new UnsupportedOperationException(OfferDetailInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("offerInput", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public InternalDestination getDestination() {
    return (InternalDestination) arguments.get("destination");
  }

  @SuppressWarnings("unchecked")
  public Catalog getCatalog() {
    return (Catalog) arguments.get("catalog");
  }

  @SuppressWarnings("unchecked")
  public int getPage() {
    // The cast unboxes the stored Integer; it cannot meet null because fromBundle always stores an
    // int for page.
    return (int) arguments.get("page");
  }

  @SuppressWarnings("unchecked")
  public String getCatalogViewId() {
    return (String) arguments.get("catalogViewId");
  }

  @SuppressWarnings("unchecked")
  public String getCatalogId() {
    return (String) arguments.get("catalogId");
  }

  @SuppressWarnings("unchecked")
  public String getStoreId() {
    return (String) arguments.get("store_id");
  }

  @SuppressWarnings("unchecked")
  public Offer getOffer() {
    return (Offer) arguments.get("offer");
  }

  @SuppressWarnings("unchecked")
  public boolean getCreateNewItem() {
    // The cast unboxes the stored Boolean, which fromBundle always sets to a value.
    return (boolean) arguments.get("createNewItem");
  }

  @SuppressWarnings("unchecked")
  public StoreDetailInput getStoreInput() {
    return (StoreDetailInput) arguments.get("storeInput");
  }

  @SuppressWarnings("unchecked")
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public boolean getAllowOpenPublication() {
    return (boolean) arguments.get("allowOpenPublication");
  }

  @SuppressWarnings("unchecked")
  public OfferDetailInput getOfferInput() {
    return (OfferDetailInput) arguments.get("offerInput");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    // Same reference is equal without further checks.
    if (this == object) {
        return true;
    }
    // getClass is compared rather than instanceof, so a subclass instance is never equal to this
    // one.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NestedGraphEntryFragmentArgs that = (NestedGraphEntryFragmentArgs) object;
    if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
      return false;
    }
    if (getDestination() != null ? !getDestination().equals(that.getDestination()) : that.getDestination() != null) {
      return false;
    }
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
    if (arguments.containsKey("catalogId") != that.arguments.containsKey("catalogId")) {
      return false;
    }
    if (getCatalogId() != null ? !getCatalogId().equals(that.getCatalogId()) : that.getCatalogId() != null) {
      return false;
    }
    if (arguments.containsKey("store_id") != that.arguments.containsKey("store_id")) {
      return false;
    }
    if (getStoreId() != null ? !getStoreId().equals(that.getStoreId()) : that.getStoreId() != null) {
      return false;
    }
    if (arguments.containsKey("offer") != that.arguments.containsKey("offer")) {
      return false;
    }
    if (getOffer() != null ? !getOffer().equals(that.getOffer()) : that.getOffer() != null) {
      return false;
    }
    if (arguments.containsKey("createNewItem") != that.arguments.containsKey("createNewItem")) {
      return false;
    }
    if (getCreateNewItem() != that.getCreateNewItem()) {
      return false;
    }
    if (arguments.containsKey("storeInput") != that.arguments.containsKey("storeInput")) {
      return false;
    }
    if (getStoreInput() != null ? !getStoreInput().equals(that.getStoreInput()) : that.getStoreInput() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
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
    int result = 1;
    result = 31 * result + (getDestination() != null ? getDestination().hashCode() : 0);
    result = 31 * result + (getCatalog() != null ? getCatalog().hashCode() : 0);
    // page is added directly as its int value.
    result = 31 * result + getPage();
    result = 31 * result + (getCatalogViewId() != null ? getCatalogViewId().hashCode() : 0);
    result = 31 * result + (getCatalogId() != null ? getCatalogId().hashCode() : 0);
    result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
    result = 31 * result + (getOffer() != null ? getOffer().hashCode() : 0);
    result = 31 * result + (getCreateNewItem() ? 1 : 0);
    result = 31 * result + (getStoreInput() != null ? getStoreInput().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getAllowOpenPublication() ? 1 : 0);
    result = 31 * result + (getOfferInput() != null ? getOfferInput().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NestedGraphEntryFragmentArgs{"
        + "destination=" + getDestination()
        + ", catalog=" + getCatalog()
        + ", page=" + getPage()
        + ", catalogViewId=" + getCatalogViewId()
        + ", catalogId=" + getCatalogId()
        + ", storeId=" + getStoreId()
        + ", offer=" + getOffer()
        + ", createNewItem=" + getCreateNewItem()
        + ", storeInput=" + getStoreInput()
        + ", title=" + getTitle()
        + ", allowOpenPublication=" + getAllowOpenPublication()
        + ", offerInput=" + getOfferInput()
        + "}";
  }
}
