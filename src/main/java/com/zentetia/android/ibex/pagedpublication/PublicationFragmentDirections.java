/*
 * Builds navigation requests that leave the publication screen. Each static factory returns a
 * fresh action object, callers chain optional setters on it, and the navigation library then reads
 * getActionId and getArguments to choose the destination and fill its Bundle. Each action class
 * keeps its arguments in its own private map, so instances share no state, and a key counts as set
 * only once a setter or constructor has put it. The Bundle carries every known key, with null, 0,
 * false or true when a key is unset, while equals separates set from unset keys and hashCode folds
 * only the values.
 */
package com.zentetia.android.ibex.pagedpublication;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailInput;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;

import java.io.Serializable;
import java.util.HashMap;

public class PublicationFragmentDirections {
  public static ActionPublicationFragmentToOffersFragment actionPublicationFragmentToOffersFragment(
      ) {
    return new ActionPublicationFragmentToOffersFragment();
  }

  public static ActionPublicationFragmentSelf actionPublicationFragmentSelf() {
    return new ActionPublicationFragmentSelf();
  }

  public static ActionPublicationFragmentToStoreListFragment actionPublicationFragmentToStoreListFragment(
      ) {
    return new ActionPublicationFragmentToStoreListFragment();
  }

  /**
   * Unlike the other factories, this one needs an argument, because the offer details action
   * rejects construction without a non-null offer input; the other actions start empty and are
   * filled through setters.
   */
  public static ActionPublicationFragmentToOfferDetailsFragment actionPublicationFragmentToOfferDetailsFragment(
      @NonNull OfferDetailInput offerInput) {
    return new ActionPublicationFragmentToOfferDetailsFragment(offerInput);
  }

  public static ActionPublicationFragmentToIncitoFragment actionPublicationFragmentToIncitoFragment(
      ) {
    return new ActionPublicationFragmentToIncitoFragment();
  }

  /**
   * Action to the offers list. Only the catalog has a setter here, while store_id and title are
   * packed from the map when present and as null otherwise.
   */
  public static class ActionPublicationFragmentToOffersFragment implements NavDirections {
    /**
     * Raw map from argument name to value. The keys are copied verbatim into the Bundle, so these
     * strings are exactly what the receiving screen gets.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory method.
     */
    private ActionPublicationFragmentToOffersFragment() {
    }

    @NonNull
    public ActionPublicationFragmentToOffersFragment setCatalog(Catalog catalog) {
      this.arguments.put("catalog", catalog);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle on every call, so changes a caller makes to the result never reach the map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("catalog")) {
        Catalog catalog = (Catalog) arguments.get("catalog");
        // Parcelable wins when Catalog implements it. A null catalog also takes this branch,
        // because a null needs no type and Parcelable.class.cast(null) returns null without
        // throwing.
        if (Parcelable.class.isAssignableFrom(Catalog.class) || catalog == null) {
          __result.putParcelable("catalog", Parcelable.class.cast(catalog));
        } else if (Serializable.class.isAssignableFrom(Catalog.class)) {
          __result.putSerializable("catalog", Serializable.class.cast(catalog));
        } else {
          // The type check happens when the Bundle is built, so an unsupported Catalog type fails
          // at navigation time rather than in setCatalog.
          throw new UnsupportedOperationException(Catalog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset catalog is still written as a null entry, so the Bundle contains the key either
        // way.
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
    public Catalog getCatalog() {
      // Returns null both when the catalog is unset and when it was set to null; equals tells
      // these apart with containsKey.
      return (Catalog) arguments.get("catalog");
    }

    public String getStoreId() {
      return (String) arguments.get("store_id");
    }

    @SuppressWarnings("unchecked")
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
      ActionPublicationFragmentToOffersFragment that = (ActionPublicationFragmentToOffersFragment) object;
      // Key presence is compared first. An action that had setCatalog(null) and a fresh one both
      // return null from getCatalog, yet they are unequal here.
      if (arguments.containsKey("catalog") != that.arguments.containsKey("catalog")) {
        return false;
      }
      // Null-safe comparison: two nulls match, otherwise the result comes from Catalog.equals.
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
      // Folds the same values equals compares, each step multiplying by 31. Key presence is left
      // out, which still keeps equal objects hashing alike, because equal objects also have equal
      // values.
      int result = 1;
      result = 31 * result + (getCatalog() != null ? getCatalog().hashCode() : 0);
      result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPublicationFragmentToOffersFragment(actionId=" + getActionId() + "){"
          + "catalog=" + getCatalog()
          + ", storeId=" + getStoreId()
          + ", title=" + getTitle()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of this navigation action, fixed for the class. It is the id the navigation
      // library looks up, and equals also compares it.
      return R.id.action_publicationFragment_to_offersFragment;
    }
  }

  /**
   * Action that navigates back to the publication screen itself. Catalog and page are settable,
   * and catalogId is packed from the map when present and as null otherwise.
   */
  public static class ActionPublicationFragmentSelf implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPublicationFragmentSelf() {
    }

    @NonNull
    public ActionPublicationFragmentSelf setCatalog(Catalog catalog) {
      this.arguments.put("catalog", catalog);
      return this;
    }

    @NonNull
    public ActionPublicationFragmentSelf setPage(int page) {
      // Autoboxes the int to an Integer for the raw map. The (int) casts on the read side unbox it
      // again.
      this.arguments.put("page", page);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("catalog")) {
        Catalog catalog = (Catalog) arguments.get("catalog");
        if (Parcelable.class.isAssignableFrom(Catalog.class) || catalog == null) {
          __result.putParcelable("catalog", Parcelable.class.cast(catalog));
        } else if (Serializable.class.isAssignableFrom(Catalog.class)) {
          __result.putSerializable("catalog", Serializable.class.cast(catalog));
        } else {
          throw new UnsupportedOperationException(Catalog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("catalog", null);
      }
      if (arguments.containsKey("page")) {
        __result.putInt("page", (int) arguments.get("page"));
      } else {
        // An unset page becomes 0, the same default getPage returns, so the Bundle and the getter
        // agree.
        __result.putInt("page", 0);
      }
      if (arguments.containsKey("catalogId")) {
        __result.putString("catalogId", (String) arguments.get("catalogId"));
      } else {
        __result.putString("catalogId", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public Catalog getCatalog() {
      return (Catalog) arguments.get("catalog");
    }

    @SuppressWarnings("unchecked")
    public int getPage() {
      // Tests containsKey instead of checking for null, because unboxing a missing entry would
      // throw; an unset page reads as 0.
      return arguments.containsKey("page") ? (int) arguments.get("page") : 0;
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
      ActionPublicationFragmentSelf that = (ActionPublicationFragmentSelf) object;
      if (arguments.containsKey("catalog") != that.arguments.containsKey("catalog")) {
        return false;
      }
      if (getCatalog() != null ? !getCatalog().equals(that.getCatalog()) : that.getCatalog() != null) {
        return false;
      }
      // With this check, two actions that both report page 0 are unequal when only one of them
      // called setPage(0).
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
      result = 31 * result + (getCatalog() != null ? getCatalog().hashCode() : 0);
      // Worked example for a fresh instance: 31*1+0 = 31 after catalog, 31*31+0 = 961 after page,
      // 961*31+0 = 29791 after catalogId, then 29791*31 plus the action id. Large ids wrap
      // silently in int arithmetic.
      result = 31 * result + getPage();
      result = 31 * result + (getCatalogId() != null ? getCatalogId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPublicationFragmentSelf(actionId=" + getActionId() + "){"
          + "catalog=" + getCatalog()
          + ", page=" + getPage()
          + ", catalogId=" + getCatalogId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_publicationFragment_self;
    }
  }

  /**
   * Action to the store list. catalogId has a setter, and offer is packed from the map when
   * present and as null otherwise.
   */
  public static class ActionPublicationFragmentToStoreListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPublicationFragmentToStoreListFragment() {
    }

    @NonNull
    public ActionPublicationFragmentToStoreListFragment setCatalogId(String catalogId) {
      this.arguments.put("catalogId", catalogId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("offer")) {
        Offer offer = (Offer) arguments.get("offer");
        // Applies the same Parcelable-first rule used for Catalog to Offer, including the null
        // shortcut.
        if (Parcelable.class.isAssignableFrom(Offer.class) || offer == null) {
          __result.putParcelable("offer", Parcelable.class.cast(offer));
        } else if (Serializable.class.isAssignableFrom(Offer.class)) {
          __result.putSerializable("offer", Serializable.class.cast(offer));
        } else {
          throw new UnsupportedOperationException(Offer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An absent offer is still written as a null entry, so the receiver always finds the key.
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
    public Offer getOffer() {
      return (Offer) arguments.get("offer");
    }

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
      ActionPublicationFragmentToStoreListFragment that = (ActionPublicationFragmentToStoreListFragment) object;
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
      result = 31 * result + (getOffer() != null ? getOffer().hashCode() : 0);
      result = 31 * result + (getCatalogId() != null ? getCatalogId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPublicationFragmentToStoreListFragment(actionId=" + getActionId() + "){"
          + "offer=" + getOffer()
          + ", catalogId=" + getCatalogId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_publicationFragment_to_storeListFragment;
    }
  }

  /**
   * Action to offer details. offerInput is mandatory and is put once in the constructor, while the
   * two boolean flags fall back to fixed defaults.
   */
  public static class ActionPublicationFragmentToOfferDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPublicationFragmentToOfferDetailsFragment(@NonNull OfferDetailInput offerInput) {
      // Runtime guard behind @NonNull, because the annotation alone is not enforced. Failing here
      // keeps a null from ever entering the map.
      if (offerInput == null) {
        throw new IllegalArgumentException("Argument \"offerInput\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("offerInput", offerInput);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("allowOpenPublication")) {
        __result.putBoolean("allowOpenPublication", (boolean) arguments.get("allowOpenPublication"));
      } else {
        // An absent allowOpenPublication is packed as false.
        __result.putBoolean("allowOpenPublication", false);
      }
      if (arguments.containsKey("createNewItem")) {
        __result.putBoolean("createNewItem", (boolean) arguments.get("createNewItem"));
      } else {
        // An absent createNewItem is packed as true, unlike the other flag. getCreateNewItem uses
        // the same default, so the Bundle and the getter agree.
        __result.putBoolean("createNewItem", true);
      }
      // The constructor always puts a non-null offerInput and nothing removes it, so this branch
      // runs on every call and needs no else default.
      if (arguments.containsKey("offerInput")) {
        OfferDetailInput offerInput = (OfferDetailInput) arguments.get("offerInput");
        // offerInput is never null here, so only the interface test picks between Parcelable and
        // Serializable.
        if (Parcelable.class.isAssignableFrom(OfferDetailInput.class) || offerInput == null) {
          __result.putParcelable("offerInput", Parcelable.class.cast(offerInput));
        } else if (Serializable.class.isAssignableFrom(OfferDetailInput.class)) {
          __result.putSerializable("offerInput", Serializable.class.cast(offerInput));
        } else {
          throw new UnsupportedOperationException(OfferDetailInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getAllowOpenPublication() {
      // Returns the false default when the key is unset.
      return arguments.containsKey("allowOpenPublication") ? (boolean) arguments.get("allowOpenPublication") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getCreateNewItem() {
      return arguments.containsKey("createNewItem") ? (boolean) arguments.get("createNewItem") : true;
    }

    @SuppressWarnings("unchecked")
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
      ActionPublicationFragmentToOfferDetailsFragment that = (ActionPublicationFragmentToOfferDetailsFragment) object;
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
      int result = 1;
      // Booleans fold in as 1 or 0. With both flags unset: 31*1+0 = 31, then 31*31+1 = 962.
      result = 31 * result + (getAllowOpenPublication() ? 1 : 0);
      result = 31 * result + (getCreateNewItem() ? 1 : 0);
      result = 31 * result + (getOfferInput() != null ? getOfferInput().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPublicationFragmentToOfferDetailsFragment(actionId=" + getActionId() + "){"
          + "allowOpenPublication=" + getAllowOpenPublication()
          + ", createNewItem=" + getCreateNewItem()
          + ", offerInput=" + getOfferInput()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_publicationFragment_to_offerDetailsFragment;
    }
  }

  /**
   * Action to the incito fragment. Catalog and page are settable, and the Bundle carries exactly
   * those two keys.
   */
  public static class ActionPublicationFragmentToIncitoFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPublicationFragmentToIncitoFragment() {
    }

    @NonNull
    public ActionPublicationFragmentToIncitoFragment setCatalog(Catalog catalog) {
      this.arguments.put("catalog", catalog);
      return this;
    }

    @NonNull
    public ActionPublicationFragmentToIncitoFragment setPage(int page) {
      this.arguments.put("page", page);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("catalog")) {
        Catalog catalog = (Catalog) arguments.get("catalog");
        if (Parcelable.class.isAssignableFrom(Catalog.class) || catalog == null) {
          __result.putParcelable("catalog", Parcelable.class.cast(catalog));
        } else if (Serializable.class.isAssignableFrom(Catalog.class)) {
          __result.putSerializable("catalog", Serializable.class.cast(catalog));
        } else {
          throw new UnsupportedOperationException(Catalog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset catalog is written as a null entry, as in the other actions.
        __result.putSerializable("catalog", null);
      }
      if (arguments.containsKey("page")) {
        __result.putInt("page", (int) arguments.get("page"));
      } else {
        __result.putInt("page", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public Catalog getCatalog() {
      return (Catalog) arguments.get("catalog");
    }

    @SuppressWarnings("unchecked")
    public int getPage() {
      // An unset page reads as 0, the same value the Bundle gets.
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
      ActionPublicationFragmentToIncitoFragment that = (ActionPublicationFragmentToIncitoFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCatalog() != null ? getCatalog().hashCode() : 0);
      // Example with no catalog and page 3: 31*1+0 = 31, then 31*31+3 = 964, then 964*31 plus the
      // action id.
      result = 31 * result + getPage();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPublicationFragmentToIncitoFragment(actionId=" + getActionId() + "){"
          + "catalog=" + getCatalog()
          + ", page=" + getPage()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_publicationFragment_to_incitoFragment;
    }
  }
}
