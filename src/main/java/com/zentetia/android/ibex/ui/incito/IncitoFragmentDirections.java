/*
 * Builds the navigation actions that lead away from the incito screen, each a NavDirections
 * carrying an action id and an argument Bundle. Static factory methods are the only way to create
 * the action objects. Callers chain the setters, which return the same object, and hand the result
 * to a NavController, which reads getActionId and getArguments. Each action class keeps its
 * arguments in a private map keyed by the same strings it writes into the Bundle, and getArguments
 * fills any key the map lacks with a default. The search dialog action carries no arguments, so it
 * uses a plain action-only direction.
 */
package com.zentetia.android.ibex.ui.incito;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailInput;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;

import java.io.Serializable;
import java.util.HashMap;

public class IncitoFragmentDirections {
  @NonNull
  public static ActionIncitoFragmentToOffersFragment actionIncitoFragmentToOffersFragment() {
    return new ActionIncitoFragmentToOffersFragment();
  }

  @NonNull
  public static ActionIncitoFragmentToStoreListFragment actionIncitoFragmentToStoreListFragment() {
    return new ActionIncitoFragmentToStoreListFragment();
  }

  @NonNull
  public static ActionIncitoFragmentToOfferDetailsFragment actionIncitoFragmentToOfferDetailsFragment(
      @NonNull OfferDetailInput offerInput) {
    return new ActionIncitoFragmentToOfferDetailsFragment(offerInput);
  }

  @NonNull
  public static NavDirections actionIncitoFragmentToIncitoSearchDialog() {
    // Carries only the action id; the arguments it supplies are an empty Bundle.
    return new ActionOnlyNavDirections(R.id.action_incitoFragment_to_incitoSearchDialog);
  }

  public static class ActionIncitoFragmentToOffersFragment implements NavDirections {
    /**
     * A key is present only after a setter stored it, and containsKey tells an unset key apart
     * from one set to null.
     */
    private final HashMap arguments = new HashMap();

    private ActionIncitoFragmentToOffersFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionIncitoFragmentToOffersFragment setCatalog(@Nullable Catalog catalog) {
      // Returns this so the setter can be chained straight off the factory method.
      this.arguments.put("catalog", catalog);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Every key is written even when unset, so the receiving screen always finds catalog,
      // store_id and title, each null unless it was set.
      Bundle __result = new Bundle();
      if (arguments.containsKey("catalog")) {
        Catalog catalog = (Catalog) arguments.get("catalog");
        // A null catalog takes the Parcelable branch whatever the class is, because null can be
        // stored as either type. Otherwise the class decides between putParcelable and
        // putSerializable, and a class that is neither throws.
        if (Parcelable.class.isAssignableFrom(Catalog.class) || catalog == null) {
          __result.putParcelable("catalog", (Parcelable) Parcelable.class.cast(catalog));
        } else if (Serializable.class.isAssignableFrom(Catalog.class)) {
          __result.putSerializable("catalog", (Serializable) Serializable.class.cast(catalog));
        } else {
          throw new UnsupportedOperationException(Catalog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("catalog", null);
      }
      if (arguments.containsKey("store_id")) {
        __result.putString("store_id", (String) arguments.get("store_id"));
      } else {
        __result.putString("store_id", null);
      }
      if (arguments.containsKey("title")) {
        __result.putString("title", (String) arguments.get("title"));
      } else {
        __result.putString("title", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Catalog getCatalog() {
      // Returns null both when the catalog was never set and when it was set to null.
      return (Catalog) arguments.get("catalog");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStoreId() {
      return (String) arguments.get("store_id");
    }

    @SuppressWarnings("unchecked")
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
      ActionIncitoFragmentToOffersFragment that = (ActionIncitoFragmentToOffersFragment) object;
      // Presence and value must both match, so an unset catalog and one explicitly set to null
      // count as different, even though both Bundles carry null.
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
      // The action id is mixed in last, so two actions of different classes with all-null
      // arguments hash apart whenever their ids differ.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIncitoFragmentToOffersFragment(actionId=" + getActionId() + "){"
          + "catalog=" + getCatalog()
          + ", storeId=" + getStoreId()
          + ", title=" + getTitle()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action; the NavController looks it up in the graph to find
      // the destination.
      return R.id.action_incitoFragment_to_offersFragment;
    }
  }

  public static class ActionIncitoFragmentToStoreListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionIncitoFragmentToStoreListFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionIncitoFragmentToStoreListFragment setCatalogId(@Nullable String catalogId) {
      // catalogId is the only key with a setter here, so every other key of this action stays
      // absent and reaches the Bundle as null.
      this.arguments.put("catalogId", catalogId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // offer is written even when absent, as a null Serializable, so the receiver can read the
      // key without first checking for it.
      if (arguments.containsKey("offer")) {
        Offer offer = (Offer) arguments.get("offer");
        if (Parcelable.class.isAssignableFrom(Offer.class) || offer == null) {
          __result.putParcelable("offer", (Parcelable) Parcelable.class.cast(offer));
        } else if (Serializable.class.isAssignableFrom(Offer.class)) {
          __result.putSerializable("offer", (Serializable) Serializable.class.cast(offer));
        } else {
          throw new UnsupportedOperationException(Offer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("offer", null);
      }
      if (arguments.containsKey("catalogId")) {
        __result.putString("catalogId", (String) arguments.get("catalogId"));
      } else {
        __result.putString("catalogId", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Offer getOffer() {
      return (Offer) arguments.get("offer");
    }

    @SuppressWarnings("unchecked")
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
      ActionIncitoFragmentToStoreListFragment that = (ActionIncitoFragmentToStoreListFragment) object;
      if (arguments.containsKey("offer") != that.arguments.containsKey("offer")) {
        return false;
      }
      // Null-safe comparison: two nulls match, but a null and a value do not.
      if (getOffer() != null ? !getOffer().equals(that.getOffer()) : that.getOffer() != null) {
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
      result = 31 * result + (getOffer() != null ? getOffer().hashCode() : 0);
      result = 31 * result + (getCatalogId() != null ? getCatalogId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIncitoFragmentToStoreListFragment(actionId=" + getActionId() + "){"
          + "offer=" + getOffer()
          + ", catalogId=" + getCatalogId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_incitoFragment_to_storeListFragment;
    }
  }

  public static class ActionIncitoFragmentToOfferDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionIncitoFragmentToOfferDetailsFragment(@NonNull OfferDetailInput offerInput) {
      // Enforces the @NonNull contract at run time, because the annotation alone does not stop a
      // Java caller from passing null; failing here means getOfferInput never returns null.
      if (offerInput == null) {
        throw new IllegalArgumentException("Argument \"offerInput\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("offerInput", offerInput);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // allowOpenPublication and createNewItem have no setter here, so their map keys are absent
      // and the Bundle gets the defaults false and true.
      if (arguments.containsKey("allowOpenPublication")) {
        // The cast unboxes a Boolean, so any value stored under this key must be a Boolean.
        __result.putBoolean("allowOpenPublication", (boolean) arguments.get("allowOpenPublication"));
      } else {
        __result.putBoolean("allowOpenPublication", false);
      }
      if (arguments.containsKey("createNewItem")) {
        __result.putBoolean("createNewItem", (boolean) arguments.get("createNewItem"));
      } else {
        __result.putBoolean("createNewItem", true);
      }
      // The constructor always stores offerInput, so this branch runs on every call and no default
      // is needed.
      if (arguments.containsKey("offerInput")) {
        OfferDetailInput offerInput = (OfferDetailInput) arguments.get("offerInput");
        if (Parcelable.class.isAssignableFrom(OfferDetailInput.class) || offerInput == null) {
          __result.putParcelable("offerInput", (Parcelable) Parcelable.class.cast(offerInput));
        } else if (Serializable.class.isAssignableFrom(OfferDetailInput.class)) {
          __result.putSerializable("offerInput", (Serializable) Serializable.class.cast(offerInput));
        } else {
          throw new UnsupportedOperationException(OfferDetailInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getAllowOpenPublication() {
      // Uses the same default as getArguments, so the getter and the Bundle agree when the key is
      // absent.
      return arguments.containsKey("allowOpenPublication") ? (boolean) arguments.get("allowOpenPublication") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getCreateNewItem() {
      return arguments.containsKey("createNewItem") ? (boolean) arguments.get("createNewItem") : true;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OfferDetailInput getOfferInput() {
      // Never null, because the constructor rejects a null offerInput.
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
      ActionIncitoFragmentToOfferDetailsFragment that = (ActionIncitoFragmentToOfferDetailsFragment) object;
      if (arguments.containsKey("allowOpenPublication") != that.arguments.containsKey("allowOpenPublication")) {
        return false;
      }
      if (getAllowOpenPublication() != that.getAllowOpenPublication()) {
        return false;
      }
      if (arguments.containsKey("createNewItem") != that.arguments.containsKey("createNewItem")) {
        return false;
      }
      if (getCreateNewItem() != that.getCreateNewItem()) {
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
      // Example with the defaults false and true: 31*1+0=31, then 31*31+1=962, before the
      // offerInput hash and the action id are folded in.
      int result = 1;
      result = 31 * result + (getAllowOpenPublication() ? 1 : 0);
      result = 31 * result + (getCreateNewItem() ? 1 : 0);
      result = 31 * result + (getOfferInput() != null ? getOfferInput().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIncitoFragmentToOfferDetailsFragment(actionId=" + getActionId() + "){"
          + "allowOpenPublication=" + getAllowOpenPublication()
          + ", createNewItem=" + getCreateNewItem()
          + ", offerInput=" + getOfferInput()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_incitoFragment_to_offerDetailsFragment;
    }
  }
}
