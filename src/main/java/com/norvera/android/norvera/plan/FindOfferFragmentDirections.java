/*
 * Navigation action from the offer search to the shared nested graph. It carries four optional
 * arguments in a map keyed by name. getArguments turns them into a Bundle and fills in defaults
 * for any argument that was never set: destination InternalDestination.NULL, offer null, offerId
 * null and createNewItem true. equals and hashCode compare the argument values and the action id,
 * and equals also compares which arguments were set.
 */
package com.norvera.android.norvera.plan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.norvera.fragment.NestedGraphEntryFragment;

import java.io.Serializable;
import java.util.HashMap;

public class FindOfferFragmentDirections {
  public static ActionFindOfferFragmentToSharedNestedGraph actionFindOfferFragmentToSharedNestedGraph(
      ) {
    return new ActionFindOfferFragmentToSharedNestedGraph();
  }

  public static class ActionFindOfferFragmentToSharedNestedGraph implements NavDirections {
    /**
     * Raw map keyed by argument name; whether a key is present tells getArguments and equals
     * whether a setter was called.
     */
    private final HashMap arguments = new HashMap();

    private ActionFindOfferFragmentToSharedNestedGraph() {
    }

    @SuppressWarnings("unchecked")
    public ActionFindOfferFragmentToSharedNestedGraph setDestination(
        @NonNull NestedGraphEntryFragment.InternalDestination destination) {
      // Rejects null at runtime as well, since the annotation alone does not stop a null value.
      if (destination == null) {
        throw new IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("destination", destination);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionFindOfferFragmentToSharedNestedGraph setOffer(Offer offer) {
      this.arguments.put("offer", offer);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionFindOfferFragmentToSharedNestedGraph setOfferId(String offerId) {
      this.arguments.put("offerId", offerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionFindOfferFragmentToSharedNestedGraph setCreateNewItem(boolean createNewItem) {
      this.arguments.put("createNewItem", createNewItem);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("destination")) {
        NestedGraphEntryFragment.InternalDestination destination = (NestedGraphEntryFragment.InternalDestination) arguments.get("destination");
        // Uses putParcelable when the type is Parcelable or the value is null. Otherwise it uses
        // putSerializable when the type is Serializable, as every enum is. Any other type throws.
        if (Parcelable.class.isAssignableFrom(NestedGraphEntryFragment.InternalDestination.class) || destination == null) {
          __outBundle.putParcelable("destination", (Parcelable) Parcelable.class.cast(destination));
        } else if (Serializable.class.isAssignableFrom(NestedGraphEntryFragment.InternalDestination.class)) {
          __outBundle.putSerializable("destination", (Serializable) Serializable.class.cast(destination));
        } else {
          throw new UnsupportedOperationException(NestedGraphEntryFragment.InternalDestination.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // A destination that was never set goes into the Bundle as InternalDestination.NULL.
        __outBundle.putSerializable("destination", NestedGraphEntryFragment.InternalDestination.NULL);
      }
      if (arguments.containsKey("offer")) {
        Offer offer = (Offer) arguments.get("offer");
        if (Parcelable.class.isAssignableFrom(Offer.class) || offer == null) {
          __outBundle.putParcelable("offer", (Parcelable) Parcelable.class.cast(offer));
        } else if (Serializable.class.isAssignableFrom(Offer.class)) {
          __outBundle.putSerializable("offer", (Serializable) Serializable.class.cast(offer));
        } else {
          throw new UnsupportedOperationException(Offer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An offer that was never set is stored as an explicit null under its key.
        __outBundle.putSerializable("offer", null);
      }
      if (arguments.containsKey("offerId")) {
        String offerId = (String) arguments.get("offerId");
        __outBundle.putString("offerId", offerId);
      } else {
        __outBundle.putString("offerId", null);
      }
      if (arguments.containsKey("createNewItem")) {
        boolean createNewItem = (boolean) arguments.get("createNewItem");
        __outBundle.putBoolean("createNewItem", createNewItem);
      } else {
        // createNewItem defaults to true; onOfferClick sets it to false explicitly.
        __outBundle.putBoolean("createNewItem", true);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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

    @SuppressWarnings("unchecked")
    public boolean getCreateNewItem() {
      // Unboxes the stored value, so setCreateNewItem must have been called first; hashCode,
      // equals and toString call this too.
      return (boolean) arguments.get("createNewItem");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFindOfferFragmentToSharedNestedGraph that = (ActionFindOfferFragmentToSharedNestedGraph) object;
      // Each argument must be set on both objects or on neither, and then its values must match; a
      // null value matches only another null.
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
      // The action id is the same resource for every instance, so this check always passes between
      // two of these actions.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the four values and the action id with multiplier 31. For example, with only
      // createNewItem set to false, result goes 1, 31, 961, 29791, 923521, and then 28629151 plus
      // the action id.
      int result = 1;
      result = 31 * result + (getDestination() != null ? getDestination().hashCode() : 0);
      result = 31 * result + (getOffer() != null ? getOffer().hashCode() : 0);
      result = 31 * result + (getOfferId() != null ? getOfferId().hashCode() : 0);
      result = 31 * result + (getCreateNewItem() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFindOfferFragmentToSharedNestedGraph(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + ", offer=" + getOffer()
          + ", offerId=" + getOfferId()
          + ", createNewItem=" + getCreateNewItem()
          + "}";
    }

    @Override
    public int getActionId() {
      // Navigation resource id of this action; it identifies the action to NavController.navigate.
      return R.id.action_findOfferFragment_to_shared_nested_graph;
    }
  }
}
