/*
 * Builds the navigation action from the offers list to the offer details screen. The action
 * carries a required OfferDetailInput and optional booleans. The factory method creates the
 * action, setAllowOpenPublication may adjust it, and the navigation component reads getArguments
 * and getActionId to perform the move. Any boolean that was not set is sent as true.
 */
package com.zentetia.android.ibex.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailInput;

import java.io.Serializable;
import java.util.HashMap;

public class OffersFragmentDirections {
    @NonNull
    public static ActionPopularOffersFragmentToOfferDetailsFragment actionPopularOffersFragmentToOfferDetailsFragment(
            @NonNull OfferDetailInput offerInput) {
        // The only public way to build the action; offerInput is required and must not be null.
        return new ActionPopularOffersFragmentToOfferDetailsFragment(offerInput);
    }

    public static class ActionPopularOffersFragmentToOfferDetailsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionPopularOffersFragmentToOfferDetailsFragment(
                @NonNull OfferDetailInput offerInput) {
            if (offerInput == null) {
                // A null input fails here, at build time, instead of when the bundle is read on
                // the details screen.
                throw new IllegalArgumentException("Argument \"offerInput\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("offerInput", offerInput);
        }

        @NonNull
        public ActionPopularOffersFragmentToOfferDetailsFragment setAllowOpenPublication(
                boolean allowOpenPublication) {
            this.arguments.put("allowOpenPublication", allowOpenPublication);
            // Returns the same object so that calls can be chained.
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("createNewItem")) {
                boolean createNewItem = (boolean) arguments.get("createNewItem");
                __result.putBoolean("createNewItem", createNewItem);
            } else {
                // No method here puts createNewItem, so the bundle always carries its default of
                // true.
                __result.putBoolean("createNewItem", true);
            }
            if (arguments.containsKey("allowOpenPublication")) {
                boolean allowOpenPublication = (boolean) arguments.get("allowOpenPublication");
                __result.putBoolean("allowOpenPublication", allowOpenPublication);
            } else {
                // When setAllowOpenPublication was not called, the details screen receives true.
                __result.putBoolean("allowOpenPublication", true);
            }
            if (arguments.containsKey("offerInput")) {
                OfferDetailInput offerInput = (OfferDetailInput) arguments.get("offerInput");
                // The Parcelable branch is also taken for a null input, which is stored as a null
                // parcelable.
                if (Parcelable.class.isAssignableFrom(OfferDetailInput.class) || offerInput == null) {
                    __result.putParcelable("offerInput", (Parcelable) Parcelable.class.cast(offerInput));
                } else if (Serializable.class.isAssignableFrom(OfferDetailInput.class)) {
                    __result.putSerializable("offerInput", (Serializable) Serializable.class.cast(offerInput));
                } else {
                    // Thrown only if OfferDetailInput implements neither Parcelable nor
                    // Serializable.
                    throw new UnsupportedOperationException(OfferDetailInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Identifies the action in the navigation graph, which decides the destination.
            return R.id.action_popularOffersFragment_to_offerDetailsFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean getCreateNewItem() {
            // Mirrors the default used in getArguments, so the getters and the bundle agree.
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
            ActionPopularOffersFragmentToOfferDetailsFragment that = (ActionPopularOffersFragmentToOfferDetailsFragment) object;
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
            // The action id is compared as well, so that equality covers both the destination and
            // the arguments.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Booleans count as 1 or 0, and the action id is folded in last.
            result = 31 * result + (getCreateNewItem() ? 1 : 0);
            result = 31 * result + (getAllowOpenPublication() ? 1 : 0);
            result = 31 * result + (getOfferInput() != null ? getOfferInput().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPopularOffersFragmentToOfferDetailsFragment(actionId=" + getActionId() + "){"
                + "createNewItem=" + getCreateNewItem()
                + ", allowOpenPublication=" + getAllowOpenPublication()
                + ", offerInput=" + getOfferInput()
                + "}";
        }
    }
}
