/*
 * Builds the navigation actions that lead away from the store details screen. A static factory
 * returns a fresh action object, and optional arguments are chained onto it through setters that
 * return that same object. Each action implements NavDirections, so getActionId supplies the
 * destination's resource id and getArguments supplies the Bundle of arguments. Every action keeps
 * its arguments in its own HashMap keyed by the Bundle key names. Whether a key is present in that
 * map, and not just its value, decides the defaults written, the result of equals, and what ends
 * up in the Bundle.
 */
package com.zentetia.android.ibex.ui.storedetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailInput;
import com.norvera.android.sdk.model.Catalog;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The action classes have private constructors, so these static methods are the only way to get
 * them. Each call returns a new instance with its own empty argument map, so chained setters never
 * leak into another navigation.
 */
public class StoreDetailsFragmentDirections {
  @NonNull
  public static ActionStoreDetailsFragmentToPublicationFragment actionStoreDetailsFragmentToPublicationFragment(
      ) {
    return new ActionStoreDetailsFragmentToPublicationFragment();
  }

  @NonNull
  public static ActionStoreDetailsFragmentToOfferDetailsFragment actionStoreDetailsFragmentToOfferDetailsFragment(
      @NonNull OfferDetailInput offerInput) {
    return new ActionStoreDetailsFragmentToOfferDetailsFragment(offerInput);
  }

  @NonNull
  public static ActionStoreDetailsFragmentToOffersFragment actionStoreDetailsFragmentToOffersFragment(
      ) {
    return new ActionStoreDetailsFragmentToOffersFragment();
  }

  @NonNull
  public static ActionStoreDetailsFragmentToIncitoFragment actionStoreDetailsFragmentToIncitoFragment(
      ) {
    return new ActionStoreDetailsFragmentToIncitoFragment();
  }

  /**
   * Action toward the publication screen, carrying an optional catalog and a starting page.
   */
  public static class ActionStoreDetailsFragmentToPublicationFragment implements NavDirections {
    /**
     * Raw map from Bundle key to boxed value. A key's presence records that a setter ran, even
     * when the stored value is null.
     */
    private final HashMap arguments = new HashMap();

    private ActionStoreDetailsFragmentToPublicationFragment() {
    }

    @NonNull
    public ActionStoreDetailsFragmentToPublicationFragment setCatalog(
        Catalog catalog) {
      // A null catalog still marks the key as present, and equals treats that differently from
      // never calling setCatalog.
      this.arguments.put("catalog", catalog);
      return this;
    }

    @NonNull
    public ActionStoreDetailsFragmentToPublicationFragment setPage(int page) {
      // The int is boxed to Integer here and unboxed again by the int casts in getArguments and
      // getPage.
      this.arguments.put("page", page);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Every key is written even when unset, so the destination always finds catalog, page and
      // catalogId in the Bundle.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("catalog")) {
        Catalog catalog = (Catalog) arguments.get("catalog");
        // The storage method follows the declared type of Catalog. Parcelable wins if Catalog
        // implements it, and a null value always goes through putParcelable since there is nothing
        // to serialize. Otherwise Serializable is used. A type that is neither fails here, when
        // the Bundle is built, rather than when the setter ran.
        if (Parcelable.class.isAssignableFrom(Catalog.class) || catalog == null) {
          __outBundle.putParcelable("catalog", (Parcelable) Parcelable.class.cast(catalog));
        } else if (Serializable.class.isAssignableFrom(Catalog.class)) {
          __outBundle.putSerializable("catalog", (Serializable) Serializable.class.cast(catalog));
        } else {
          throw new UnsupportedOperationException(Catalog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset catalog is written as an explicit null entry rather than left out.
        __outBundle.putSerializable("catalog", null);
      }
      if (arguments.containsKey("page")) {
        __outBundle.putInt("page", (int) arguments.get("page"));
      } else {
        // When setPage was never called, the page written is 0.
        __outBundle.putInt("page", 0);
      }
      if (arguments.containsKey("catalogId")) {
        // This class has no setter that stores catalogId, so this branch writes null.
        __outBundle.putString("catalogId", (String) arguments.get("catalogId"));
      } else {
        __outBundle.putString("catalogId", null);
      }
      return __outBundle;
    }

    @Nullable
    public Catalog getCatalog() {
      return (Catalog) arguments.get("catalog");
    }

    public int getPage() {
      // Returns 0 for an unset page, matching the default written by getArguments.
      return arguments.containsKey("page") ? (int) arguments.get("page") : 0;
    }

    @Nullable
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
      ActionStoreDetailsFragmentToPublicationFragment that = (ActionStoreDetailsFragmentToPublicationFragment) object;
      // Presence is compared before value. For example, an action built with setPage(0) is not
      // equal to one where setPage was never called, even though getPage returns 0 for both.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds each value in with the multiplier 31. For example, a null catalog, page 2 and a null
      // catalogId give 31, then 31*31+2 = 963, then 29853, before the action id is folded in. Key
      // presence is left out, so equal objects still hash equal, while a set page 0 and an unset
      // page simply collide.
      result = 31 * result + (getCatalog() != null ? getCatalog().hashCode() : 0);
      result = 31 * result + getPage();
      result = 31 * result + (getCatalogId() != null ? getCatalogId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStoreDetailsFragmentToPublicationFragment(actionId=" + getActionId() + "){"
          + "catalog=" + getCatalog()
          + ", page=" + getPage()
          + ", catalogId=" + getCatalogId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action that selects the destination; every instance of this
      // class returns the same id.
      return R.id.action_storeDetailsFragment_to_publicationFragment;
    }
  }

  /**
   * Action toward offer details; unlike the other actions, it needs an argument at creation.
   */
  public static class ActionStoreDetailsFragmentToOfferDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so it is reached only through the static factory method, which passes offerInput
     * along unchanged.
     */
    private ActionStoreDetailsFragmentToOfferDetailsFragment(@NonNull OfferDetailInput offerInput) {
      if (offerInput == null) {
        throw new IllegalArgumentException("Argument \"offerInput\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("offerInput", offerInput);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // This class has no setter for createNewItem or allowOpenPublication, so both fall back to
      // their default of true.
      if (arguments.containsKey("createNewItem")) {
        boolean createNewItem = (boolean) arguments.get("createNewItem");
        __outBundle.putBoolean("createNewItem", createNewItem);
      } else {
        __outBundle.putBoolean("createNewItem", true);
      }
      if (arguments.containsKey("allowOpenPublication")) {
        boolean allowOpenPublication = (boolean) arguments.get("allowOpenPublication");
        __outBundle.putBoolean("allowOpenPublication", allowOpenPublication);
      } else {
        __outBundle.putBoolean("allowOpenPublication", true);
      }
      // offerInput is always present because the constructor stores it, so this branch needs no
      // else. Parcelable is tried first, then Serializable, in the same order as for catalog.
      if (arguments.containsKey("offerInput")) {
        OfferDetailInput offerInput = (OfferDetailInput) arguments.get("offerInput");
        if (Parcelable.class.isAssignableFrom(OfferDetailInput.class) || offerInput == null) {
          __outBundle.putParcelable("offerInput", (Parcelable) Parcelable.class.cast(offerInput));
        } else if (Serializable.class.isAssignableFrom(OfferDetailInput.class)) {
          __outBundle.putSerializable("offerInput", (Serializable) Serializable.class.cast(offerInput));
        } else {
          throw new UnsupportedOperationException(OfferDetailInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    public boolean getCreateNewItem() {
      return arguments.containsKey("createNewItem") ? (boolean) arguments.get("createNewItem") : true;
    }

    public boolean getAllowOpenPublication() {
      return arguments.containsKey("allowOpenPublication") ? (boolean) arguments.get("allowOpenPublication") : true;
    }

    @NonNull
    public OfferDetailInput getOfferInput() {
      // Never null, since the constructor rejects null and nothing removes the entry.
      return (OfferDetailInput) arguments.get("offerInput");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStoreDetailsFragmentToOfferDetailsFragment that = (ActionStoreDetailsFragmentToOfferDetailsFragment) object;
      if (arguments.containsKey("createNewItem") != that.arguments.containsKey("createNewItem")) {
        return false;
      }
      if (getCreateNewItem() != that.getCreateNewItem()) {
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Booleans contribute 1 or 0. With both defaults true, the first two steps give 31+1 = 32,
      // then 31*32+1 = 993.
      result = 31 * result + (getCreateNewItem() ? 1 : 0);
      result = 31 * result + (getAllowOpenPublication() ? 1 : 0);
      result = 31 * result + (getOfferInput() != null ? getOfferInput().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStoreDetailsFragmentToOfferDetailsFragment(actionId=" + getActionId() + "){"
          + "createNewItem=" + getCreateNewItem()
          + ", allowOpenPublication=" + getAllowOpenPublication()
          + ", offerInput=" + getOfferInput()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_storeDetailsFragment_to_offerDetailsFragment;
    }
  }

  /**
   * Action toward the offers list, carrying an optional store id.
   */
  public static class ActionStoreDetailsFragmentToOffersFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionStoreDetailsFragmentToOffersFragment() {
    }

    @NonNull
    public ActionStoreDetailsFragmentToOffersFragment setStoreId(
        @Nullable String storeId) {
      // Stored under the Bundle key store_id, not storeId, so the destination must read that exact
      // key. A null value is accepted and still counts as set.
      this.arguments.put("store_id", storeId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // This class has no setter for catalog or title, so both are written as explicit nulls.
      if (arguments.containsKey("catalog")) {
        Catalog catalog = (Catalog) arguments.get("catalog");
        if (Parcelable.class.isAssignableFrom(Catalog.class) || catalog == null) {
          __outBundle.putParcelable("catalog", (Parcelable) Parcelable.class.cast(catalog));
        } else if (Serializable.class.isAssignableFrom(Catalog.class)) {
          __outBundle.putSerializable("catalog", (Serializable) Serializable.class.cast(catalog));
        } else {
          throw new UnsupportedOperationException(Catalog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("catalog", null);
      }
      if (arguments.containsKey("store_id")) {
        __outBundle.putString("store_id", (String) arguments.get("store_id"));
      } else {
        __outBundle.putString("store_id", null);
      }
      if (arguments.containsKey("title")) {
        __outBundle.putString("title", (String) arguments.get("title"));
      } else {
        __outBundle.putString("title", null);
      }
      return __outBundle;
    }

    @Nullable
    public Catalog getCatalog() {
      return (Catalog) arguments.get("catalog");
    }

    @Nullable
    public String getStoreId() {
      return (String) arguments.get("store_id");
    }

    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStoreDetailsFragmentToOffersFragment that = (ActionStoreDetailsFragmentToOffersFragment) object;
      if (arguments.containsKey("catalog") != that.arguments.containsKey("catalog")) {
        return false;
      }
      if (getCatalog() != null ? !getCatalog().equals(that.getCatalog()) : that.getCatalog() != null) {
        return false;
      }
      // As with the other actions, presence of store_id is compared first, so setStoreId(null)
      // differs from never calling it.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCatalog() != null ? getCatalog().hashCode() : 0);
      result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStoreDetailsFragmentToOffersFragment(actionId=" + getActionId() + "){"
          + "catalog=" + getCatalog()
          + ", storeId=" + getStoreId()
          + ", title=" + getTitle()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_storeDetailsFragment_to_offersFragment;
    }
  }

  /**
   * Action toward the Incito screen, carrying the same catalog and page arguments as the
   * publication action but no catalogId.
   */
  public static class ActionStoreDetailsFragmentToIncitoFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionStoreDetailsFragmentToIncitoFragment() {
    }

    @NonNull
    public ActionStoreDetailsFragmentToIncitoFragment setCatalog(
        Catalog catalog) {
      this.arguments.put("catalog", catalog);
      return this;
    }

    @NonNull
    public ActionStoreDetailsFragmentToIncitoFragment setPage(int page) {
      this.arguments.put("page", page);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Same rules as the publication action. catalog is stored as Parcelable or Serializable, or
      // the call fails; page defaults to 0; and both keys are always written.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("catalog")) {
        Catalog catalog = (Catalog) arguments.get("catalog");
        if (Parcelable.class.isAssignableFrom(Catalog.class) || catalog == null) {
          __outBundle.putParcelable("catalog", (Parcelable) Parcelable.class.cast(catalog));
        } else if (Serializable.class.isAssignableFrom(Catalog.class)) {
          __outBundle.putSerializable("catalog", (Serializable) Serializable.class.cast(catalog));
        } else {
          throw new UnsupportedOperationException(Catalog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("catalog", null);
      }
      if (arguments.containsKey("page")) {
        __outBundle.putInt("page", (int) arguments.get("page"));
      } else {
        __outBundle.putInt("page", 0);
      }
      return __outBundle;
    }

    @Nullable
    public Catalog getCatalog() {
      return (Catalog) arguments.get("catalog");
    }

    public int getPage() {
      return arguments.containsKey("page") ? (int) arguments.get("page") : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStoreDetailsFragmentToIncitoFragment that = (ActionStoreDetailsFragmentToIncitoFragment) object;
      if (arguments.containsKey("catalog") != that.arguments.containsKey("catalog")) {
        return false;
      }
      if (getCatalog() != null ? !getCatalog().equals(that.getCatalog()) : that.getCatalog() != null) {
        return false;
      }
      // A set page 0 and an unset page make the actions unequal here, though their hash codes
      // match.
      if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
        return false;
      }
      if (getPage() != that.getPage()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCatalog() != null ? getCatalog().hashCode() : 0);
      result = 31 * result + getPage();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStoreDetailsFragmentToIncitoFragment(actionId=" + getActionId() + "){"
          + "catalog=" + getCatalog()
          + ", page=" + getPage()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed resource id that tells navigation which destination this action leads to.
      return R.id.action_storeDetailsFragment_to_incitoFragment;
    }
  }
}
