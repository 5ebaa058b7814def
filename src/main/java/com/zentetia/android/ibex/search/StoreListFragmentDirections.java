/*
 * Builds the navigation action from the store list screen to the store details screen, carrying
 * one required StoreDetailInput. The static factory hands the input to a private constructor that
 * rejects null and keeps it in a map. getArguments later copies it into a fresh Bundle for the
 * navigation library, and getActionId names the action by its resource id.
 */
package com.zentetia.android.ibex.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.ui.storedetails.StoreDetailInput;

import java.io.Serializable;
import java.util.HashMap;

public class StoreListFragmentDirections {
  @NonNull
  public static ActionStoreListFragmentToStoreDetailsFragment actionStoreListFragmentToStoreDetailsFragment(
      @NonNull StoreDetailInput storeInput) {
    return new ActionStoreListFragmentToStoreDetailsFragment(storeInput);
  }

  public static class ActionStoreListFragmentToStoreDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionStoreListFragmentToStoreDetailsFragment(
        @NonNull StoreDetailInput storeInput) {
      // The @NonNull annotation is not checked at run time, so this explicit test is what stops a
      // null input.
      if (storeInput == null) {
          throw new IllegalArgumentException("Argument \"storeInput\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("storeInput", storeInput);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes to a returned Bundle never reach the map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("storeInput")) {
        StoreDetailInput storeInput = (StoreDetailInput) arguments.get("storeInput");
        // Parcelable is tried first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(StoreDetailInput.class) || storeInput == null) {
          __result.putParcelable("storeInput", (Parcelable) Parcelable.class.cast(storeInput));
        } else if (Serializable.class.isAssignableFrom(StoreDetailInput.class)) {
          __result.putSerializable("storeInput", (Serializable) Serializable.class.cast(storeInput));
        } else {
          throw new UnsupportedOperationException(StoreDetailInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Both equals and hashCode include this id as well as the input.
      return R.id.action_storeListFragment_to_storeDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public StoreDetailInput getStoreInput() {
      // Never null for instances made through the factory, because the constructor refuses null
      // and the key is never removed.
      return (StoreDetailInput) arguments.get("storeInput");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStoreListFragmentToStoreDetailsFragment that = (ActionStoreListFragmentToStoreDetailsFragment) object;
      if (arguments.containsKey("storeInput") != that.arguments.containsKey("storeInput")) {
        return false;
      }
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
      result = 31 * result + (getStoreInput() != null ? getStoreInput().hashCode() : 0);
      // Example: an input hashing to 5 with action id a gives 31*(31+5) + a = 1116 + a.
      result = 31 * result + getActionId();
      return result;
    }

    @NonNull
    @Override
    public String toString() {
      return "ActionStoreListFragmentToStoreDetailsFragment(actionId=" + getActionId() + "){" +
          "storeInput=" + getStoreInput() +
          "}";
    }
  }
}
