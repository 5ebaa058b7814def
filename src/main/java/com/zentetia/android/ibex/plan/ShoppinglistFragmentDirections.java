/*
 * Builds the NavDirections objects for two navigation actions from the shopping list screen: one
 * to the offer search with a required query, and one into the shared nested graph with an optional
 * destination, offer and flags. Each action keeps its arguments in a raw HashMap. getArguments
 * copies that map into a new Bundle and writes a default for any key that was never put. The
 * getters read the same map and mirror those defaults. equals treats a key that was set
 * differently from one that was not, even when both read as null.
 */
package com.zentetia.android.ibex.plan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.ui.fragment.InternalDestination;
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailInput;
import com.norvera.android.sdk.model.Offer;

import java.io.Serializable;
import java.util.HashMap;

public class ShoppinglistFragmentDirections {
  /**
   * The only way to get this action; query must not be null or the constructor throws.
   */
  @NonNull
  public static ActionShoppinglistFragmentToFindOfferFragment actionShoppinglistFragmentToFindOfferFragment(
      @NonNull String query) {
    return new ActionShoppinglistFragmentToFindOfferFragment(query);
  }

  /**
   * Starts with no arguments; callers add them through setters that return the same object for
   * chaining.
   */
  @NonNull
  public static ActionShoppinglistFragmentToSharedNestedGraph actionShoppinglistFragmentToSharedNestedGraph(
      ) {
    return new ActionShoppinglistFragmentToSharedNestedGraph();
  }

  public static class ActionShoppinglistFragmentToFindOfferFragment implements NavDirections {
    /**
     * Raw map from argument name to value; the casts in the getters rely on each key holding the
     * matching type.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionShoppinglistFragmentToFindOfferFragment(@NonNull String query) {
      // This explicit check backs up @NonNull, which Java does not enforce at runtime.
      if (query == null) {
        throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("query", query);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true for these objects, since the constructor always puts query.
      if (arguments.containsKey("query")) {
        String query = (String) arguments.get("query");
        __result.putString("query", query);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_shoppinglistFragment_to_findOfferFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQuery() {
      return (String) arguments.get("query");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionShoppinglistFragmentToFindOfferFragment that = (ActionShoppinglistFragmentToFindOfferFragment) object;
      // Key presence is compared before the value, then the action id.
      if (arguments.containsKey("query") != that.arguments.containsKey("query")) {
        return false;
      }
      if (getQuery() != null ? !getQuery().equals(that.getQuery()) : that.getQuery() != null) {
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
      // The hash combines query and action id in the order equals checks them: (31 + query hash) *
      // 31 + action id.
      result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionShoppinglistFragmentToFindOfferFragment(actionId=" + getActionId() + "){"
          + "query=" + getQuery()
          + "}";
    }
  }

  public static class ActionShoppinglistFragmentToSharedNestedGraph implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionShoppinglistFragmentToSharedNestedGraph.
     */
    @SuppressWarnings("unchecked")
    private ActionShoppinglistFragmentToSharedNestedGraph() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionShoppinglistFragmentToSharedNestedGraph setDestination(
        @NonNull InternalDestination destination) {
      // Null is rejected explicitly, because @NonNull alone does not stop it at runtime.
      if (destination == null) {
        throw new IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("destination", destination);
      return this;
    }

    @NonNull
    public ActionShoppinglistFragmentToSharedNestedGraph setOffer(@Nullable Offer offer) {
      // Unlike destination, null is accepted and stored, so the offer key then exists with a null
      // value.
      this.arguments.put("offer", offer);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("destination")) {
        InternalDestination destination = (InternalDestination) arguments.get("destination");
        // The Bundle method is chosen by the declared type: a Parcelable type or a null value uses
        // putParcelable, a Serializable type uses putSerializable, and anything else throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(InternalDestination.class) || destination == null) {
          __result.putParcelable("destination", Parcelable.class.cast(destination));
        } else if (Serializable.class.isAssignableFrom(InternalDestination.class)) {
          __result.putSerializable("destination", Serializable.class.cast(destination));
        } else {
          throw new UnsupportedOperationException(InternalDestination.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // A destination that was never set falls back to the NULL constant, so the key is written
        // anyway.
        __result.putSerializable("destination", com.zentetia.android.ibex.ui.fragment.InternalDestination.NULL);
      }
      if (arguments.containsKey("offer")) {
        Offer offer = (Offer) arguments.get("offer");
        if (Parcelable.class.isAssignableFrom(Offer.class) || offer == null) {
          __result.putParcelable("offer", Parcelable.class.cast(offer));
        } else if (Serializable.class.isAssignableFrom(Offer.class)) {
          __result.putSerializable("offer", Serializable.class.cast(offer));
        } else {
          throw new UnsupportedOperationException(Offer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An offer that was never set is still written as a null value, so the receiver finds the
        // key.
        __result.putSerializable("offer", null);
      }
      // offerInput follows the same three-way choice and the same null fallback as offer.
      if (arguments.containsKey("offerInput")) {
        OfferDetailInput offerInput = (OfferDetailInput) arguments.get("offerInput");
        if (Parcelable.class.isAssignableFrom(OfferDetailInput.class) || offerInput == null) {
          __result.putParcelable("offerInput", Parcelable.class.cast(offerInput));
        } else if (Serializable.class.isAssignableFrom(OfferDetailInput.class)) {
          __result.putSerializable("offerInput", Serializable.class.cast(offerInput));
        } else {
          throw new UnsupportedOperationException(OfferDetailInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("offerInput", null);
      }
      if (arguments.containsKey("createNewItem")) {
        // The cast unboxes a stored Boolean; any other stored type would throw ClassCastException.
        boolean createNewItem = (boolean) arguments.get("createNewItem");
        __result.putBoolean("createNewItem", createNewItem);
      } else {
        // createNewItem defaults to true and quickOverview below defaults to false; the matching
        // getters use the same defaults.
        __result.putBoolean("createNewItem", true);
      }
      if (arguments.containsKey("quickOverview")) {
        boolean quickOverview = (boolean) arguments.get("quickOverview");
        __result.putBoolean("quickOverview", quickOverview);
      } else {
        __result.putBoolean("quickOverview", false);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_shoppinglistFragment_to_shared_nested_graph;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public InternalDestination getDestination() {
      // Reads the map directly, so before setDestination this returns null, while getArguments
      // writes the NULL constant.
      return (InternalDestination) arguments.get("destination");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Offer getOffer() {
      return (Offer) arguments.get("offer");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public OfferDetailInput getOfferInput() {
      return (OfferDetailInput) arguments.get("offerInput");
    }

    @SuppressWarnings("unchecked")
    public boolean getCreateNewItem() {
      // Returns the same default that getArguments uses when the key is absent.
      if (!arguments.containsKey("createNewItem")) {
        return true;
      }
      return (boolean) arguments.get("createNewItem");
    }

    @SuppressWarnings("unchecked")
    public boolean getQuickOverview() {
      if (!arguments.containsKey("quickOverview")) {
        return false;
      }
      return (boolean) arguments.get("quickOverview");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionShoppinglistFragmentToSharedNestedGraph that = (ActionShoppinglistFragmentToSharedNestedGraph) object;
      // Presence is compared first, so an action given setOffer(null) differs from one never given
      // an offer, even though getOffer returns null for both.
      if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
        return false;
      }
      if (getDestination() != null ? !getDestination().equals(that.getDestination()) : that.getDestination() != null) {
        return false;
      }
      if (arguments.containsKey("offer") != that.arguments.containsKey("offer")) {
        return false;
      }
      if (getOffer() != null ? !getOffer().equals(that.getOffer()) : that.getOffer() != null) {
        return false;
      }
      if (arguments.containsKey("offerInput") != that.arguments.containsKey("offerInput")) {
        return false;
      }
      if (getOfferInput() != null ? !getOfferInput().equals(that.getOfferInput()) : that.getOfferInput() != null) {
        return false;
      }
      // For the flags, an explicit true for createNewItem still differs from the unset default of
      // true.
      if (arguments.containsKey("createNewItem") != that.arguments.containsKey("createNewItem")) {
        return false;
      }
      if (getCreateNewItem() != that.getCreateNewItem()) {
        return false;
      }
      if (arguments.containsKey("quickOverview") != that.arguments.containsKey("quickOverview")) {
        return false;
      }
      if (getQuickOverview() != that.getQuickOverview()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The hash uses getter values only, not key presence, so cases that equals tells apart can
      // share a hash, which the hashCode contract permits.
      int result = 1;
      result = 31 * result + (getDestination() != null ? getDestination().hashCode() : 0);
      result = 31 * result + (getOffer() != null ? getOffer().hashCode() : 0);
      result = 31 * result + (getOfferInput() != null ? getOfferInput().hashCode() : 0);
      result = 31 * result + (getCreateNewItem() ? 1 : 0);
      result = 31 * result + (getQuickOverview() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionShoppinglistFragmentToSharedNestedGraph(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + ", offer=" + getOffer()
          + ", offerInput=" + getOfferInput()
          + ", createNewItem=" + getCreateNewItem()
          + ", quickOverview=" + getQuickOverview()
          + "}";
    }
  }
}
