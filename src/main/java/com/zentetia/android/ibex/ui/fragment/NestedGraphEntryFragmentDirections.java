/*
 * Builds the navigation requests that lead from the nested graph entry screen to seven
 * destinations. Each static factory creates one inner NavDirections class and passes any required
 * argument to its private constructor, which throws on null. Optional arguments are then added
 * through chained setters that return the same instance. Each inner class keeps its values in its
 * own map keyed by argument name. getArguments later copies them into a fresh Bundle and fills in
 * defaults for unset optional keys, while getActionId supplies the resource id of the matching
 * navigation action.
 */
package com.zentetia.android.ibex.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailInput;
import com.zentetia.android.ibex.ui.storedetails.StoreDetailInput;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Groups the factory methods and the request types they return, so callers reach every outgoing
 * action from this screen through one class.
 */
public class NestedGraphEntryFragmentDirections {
  /**
   * Needs no arguments; unless setters are chained afterwards, getArguments supplies a null
   * catalog, page 0 and a null catalogId.
   */
  @NonNull
  public static ActionNestedGraphEntryFragmentToPublicationFragment actionNestedGraphEntryFragmentToPublicationFragment(
      ) {
    return new ActionNestedGraphEntryFragmentToPublicationFragment();
  }

  /**
   * Needs no arguments; unless setters are chained afterwards, catalog, store_id and title all
   * reach the destination as null.
   */
  @NonNull
  public static ActionNestedGraphEntryFragmentToOffersFragment actionNestedGraphEntryFragmentToOffersFragment(
      ) {
    return new ActionNestedGraphEntryFragmentToOffersFragment();
  }

  /**
   * offerInput is required: the constructor throws IllegalArgumentException on null, so a bad call
   * fails here rather than when the destination reads its arguments.
   */
  @NonNull
  public static ActionNestedGraphEntryFragmentToOfferDetailsFragment actionNestedGraphEntryFragmentToOfferDetailsFragment(
      @NonNull OfferDetailInput offerInput) {
    return new ActionNestedGraphEntryFragmentToOfferDetailsFragment(offerInput);
  }

  /**
   * Needs no arguments; unless setters are chained afterwards, offer and catalogId reach the
   * destination as null.
   */
  @NonNull
  public static ActionNestedGraphEntryFragmentToStoreListFragment actionNestedGraphEntryFragmentToStoreListFragment(
      ) {
    return new ActionNestedGraphEntryFragmentToStoreListFragment();
  }

  /**
   * storeInput is required and checked for null in the constructor, so a missing value fails at
   * this call.
   */
  @NonNull
  public static ActionNestedGraphEntryFragmentToStoreDetailsFragment actionNestedGraphEntryFragmentToStoreDetailsFragment(
      @NonNull StoreDetailInput storeInput) {
    return new ActionNestedGraphEntryFragmentToStoreDetailsFragment(storeInput);
  }

  /**
   * Needs no arguments; unless setters are chained afterwards, getArguments supplies a null
   * catalog, page 0 and a null catalogId.
   */
  @NonNull
  public static ActionNestedGraphEntryFragmentToIncitoFragment actionNestedGraphEntryFragmentToIncitoFragment(
      ) {
    return new ActionNestedGraphEntryFragmentToIncitoFragment();
  }

  /**
   * offer is required and checked for null in the constructor, so a missing value fails at this
   * call.
   */
  @NonNull
  public static ActionNestedGraphEntryFragmentToPhotoViewFragment actionNestedGraphEntryFragmentToPhotoViewFragment(
      @NonNull Offer offer) {
    return new ActionNestedGraphEntryFragmentToPhotoViewFragment(offer);
  }

  public static class ActionNestedGraphEntryFragmentToPublicationFragment implements NavDirections {
    /**
     * Holds only values a setter has stored; a missing key means the default applies, which
     * getArguments and the getters fill in. The map is raw, so every read casts back to the
     * expected type.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory method.
     */
    private ActionNestedGraphEntryFragmentToPublicationFragment() {
    }

    @NonNull
    public ActionNestedGraphEntryFragmentToPublicationFragment setCatalog(Catalog catalog) {
      // A null catalog is still stored as a present key, which equals treats differently from
      // never calling this setter, although both read back as null.
      this.arguments.put("catalog", catalog);
      return this;
    }

    @NonNull
    public ActionNestedGraphEntryFragmentToPublicationFragment setPage(int page) {
      // The int is autoboxed to Integer here; getArguments and getPage unbox it with an int cast.
      this.arguments.put("page", page);
      return this;
    }

    @NonNull
    public ActionNestedGraphEntryFragmentToPublicationFragment setCatalogId(String catalogId) {
      this.arguments.put("catalogId", catalogId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the returned Bundle does not change this
      // request.
      Bundle result = new Bundle();
      if (arguments.containsKey("catalog")) {
        Catalog catalog = (Catalog) arguments.get("catalog");
        // Chooses the Bundle entry type from the declared Catalog class, not the runtime object:
        // Parcelable goes through putParcelable, otherwise Serializable goes through
        // putSerializable, otherwise the call throws UnsupportedOperationException. A null catalog
        // always takes the first branch, because casting null succeeds and a null value is stored
        // under the key.
        if (Parcelable.class.isAssignableFrom(Catalog.class) || catalog == null) {
          result.putParcelable("catalog", (Parcelable) Parcelable.class.cast(catalog));
        } else if (Serializable.class.isAssignableFrom(Catalog.class)) {
          result.putSerializable("catalog", (Serializable) Serializable.class.cast(catalog));
        } else {
          throw new UnsupportedOperationException(Catalog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When catalog was never set, the key is still written with a null value, so the
        // destination finds it present.
        result.putSerializable("catalog", null);
      }
      if (arguments.containsKey("page")) {
        // The cast unboxes the Integer stored by setPage.
        result.putInt("page", (int) arguments.get("page"));
      } else {
        // Default page is 0, the same default getPage returns.
        result.putInt("page", 0);
      }
      if (arguments.containsKey("catalogId")) {
        result.putString("catalogId", (String) arguments.get("catalogId"));
      } else {
        // An unset catalogId is written as a null string rather than left out.
        result.putString("catalogId", null);
      }
      return result;
    }

    @NonNull
    public Catalog getCatalog() {
      // Returns null both when setCatalog was never called and when it was given null.
      return (Catalog) arguments.get("catalog");
    }

    @NonNull
    public int getPage() {
      // Falls back to 0 when no page was set, matching getArguments.
      return arguments.containsKey("page") ? (int) arguments.get("page") : 0;
    }

    @NonNull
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
      ActionNestedGraphEntryFragmentToPublicationFragment that = (ActionNestedGraphEntryFragmentToPublicationFragment) object;
      // Key presence is compared before the value. A request with setPage(0) therefore does not
      // equal one where page was never set, even though getPage returns 0 for both.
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
      // The action id is compared last, after all argument values match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds values with the multiply-by-31 scheme and leaves key presence out, so requests that
      // differ only in whether a default was set explicitly still hash alike. Example with a null
      // catalog, page 2 and a null catalogId: 1 becomes 31, then 963, then 29853, and finally
      // 925443 plus the action id.
      int result = 1;
      result = 31 * result + (getCatalog() != null ? getCatalog().hashCode() : 0);
      result = 31 * result + getPage();
      result = 31 * result + (getCatalogId() != null ? getCatalogId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the values the getters resolve, so an unset page shows as 0.
      return "ActionNestedGraphEntryFragmentToPublicationFragment(actionId=" + getActionId() + "){"
          + "catalog=" + getCatalog()
          + ", page=" + getPage()
          + ", catalogId=" + getCatalogId()
          + "}";
    }

    @Override
    public int getActionId() {
      // NavController.navigate looks this id up in the navigation graph to find the target
      // destination.
      return R.id.action_nestedGraphEntryFragment_to_publicationFragment;
    }
  }

  public static class ActionNestedGraphEntryFragmentToOffersFragment implements NavDirections {
    /**
     * Same scheme as the publication request: only values set through a setter are present as
     * keys.
     */
    private final HashMap arguments = new HashMap();

    private ActionNestedGraphEntryFragmentToOffersFragment() {
    }

    @NonNull
    public ActionNestedGraphEntryFragmentToOffersFragment setCatalog(Catalog catalog) {
      // A null catalog is stored as a present key, which equals distinguishes from an unset one.
      this.arguments.put("catalog", catalog);
      return this;
    }

    @NonNull
    public ActionNestedGraphEntryFragmentToOffersFragment setStoreId(String storeId) {
      // Stored under the key store_id, not storeId; getArguments uses the same key, so the
      // receiving screen must read store_id.
      this.arguments.put("store_id", storeId);
      return this;
    }

    @NonNull
    public ActionNestedGraphEntryFragmentToOffersFragment setTitle(String title) {
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("catalog")) {
        Catalog catalog = (Catalog) arguments.get("catalog");
        // Same declared-class choice as in the publication request: putParcelable if Catalog is
        // Parcelable or the value is null, else putSerializable, else
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Catalog.class) || catalog == null) {
          result.putParcelable("catalog", (Parcelable) Parcelable.class.cast(catalog));
        } else if (Serializable.class.isAssignableFrom(Catalog.class)) {
          result.putSerializable("catalog", (Serializable) Serializable.class.cast(catalog));
        } else {
          throw new UnsupportedOperationException(Catalog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset catalog is still written as a key holding null.
        result.putSerializable("catalog", null);
      }
      if (arguments.containsKey("store_id")) {
        result.putString("store_id", (String) arguments.get("store_id"));
      } else {
        // store_id and title both default to a null string when unset.
        result.putString("store_id", null);
      }
      if (arguments.containsKey("title")) {
        result.putString("title", (String) arguments.get("title"));
      } else {
        result.putString("title", null);
      }
      return result;
    }

    @NonNull
    public Catalog getCatalog() {
      return (Catalog) arguments.get("catalog");
    }

    @NonNull
    public String getStoreId() {
      // Reads the store_id key written by setStoreId; null when it was never set.
      return (String) arguments.get("store_id");
    }

    @NonNull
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
      ActionNestedGraphEntryFragmentToOffersFragment that = (ActionNestedGraphEntryFragmentToOffersFragment) object;
      if (arguments.containsKey("catalog") != that.arguments.containsKey("catalog")) {
        return false;
      }
      if (getCatalog() != null ? !getCatalog().equals(that.getCatalog()) : that.getCatalog() != null) {
        return false;
      }
      // Presence of store_id is compared separately, so setStoreId(null) and no call at all make
      // unequal requests.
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
      // Null values contribute 0, so a request with nothing set hashes to 29791 plus the action id
      // (31 cubed from the three null steps, then the final multiply). That equals 923521 + action
      // id.
      result = 31 * result + (getCatalog() != null ? getCatalog().hashCode() : 0);
      result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNestedGraphEntryFragmentToOffersFragment(actionId=" + getActionId() + "){"
          + "catalog=" + getCatalog()
          + ", storeId=" + getStoreId()
          + ", title=" + getTitle()
          + "}";
    }

    @Override
    public int getActionId() {
      // NavController.navigate looks this id up in the navigation graph to reach the offers
      // screen.
      return R.id.action_nestedGraphEntryFragment_to_offersFragment;
    }
  }

  public static class ActionNestedGraphEntryFragmentToOfferDetailsFragment implements NavDirections {
    /**
     * Always contains offerInput, because the constructor puts it and no setter removes or
     * replaces it.
     */
    private final HashMap arguments = new HashMap();

    private ActionNestedGraphEntryFragmentToOfferDetailsFragment(@NonNull OfferDetailInput offerInput) {
      // Rejects null before storing, so getOfferInput returns a non-null value for every instance
      // built through the factory.
      if (offerInput == null) {
        throw new IllegalArgumentException("Argument \"offerInput\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("offerInput", offerInput);
    }

    @NonNull
    public ActionNestedGraphEntryFragmentToOfferDetailsFragment setCreateNewItem(boolean createNewItem) {
      // The boolean is autoboxed to Boolean; reads unbox it with a boolean cast.
      this.arguments.put("createNewItem", createNewItem);
      return this;
    }

    @NonNull
    public ActionNestedGraphEntryFragmentToOfferDetailsFragment setAllowOpenPublication(
        boolean allowOpenPublication) {
      this.arguments.put("allowOpenPublication", allowOpenPublication);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // Both flags default to true when unset, unlike the other requests, whose optional values
      // default to null or 0.
      if (arguments.containsKey("createNewItem")) {
        result.putBoolean("createNewItem", (boolean) arguments.get("createNewItem"));
      } else {
        result.putBoolean("createNewItem", true);
      }
      if (arguments.containsKey("allowOpenPublication")) {
        result.putBoolean("allowOpenPublication", (boolean) arguments.get("allowOpenPublication"));
      } else {
        result.putBoolean("allowOpenPublication", true);
      }
      // Same declared-class choice as elsewhere: OfferDetailInput goes through putParcelable if it
      // is Parcelable, else putSerializable if Serializable, else UnsupportedOperationException.
      // No else branch writes a default, since the constructor already stored the key.
      if (arguments.containsKey("offerInput")) {
        OfferDetailInput offerInput = (OfferDetailInput) arguments.get("offerInput");
        if (Parcelable.class.isAssignableFrom(OfferDetailInput.class) || offerInput == null) {
          result.putParcelable("offerInput", (Parcelable) Parcelable.class.cast(offerInput));
        } else if (Serializable.class.isAssignableFrom(OfferDetailInput.class)) {
          result.putSerializable("offerInput", (Serializable) Serializable.class.cast(offerInput));
        } else {
          throw new UnsupportedOperationException(OfferDetailInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @NonNull
    public boolean getCreateNewItem() {
      // Falls back to true when unset, the same default getArguments writes.
      return arguments.containsKey("createNewItem") ? (boolean) arguments.get("createNewItem") : true;
    }

    @NonNull
    public boolean getAllowOpenPublication() {
      // Also defaults to true when unset, matching getArguments.
      return arguments.containsKey("allowOpenPublication") ? (boolean) arguments.get("allowOpenPublication") : true;
    }

    @NonNull
    public OfferDetailInput getOfferInput() {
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
      ActionNestedGraphEntryFragmentToOfferDetailsFragment that = (ActionNestedGraphEntryFragmentToOfferDetailsFragment) object;
      // Presence is compared before value, so setCreateNewItem(true) is not equal to leaving it
      // unset, although both read back as true.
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
      // Each flag contributes 1 or 0. With both at their true defaults, 1 becomes 32, then 993,
      // before the offerInput hash and the action id are folded in.
      result = 31 * result + (getCreateNewItem() ? 1 : 0);
      result = 31 * result + (getAllowOpenPublication() ? 1 : 0);
      result = 31 * result + (getOfferInput() != null ? getOfferInput().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNestedGraphEntryFragmentToOfferDetailsFragment(actionId=" + getActionId() + "){"
          + "createNewItem=" + getCreateNewItem()
          + ", allowOpenPublication=" + getAllowOpenPublication()
          + ", offerInput=" + getOfferInput()
          + "}";
    }

    @Override
    public int getActionId() {
      // NavController.navigate uses this id to reach the offer details screen.
      return R.id.action_nestedGraphEntryFragment_to_offerDetailsFragment;
    }
  }

  public static class ActionNestedGraphEntryFragmentToStoreListFragment implements NavDirections {
    /**
     * Holds only the offer and catalogId values set through the setters.
     */
    private final HashMap arguments = new HashMap();

    private ActionNestedGraphEntryFragmentToStoreListFragment() {
    }

    @NonNull
    public ActionNestedGraphEntryFragmentToStoreListFragment setOffer(Offer offer) {
      // A null offer is stored as a present key, so equals separates it from an unset one.
      this.arguments.put("offer", offer);
      return this;
    }

    @NonNull
    public ActionNestedGraphEntryFragmentToStoreListFragment setCatalogId(String catalogId) {
      this.arguments.put("catalogId", catalogId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("offer")) {
        Offer offer = (Offer) arguments.get("offer");
        // Decided by the declared Offer class: putParcelable if Offer is Parcelable or the value
        // is null, else putSerializable if Serializable, else UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Offer.class) || offer == null) {
          result.putParcelable("offer", (Parcelable) Parcelable.class.cast(offer));
        } else if (Serializable.class.isAssignableFrom(Offer.class)) {
          result.putSerializable("offer", (Serializable) Serializable.class.cast(offer));
        } else {
          throw new UnsupportedOperationException(Offer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset offer is still written as a key holding null.
        result.putSerializable("offer", null);
      }
      if (arguments.containsKey("catalogId")) {
        result.putString("catalogId", (String) arguments.get("catalogId"));
      } else {
        // An unset catalogId is written as a null string.
        result.putString("catalogId", null);
      }
      return result;
    }

    @NonNull
    public Offer getOffer() {
      return (Offer) arguments.get("offer");
    }

    @NonNull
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
      ActionNestedGraphEntryFragmentToStoreListFragment that = (ActionNestedGraphEntryFragmentToStoreListFragment) object;
      // Key presence is checked first, so an explicit null offer and an unset one give unequal
      // requests.
      if (arguments.containsKey("offer") != that.arguments.containsKey("offer")) {
        return false;
      }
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
      // Two nulls give 1, 31, 961, then 29791 plus the action id.
      result = 31 * result + (getOffer() != null ? getOffer().hashCode() : 0);
      result = 31 * result + (getCatalogId() != null ? getCatalogId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNestedGraphEntryFragmentToStoreListFragment(actionId=" + getActionId() + "){"
          + "offer=" + getOffer()
          + ", catalogId=" + getCatalogId()
          + "}";
    }

    @Override
    public int getActionId() {
      // NavController.navigate uses this id to reach the store list screen.
      return R.id.action_nestedGraphEntryFragment_to_storeListFragment;
    }
  }

  public static class ActionNestedGraphEntryFragmentToStoreDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNestedGraphEntryFragmentToStoreDetailsFragment(
        @NonNull StoreDetailInput storeInput) {
      // Rejects null, so storeInput is present in the map for every instance and getStoreInput
      // never returns null.
      if (storeInput == null) {
        throw new IllegalArgumentException("Argument \"storeInput\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("storeInput", storeInput);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // The only argument and it is required, so there is no default branch; the Bundle type
      // follows the declared StoreDetailInput class, as in the other requests.
      if (arguments.containsKey("storeInput")) {
        StoreDetailInput storeInput = (StoreDetailInput) arguments.get("storeInput");
        if (Parcelable.class.isAssignableFrom(StoreDetailInput.class) || storeInput == null) {
          result.putParcelable("storeInput", (Parcelable) Parcelable.class.cast(storeInput));
        } else if (Serializable.class.isAssignableFrom(StoreDetailInput.class)) {
          result.putSerializable("storeInput", (Serializable) Serializable.class.cast(storeInput));
        } else {
          throw new UnsupportedOperationException(StoreDetailInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @NonNull
    public StoreDetailInput getStoreInput() {
      return (StoreDetailInput) arguments.get("storeInput");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNestedGraphEntryFragmentToStoreDetailsFragment that = (ActionNestedGraphEntryFragmentToStoreDetailsFragment) object;
      if (arguments.containsKey("storeInput") != that.arguments.containsKey("storeInput")) {
        return false;
      }
      // Since every instance carries a non-null storeInput, equality comes down to
      // storeInput.equals and the action id.
      if (getStoreInput() != null ? !getStoreInput().equals(that.getStoreInput()) : that.getStoreInput() != null) {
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
      // Works out to 961 + 31 × storeInput hash + action id, with int overflow wrapping as usual
      // in Java.
      result = 31 * result + (getStoreInput() != null ? getStoreInput().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNestedGraphEntryFragmentToStoreDetailsFragment(actionId=" + getActionId() + "){"
          + "storeInput=" + getStoreInput()
          + "}";
    }

    @Override
    public int getActionId() {
      // NavController.navigate uses this id to reach the store details screen.
      return R.id.action_nestedGraphEntryFragment_to_storeDetailsFragment;
    }
  }

  public static class ActionNestedGraphEntryFragmentToIncitoFragment implements NavDirections {
    /**
     * Holds catalog, page and catalogViewId only once they are set; unset keys fall back to null
     * or 0.
     */
    private final HashMap arguments = new HashMap();

    private ActionNestedGraphEntryFragmentToIncitoFragment() {
    }

    @NonNull
    public ActionNestedGraphEntryFragmentToIncitoFragment setCatalog(Catalog catalog) {
      this.arguments.put("catalog", catalog);
      return this;
    }

    @NonNull
    public ActionNestedGraphEntryFragmentToIncitoFragment setPage(int page) {
      // The int is autoboxed to Integer; getArguments and getPage unbox it with an int cast.
      this.arguments.put("page", page);
      return this;
    }

    @NonNull
    public ActionNestedGraphEntryFragmentToIncitoFragment setCatalogViewId(String catalogViewId) {
      // Uses the key catalogViewId, separate from the catalogId key the publication request uses.
      this.arguments.put("catalogViewId", catalogViewId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("catalog")) {
        Catalog catalog = (Catalog) arguments.get("catalog");
        // Same declared-class choice for Catalog as in the other requests; a null catalog is
        // stored through putParcelable.
        if (Parcelable.class.isAssignableFrom(Catalog.class) || catalog == null) {
          result.putParcelable("catalog", (Parcelable) Parcelable.class.cast(catalog));
        } else if (Serializable.class.isAssignableFrom(Catalog.class)) {
          result.putSerializable("catalog", (Serializable) Serializable.class.cast(catalog));
        } else {
          throw new UnsupportedOperationException(Catalog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset catalog is still written as a key holding null.
        result.putSerializable("catalog", null);
      }
      if (arguments.containsKey("page")) {
        result.putInt("page", (int) arguments.get("page"));
      } else {
        // Default page is 0, matching getPage.
        result.putInt("page", 0);
      }
      if (arguments.containsKey("catalogViewId")) {
        result.putString("catalogViewId", (String) arguments.get("catalogViewId"));
      } else {
        // An unset catalogViewId is written as a null string.
        result.putString("catalogViewId", null);
      }
      return result;
    }

    @NonNull
    public Catalog getCatalog() {
      return (Catalog) arguments.get("catalog");
    }

    @NonNull
    public int getPage() {
      // Returns 0 when page was never set.
      return arguments.containsKey("page") ? (int) arguments.get("page") : 0;
    }

    @NonNull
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
      ActionNestedGraphEntryFragmentToIncitoFragment that = (ActionNestedGraphEntryFragmentToIncitoFragment) object;
      if (arguments.containsKey("catalog") != that.arguments.containsKey("catalog")) {
        return false;
      }
      if (getCatalog() != null ? !getCatalog().equals(that.getCatalog()) : that.getCatalog() != null) {
        return false;
      }
      // Presence is compared before value, so setPage(0) and no call to setPage give unequal
      // requests even though both read back as 0.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a null catalog, page 2 and a null catalogViewId, the result passes through 31, 963
      // and 29853, ending at 925443 plus the action id.
      result = 31 * result + (getCatalog() != null ? getCatalog().hashCode() : 0);
      result = 31 * result + getPage();
      result = 31 * result + (getCatalogViewId() != null ? getCatalogViewId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNestedGraphEntryFragmentToIncitoFragment(actionId=" + getActionId() + "){"
          + "catalog=" + getCatalog()
          + ", page=" + getPage()
          + ", catalogViewId=" + getCatalogViewId()
          + "}";
    }

    @Override
    public int getActionId() {
      // NavController.navigate uses this id to reach the catalog viewer screen this action
      // targets.
      return R.id.action_nestedGraphEntryFragment_to_incitoFragment;
    }
  }

  public static class ActionNestedGraphEntryFragmentToPhotoViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNestedGraphEntryFragmentToPhotoViewFragment(@NonNull Offer offer) {
      // Rejects null, so offer is present in every instance built through the factory.
      if (offer == null) {
        throw new IllegalArgumentException("Argument \"offer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("offer", offer);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // offer is required and always stored by the constructor, so no default is written. The
      // Bundle type follows the declared Offer class: Parcelable, then Serializable, else
      // UnsupportedOperationException.
      if (arguments.containsKey("offer")) {
        Offer offer = (Offer) arguments.get("offer");
        if (Parcelable.class.isAssignableFrom(Offer.class) || offer == null) {
          result.putParcelable("offer", (Parcelable) Parcelable.class.cast(offer));
        } else if (Serializable.class.isAssignableFrom(Offer.class)) {
          result.putSerializable("offer", (Serializable) Serializable.class.cast(offer));
        } else {
          throw new UnsupportedOperationException(Offer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @NonNull
    public Offer getOffer() {
      return (Offer) arguments.get("offer");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNestedGraphEntryFragmentToPhotoViewFragment that = (ActionNestedGraphEntryFragmentToPhotoViewFragment) object;
      // Both sides always carry the offer key, so equality rests on offer.equals and the action
      // id.
      if (arguments.containsKey("offer") != that.arguments.containsKey("offer")) {
        return false;
      }
      if (getOffer() != null ? !getOffer().equals(that.getOffer()) : that.getOffer() != null) {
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
      // Works out to 961 + 31 × offer hash + action id.
      result = 31 * result + (getOffer() != null ? getOffer().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNestedGraphEntryFragmentToPhotoViewFragment(actionId=" + getActionId() + "){"
          + "offer=" + getOffer()
          + "}";
    }

    @Override
    public int getActionId() {
      // NavController.navigate uses this id to reach the photo view screen.
      return R.id.action_nestedGraphEntryFragment_to_photoViewFragment;
    }
  }
}
