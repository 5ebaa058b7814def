/*
 * Builds NavDirections for the three actions leaving the shoppinglist screen: a list editor action
 * with no arguments, a find-offer action that needs a query, and a shared nested graph action
 * configured through chained setters. Both argument classes keep values in a raw HashMap keyed by
 * argument name, and getArguments turns that map into a Bundle. The nested graph class fills
 * defaults for keys never set. equals compares key presence, values and action id, while hashCode
 * folds the values and action id.
 */
package com.norvera.android.norvera.plan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.norvera.fragment.NestedGraphEntryFragment;

import java.io.Serializable;
import java.util.HashMap;

public class ShoppinglistFragmentDirections {
  /**
   * The query is required. A null query throws IllegalArgumentException from the constructor.
   */
  public static ActionShoppinglistFragmentToFindOfferFragment actionShoppinglistFragmentToFindOfferFragment(
      String query) {
    return new ActionShoppinglistFragmentToFindOfferFragment(query);
  }

  /**
   * This action carries no arguments, so an ActionOnlyNavDirections holding just the action id is
   * enough.
   */
  public static NavDirections actionShoppinglistFragmentToListEditorFragment() {
    return new ActionOnlyNavDirections(R.id.action_shoppinglistFragment_to_listEditorFragment);
  }

  /**
   * Starts with no arguments set. Call setters before navigating; unset keys take defaults in
   * getArguments.
   */
  public static ActionShoppinglistFragmentToSharedNestedGraph actionShoppinglistFragmentToSharedNestedGraph() {
    return new ActionShoppinglistFragmentToSharedNestedGraph();
  }

  public static class ActionShoppinglistFragmentToSharedNestedGraph implements NavDirections {
    /**
     * Holds only the arguments set so far. Whether a key is present matters to getArguments,
     * equals and the getters.
     */
    private final HashMap arguments = new HashMap();

    private ActionShoppinglistFragmentToSharedNestedGraph() {
    }

    @SuppressWarnings("unchecked")
    public ActionShoppinglistFragmentToSharedNestedGraph setDestination(
        NestedGraphEntryFragment.InternalDestination destination) {
      // Destination is the only setter here that rejects null.
      if (destination == null) {
        throw new IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("destination", destination);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionShoppinglistFragmentToSharedNestedGraph setOffer(Offer offer) {
      // Null is accepted and stored, and it still counts as set for equals.
      this.arguments.put("offer", offer);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionShoppinglistFragmentToSharedNestedGraph setOfferId(String offerId) {
      this.arguments.put("offerId", offerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionShoppinglistFragmentToSharedNestedGraph setCreateNewItem(boolean createNewItem) {
      this.arguments.put("createNewItem", createNewItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionShoppinglistFragmentToSharedNestedGraph setQuickOverview(boolean quickOverview) {
      this.arguments.put("quickOverview", quickOverview);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each object argument is written as Parcelable when its type implements Parcelable or the
      // value is null. Otherwise it is written as Serializable, and any other type throws
      // UnsupportedOperationException.
      if (arguments.containsKey("destination")) {
        NestedGraphEntryFragment.InternalDestination destination = (NestedGraphEntryFragment.InternalDestination) arguments.get("destination");
        if (Parcelable.class.isAssignableFrom(NestedGraphEntryFragment.InternalDestination.class) || destination == null) {
          __result.putParcelable("destination", Parcelable.class.cast(destination));
        } else if (Serializable.class.isAssignableFrom(NestedGraphEntryFragment.InternalDestination.class)) {
          __result.putSerializable("destination", Serializable.class.cast(destination));
        } else {
          throw new UnsupportedOperationException(NestedGraphEntryFragment.InternalDestination.class.getName()
              + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset destination defaults to the NULL constant of InternalDestination.
        __result.putSerializable("destination", NestedGraphEntryFragment.InternalDestination.NULL);
      }
      if (arguments.containsKey("offer")) {
        Offer offer = (Offer) arguments.get("offer");
        if (Parcelable.class.isAssignableFrom(Offer.class) || offer == null) {
          __result.putParcelable("offer", Parcelable.class.cast(offer));
        } else if (Serializable.class.isAssignableFrom(Offer.class)) {
          __result.putSerializable("offer", Serializable.class.cast(offer));
        } else {
          throw new UnsupportedOperationException(Offer.class.getName()
              + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Unset offer and offerId are written as explicit null entries, so their keys still exist
        // in the Bundle.
        __result.putSerializable("offer", null);
      }
      if (arguments.containsKey("offerId")) {
        String offerId = (String) arguments.get("offerId");
        __result.putString("offerId", offerId);
      } else {
        __result.putString("offerId", null);
      }
      if (arguments.containsKey("createNewItem")) {
        boolean createNewItem = (boolean) arguments.get("createNewItem");
        __result.putBoolean("createNewItem", createNewItem);
      } else {
        // An unset createNewItem defaults to true, and an unset quickOverview to false.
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
    public int getActionId() {
      return R.id.action_shoppinglistFragment_to_shared_nested_graph;
    }

    @SuppressWarnings("unchecked")
    public NestedGraphEntryFragment.InternalDestination getDestination() {
      return (NestedGraphEntryFragment.InternalDestination) arguments.get("destination");
    }

    @SuppressWarnings("unchecked")
    public Offer getOffer() {
      return (Offer) arguments.get("offer");
    }

    @SuppressWarnings("unchecked")
    public String getOfferId() {
      return (String) arguments.get("offerId");
    }

    /**
     * This getter and getQuickOverview unbox the stored value, so call the matching setter first.
     * An absent key yields null, and unboxing it throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public boolean getCreateNewItem() {
      return (boolean) arguments.get("createNewItem");
    }

    @SuppressWarnings("unchecked")
    public boolean getQuickOverview() {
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
      // Key presence is checked before values, so a direction with offer explicitly set to null
      // differs from one that never set offer.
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
      if (arguments.containsKey("offerId") != that.arguments.containsKey("offerId")) {
        return false;
      }
      if (getOfferId() != null ? !getOfferId().equals(that.getOfferId()) : that.getOfferId() != null) {
        return false;
      }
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
      // Both objects are the same class with a fixed action id, so this check passes whenever the
      // arguments match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds each value with the 31 multiplier, then the action id. Unset or null object
      // arguments contribute 0, and booleans contribute 1 or 0.
      result = 31 * result + (getDestination() != null ? getDestination().hashCode() : 0);
      result = 31 * result + (getOffer() != null ? getOffer().hashCode() : 0);
      result = 31 * result + (getOfferId() != null ? getOfferId().hashCode() : 0);
      result = 31 * result + (getCreateNewItem() ? 1 : 0);
      result = 31 * result + (getQuickOverview() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and every argument value.
      return "ActionShoppinglistFragmentToSharedNestedGraph(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + ", offer=" + getOffer()
          + ", offerId=" + getOfferId()
          + ", createNewItem=" + getCreateNewItem()
          + ", quickOverview=" + getQuickOverview()
          + "}";
    }
  }

  /**
   * The query is fixed at construction and has no setter.
   */
  public static class ActionShoppinglistFragmentToFindOfferFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionShoppinglistFragmentToFindOfferFragment(String query) {
      if (query == null) {
        throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("query", query);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores a non-null query, so the Bundle always gets a query string.
      if (arguments.containsKey("query")) {
        String query = (String) arguments.get("query");
        __result.putString("query", query);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_shoppinglistFragment_to_findOfferFragment;
    }

    @SuppressWarnings("unchecked")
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
      // Compares query presence, then value, then action id.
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
      // Example: result becomes 31 + query.hashCode(), then 31 times that plus the action id, with
      // int overflow wrapping.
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
}
