/*
 * Builds the navigation requests that leave the offer details screen: one static factory per
 * destination returns an action object holding that destination's action id and a map of
 * arguments. Optional arguments are added through chained setters that return the same object, and
 * the private constructors check required ones for null. When navigation asks for getArguments,
 * each action turns its map into a Bundle and writes defaults for keys that were never set. The
 * self action writes the same createNewItem, allowOpenPublication and offerInput keys that
 * OfferDetailsFragmentArgs.fromBundle reads back.
 */
package com.zentetia.android.ibex.ui.offerdetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;

import java.io.Serializable;
import java.util.HashMap;

public class OfferDetailsFragmentDirections {
  /**
   * Takes no required argument; page and catalogId can be set afterwards on the returned object.
   */
  @NonNull
  public static ActionOfferDetailsFragmentToPublicationFragment actionOfferDetailsFragmentToPublicationFragment(
      ) {
    return new ActionOfferDetailsFragmentToPublicationFragment();
  }

  /**
   * Reopens the offer details screen for another input. A null offerInput fails at once in the
   * constructor rather than later, at navigation time.
   */
  @NonNull
  public static ActionOfferDetailsFragmentSelf actionOfferDetailsFragmentSelf(
      @NonNull OfferDetailInput offerInput) {
    return new ActionOfferDetailsFragmentSelf(offerInput);
  }

  /**
   * The photo view needs the offer, and a null offer is rejected when the action is built.
   */
  @NonNull
  public static ActionOfferDetailsFragmentToPhotoViewFragment actionOfferDetailsFragmentToPhotoViewFragment(
      @NonNull Offer offer) {
    return new ActionOfferDetailsFragmentToPhotoViewFragment(offer);
  }

  /**
   * Takes no required argument; catalog and catalogViewId can be set afterwards on the returned
   * object.
   */
  @NonNull
  public static ActionOfferDetailsFragmentToIncitoFragment actionOfferDetailsFragmentToIncitoFragment(
      ) {
    return new ActionOfferDetailsFragmentToIncitoFragment();
  }

  public static class ActionOfferDetailsFragmentToPublicationFragment implements NavDirections {
    /**
     * Holds only the keys a caller has set. getArguments and the getters fill in defaults for the
     * rest, while equals also compares which keys were set.
     */
    private final HashMap arguments = new HashMap();

    private ActionOfferDetailsFragmentToPublicationFragment() {
    }

    @NonNull
    public ActionOfferDetailsFragmentToPublicationFragment setPage(int page) {
      // The int is autoboxed into the map; getPage and getArguments unbox it again.
      this.arguments.put("page", page);
      return this;
    }

    @NonNull
    public ActionOfferDetailsFragmentToPublicationFragment setCatalogId(
        @Nullable String catalogId) {
      this.arguments.put("catalogId", catalogId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Every key is written whether or not it was set, so the receiving screen finds catalog and
      // catalogId as null and page as 0 when they were left unset.
      Bundle __result = new Bundle();
      if (arguments.containsKey("catalog")) {
        Catalog catalog = (Catalog) arguments.get("catalog");
        // The class test picks Parcelable or Serializable storage. A null catalog always takes the
        // Parcelable branch, because casting null succeeds and needs no encoding.
        if (Parcelable.class.isAssignableFrom(Catalog.class) || catalog == null) {
          __result.putParcelable("catalog", (Parcelable) Parcelable.class.cast(catalog));
        } else if (Serializable.class.isAssignableFrom(Catalog.class)) {
          __result.putSerializable("catalog", (Serializable) Serializable.class.cast(catalog));
        } else {
          throw new UnsupportedOperationException(Catalog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Storing null still creates the key, so a receiver checking containsKey sees it as given,
        // with a null value.
        __result.putSerializable("catalog", null);
      }
      if (arguments.containsKey("page")) {
        int page = (int) arguments.get("page");
        __result.putInt("page", page);
      } else {
        __result.putInt("page", 0);
      }
      if (arguments.containsKey("catalogId")) {
        String catalogId = (String) arguments.get("catalogId");
        __result.putString("catalogId", catalogId);
      } else {
        __result.putString("catalogId", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_offerDetailsFragment_to_publicationFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Catalog getCatalog() {
      return (Catalog) arguments.get("catalog");
    }

    @SuppressWarnings("unchecked")
    public int getPage() {
      // Returns 0 when unset, the same value getArguments writes, so the getter and the Bundle
      // agree.
      return arguments.containsKey("page") ? (int) arguments.get("page") : 0;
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
      ActionOfferDetailsFragmentToPublicationFragment that = (ActionOfferDetailsFragmentToPublicationFragment) object;
      // Key presence is compared before the value. An action with page set explicitly to 0 is
      // therefore not equal to one with page unset, although both report 0, build the same Bundle
      // and share a hash code.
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
      // Mixes catalog, page, catalogId and then the action id. With nothing set, for example, this
      // gives 31*(31*(31*1+0)+0)+0 = 29791, then 923521 plus the action id.
      int result = 1;
      result = 31 * result + (getCatalog() != null ? getCatalog().hashCode() : 0);
      result = 31 * result + getPage();
      result = 31 * result + (getCatalogId() != null ? getCatalogId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOfferDetailsFragmentToPublicationFragment(actionId=" + getActionId() + "){"
          + "catalog=" + getCatalog()
          + ", page=" + getPage()
          + ", catalogId=" + getCatalogId()
          + "}";
    }
  }

  /**
   * offerInput is fixed at construction and allowOpenPublication may be changed afterwards. No
   * method here puts createNewItem into the map, so it always reads and travels as true.
   */
  public static class ActionOfferDetailsFragmentSelf implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOfferDetailsFragmentSelf(@NonNull OfferDetailInput offerInput) {
      if (offerInput == null) {
        throw new IllegalArgumentException("Argument \"offerInput\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("offerInput", offerInput);
    }

    @NonNull
    public ActionOfferDetailsFragmentSelf setAllowOpenPublication(boolean allowOpenPublication) {
      this.arguments.put("allowOpenPublication", allowOpenPublication);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Uses the same default of true as fromBundle, so sending this Bundle and reading it back
      // yields identical values.
      if (arguments.containsKey("createNewItem")) {
        boolean createNewItem = (boolean) arguments.get("createNewItem");
        __result.putBoolean("createNewItem", createNewItem);
      } else {
        __result.putBoolean("createNewItem", true);
      }
      if (arguments.containsKey("allowOpenPublication")) {
        boolean allowOpenPublication = (boolean) arguments.get("allowOpenPublication");
        __result.putBoolean("allowOpenPublication", allowOpenPublication);
      } else {
        __result.putBoolean("allowOpenPublication", true);
      }
      // Always true, because the constructor stored offerInput. The branch only chooses between
      // Parcelable and Serializable storage, by class.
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

    @Override
    public int getActionId() {
      return R.id.action_offerDetailsFragment_self;
    }

    @SuppressWarnings("unchecked")
    public boolean getCreateNewItem() {
      // Falls back to true when the key is absent, matching what getArguments writes.
      return arguments.containsKey("createNewItem") ? (boolean) arguments.get("createNewItem") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean getAllowOpenPublication() {
      return arguments.containsKey("allowOpenPublication") ? (boolean) arguments.get("allowOpenPublication") : true;
    }

    @SuppressWarnings("unchecked")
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
      ActionOfferDetailsFragmentSelf that = (ActionOfferDetailsFragmentSelf) object;
      // The same key-presence rule applies: allowOpenPublication set explicitly to true is not
      // equal to it left unset.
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
      // For example, both flags true and an offerInput hashing to h give 30783+h, which is then
      // mixed once more: 31*(30783+h) plus the action id.
      result = 31 * result + (getCreateNewItem() ? 1 : 0);
      result = 31 * result + (getAllowOpenPublication() ? 1 : 0);
      result = 31 * result + (getOfferInput() != null ? getOfferInput().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOfferDetailsFragmentSelf(actionId=" + getActionId() + "){"
          + "createNewItem=" + getCreateNewItem()
          + ", allowOpenPublication=" + getAllowOpenPublication()
          + ", offerInput=" + getOfferInput()
          + "}";
    }
  }

  /**
   * Carries a single required argument, the offer, and has no defaults to fill in.
   */
  public static class ActionOfferDetailsFragmentToPhotoViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOfferDetailsFragmentToPhotoViewFragment(@NonNull Offer offer) {
      if (offer == null) {
        throw new IllegalArgumentException("Argument \"offer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("offer", offer);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, because the constructor stored the offer. The resulting Bundle holds only the
      // "offer" key.
      if (arguments.containsKey("offer")) {
        Offer offer = (Offer) arguments.get("offer");
        if (Parcelable.class.isAssignableFrom(Offer.class) || offer == null) {
          __result.putParcelable("offer", (Parcelable) Parcelable.class.cast(offer));
        } else if (Serializable.class.isAssignableFrom(Offer.class)) {
          __result.putSerializable("offer", (Serializable) Serializable.class.cast(offer));
        } else {
          throw new UnsupportedOperationException(Offer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_offerDetailsFragment_to_photoViewFragment;
    }

    @SuppressWarnings("unchecked")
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
      ActionOfferDetailsFragmentToPhotoViewFragment that = (ActionOfferDetailsFragmentToPhotoViewFragment) object;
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
      result = 31 * result + (getOffer() != null ? getOffer().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOfferDetailsFragmentToPhotoViewFragment(actionId=" + getActionId() + "){"
          + "offer=" + getOffer()
          + "}";
    }
  }

  /**
   * Carries optional catalog and catalogViewId arguments plus page. It builds its Bundle in the
   * same way as the publication action, with catalogViewId in place of catalogId.
   */
  public static class ActionOfferDetailsFragmentToIncitoFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOfferDetailsFragmentToIncitoFragment() {
    }

    @NonNull
    public ActionOfferDetailsFragmentToIncitoFragment setCatalog(@Nullable Catalog catalog) {
      this.arguments.put("catalog", catalog);
      return this;
    }

    @NonNull
    public ActionOfferDetailsFragmentToIncitoFragment setCatalogViewId(
        @Nullable String catalogViewId) {
      this.arguments.put("catalogViewId", catalogViewId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // As in the publication action, unset keys are still written: catalog and catalogViewId as
      // null, and page as 0.
      if (arguments.containsKey("catalog")) {
        Catalog catalog = (Catalog) arguments.get("catalog");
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
      if (arguments.containsKey("page")) {
        int page = (int) arguments.get("page");
        __result.putInt("page", page);
      } else {
        __result.putInt("page", 0);
      }
      if (arguments.containsKey("catalogViewId")) {
        String catalogViewId = (String) arguments.get("catalogViewId");
        __result.putString("catalogViewId", catalogViewId);
      } else {
        __result.putString("catalogViewId", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_offerDetailsFragment_to_incitoFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Catalog getCatalog() {
      return (Catalog) arguments.get("catalog");
    }

    @SuppressWarnings("unchecked")
    public int getPage() {
      return arguments.containsKey("page") ? (int) arguments.get("page") : 0;
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionOfferDetailsFragmentToIncitoFragment that = (ActionOfferDetailsFragmentToIncitoFragment) object;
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
      // Presence of catalogViewId matters as well, so explicitly setting it to null is not equal
      // to leaving it unset.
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
      // Mixes catalog, page, catalogViewId and the action id, in that order, using 31 as the
      // multiplier.
      result = 31 * result + (getCatalog() != null ? getCatalog().hashCode() : 0);
      result = 31 * result + getPage();
      result = 31 * result + (getCatalogViewId() != null ? getCatalogViewId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOfferDetailsFragmentToIncitoFragment(actionId=" + getActionId() + "){"
          + "catalog=" + getCatalog()
          + ", page=" + getPage()
          + ", catalogViewId=" + getCatalogViewId()
          + "}";
    }
  }
}
