/*
 * Navigation action from the offer search screen to the shared nested graph, holding up to three
 * arguments in a map keyed by name. Setters fill the map and return the action for chaining.
 * getArguments turns the map into a Bundle and fills unset keys with defaults:
 * InternalDestination.NULL, a null offerInput and createNewItem true. equals compares which keys
 * are set, their values and the action id, and hashCode combines the values and the id.
 */
package com.zentetia.android.ibex.plan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.ui.fragment.InternalDestination;
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailInput;

import java.io.Serializable;
import java.util.HashMap;

public class FindOfferFragmentDirections {
  /**
   * The constructor is private, so every action starts here with no argument set.
   */
  @NonNull
  public static ActionFindOfferFragmentToSharedNestedGraph actionFindOfferFragmentToSharedNestedGraph(
      ) {
    return new ActionFindOfferFragmentToSharedNestedGraph();
  }

  public static class ActionFindOfferFragmentToSharedNestedGraph implements NavDirections {
    /**
     * Whether a key is present decides whether getArguments and equals treat the argument as set
     * or as a default.
     */
    private final HashMap arguments = new HashMap();

    private ActionFindOfferFragmentToSharedNestedGraph(
        ) {
    }

    @NonNull
    public ActionFindOfferFragmentToSharedNestedGraph setDestination(
        @NonNull InternalDestination destination) {
      // Null is rejected at runtime as well as by the annotation, so a stored destination is never
      // null.
      if (destination == null) {
        throw new IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("destination", destination);
      return this;
    }

    @NonNull
    public ActionFindOfferFragmentToSharedNestedGraph setOfferInput(
        @Nullable OfferDetailInput offerInput) {
      // Null is accepted and stored, and a stored null still counts as set.
      this.arguments.put("offerInput", offerInput);
      return this;
    }

    @NonNull
    public ActionFindOfferFragmentToSharedNestedGraph setCreateNewItem(boolean createNewItem) {
      this.arguments.put("createNewItem", createNewItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("destination")) {
        InternalDestination destination = (InternalDestination) arguments.get("destination");
        // The Parcelable or Serializable check is made on the declared class, not on the value.
        // Every destination therefore takes the same branch, and a null value goes through
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(InternalDestination.class) || destination == null) {
          __outArguments.putParcelable("destination", Parcelable.class.cast(destination));
        } else if (Serializable.class.isAssignableFrom(InternalDestination.class)) {
          __outArguments.putSerializable("destination", Serializable.class.cast(destination));
        } else {
          throw new UnsupportedOperationException(InternalDestination.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset destination is written as InternalDestination.NULL rather than left out.
        __outArguments.putSerializable("destination", InternalDestination.NULL);
      }
      if (arguments.containsKey("offerInput")) {
        OfferDetailInput offerInput = (OfferDetailInput) arguments.get("offerInput");
        if (Parcelable.class.isAssignableFrom(OfferDetailInput.class) || offerInput == null) {
          __outArguments.putParcelable("offerInput", Parcelable.class.cast(offerInput));
        } else if (Serializable.class.isAssignableFrom(OfferDetailInput.class)) {
          __outArguments.putSerializable("offerInput", Serializable.class.cast(offerInput));
        } else {
          throw new UnsupportedOperationException(OfferDetailInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset offerInput is still written to the Bundle, with a null value.
        __outArguments.putSerializable("offerInput", null);
      }
      if (arguments.containsKey("createNewItem")) {
        // Unboxing is safe because setCreateNewItem stores only booleans under this key.
        boolean createNewItem = (boolean) arguments.get("createNewItem");
        __outArguments.putBoolean("createNewItem", createNewItem);
      } else {
        __outArguments.putBoolean("createNewItem", true);
      }
      return __outArguments;
    }

    @NonNull
    public InternalDestination getDestination() {
      // For an unset destination this returns null, while getArguments writes
      // InternalDestination.NULL.
      return (InternalDestination) arguments.get("destination");
    }

    @Nullable
    public OfferDetailInput getOfferInput() {
      // Returns null both when offerInput is unset and when it was set to null.
      return (OfferDetailInput) arguments.get("offerInput");
    }

    public boolean getCreateNewItem() {
      // An unset createNewItem returns the default true. equals, hashCode and
      // toString also call this.
      if (!arguments.containsKey("createNewItem")) {
        return true;
      }
      return (boolean) arguments.get("createNewItem");
    }

    @Override
    public int getActionId() {
      return R.id.action_findOfferFragment_to_shared_nested_graph;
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
      // Key presence is compared before values. An action with createNewItem set to true is
      // therefore not equal to one where it is unset, even though both report true.
      if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
        return false;
      }
      if (getDestination() != null ? !getDestination().equals(that.getDestination()) : that.getDestination() != null) {
        return false;
      }
      if (arguments.containsKey("offerInput") != that.arguments.containsKey("offerInput")) {
        return false;
      }
      if (getOfferInput() != null ? !getOfferInput().equals(that.getOfferInput()) : that.getOfferInput() != null) {
        return false;
      }
      if (arguments.containsKey("createNewItem") != that.arguments.containsKey("createNewItem")) {
        return false;
      }
      if (getCreateNewItem() != that.getCreateNewItem()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses getter values only, so an unset createNewItem hashes the same as one set to true.
      int result = 1;
      result = 31 * result + (getDestination() != null ? getDestination().hashCode() : 0);
      result = 31 * result + (getOfferInput() != null ? getOfferInput().hashCode() : 0);
      result = 31 * result + (getCreateNewItem() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows getter values, so an unset createNewItem prints as true.
      return "ActionFindOfferFragmentToSharedNestedGraph(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + ", offerInput=" + getOfferInput()
          + ", createNewItem=" + getCreateNewItem()
          + "}";
    }
  }
}
