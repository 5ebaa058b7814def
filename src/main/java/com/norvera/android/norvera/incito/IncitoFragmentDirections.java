/*
 * Builds the navigation requests that leave the Incito screen for four destinations. Three of them
 * are mutable NavDirections classes: each keeps its arguments in a private map keyed by argument
 * name, offers fluent setters that fill it, and turns it into a Bundle in getArguments. For keys
 * that were never set, getArguments and the getters supply a default. The fourth destination has
 * no arguments and reuses ActionOnlyNavDirections. Instances only become equal when they have the
 * same keys present, the same values and the same action id, so a default value and an explicitly
 * stored one are not interchangeable.
 */
package com.norvera.android.norvera.incito;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;

import java.io.Serializable;
import java.util.HashMap;

public class IncitoFragmentDirections {
    /**
     * Each factory call returns a fresh instance with an empty argument map, so nothing leaks
     * between navigations; the caller fills it through the fluent setters before handing it to the
     * NavController.
     */
    @NonNull
    public static ActionIncitoFragmentToOffersFragment actionIncitoFragmentToOffersFragment() {
        return new ActionIncitoFragmentToOffersFragment();
    }

    @NonNull
    public static ActionIncitoFragmentToStoreListFragment actionIncitoFragmentToStoreListFragment() {
        return new ActionIncitoFragmentToStoreListFragment();
    }

    @NonNull
    public static ActionIncitoFragmentToOfferDetailsFragment actionIncitoFragmentToOfferDetailsFragment() {
        return new ActionIncitoFragmentToOfferDetailsFragment();
    }

    /**
     * ActionOnlyNavDirections carries only the action id and hands back an empty Bundle, so the
     * search dialog receives no arguments from this route.
     */
    @NonNull
    public static NavDirections actionIncitoFragmentToIncitoSearchDialog(
    ) {
        return new ActionOnlyNavDirections(R.id.action_incitoFragment_to_incitoSearchDialog);
    }

    public static class ActionIncitoFragmentToOffersFragment implements NavDirections {
        /**
         * Raw map from argument name to value. Whether a key is present matters apart from its
         * value: getArguments writes a default for absent keys, and equals treats an absent key
         * and a stored null as different.
         */
        private final HashMap arguments = new HashMap();

        private ActionIncitoFragmentToOffersFragment() {
        }

        @NonNull
        public ActionIncitoFragmentToOffersFragment setCatalog(@NonNull Catalog catalog) {
            // A later call overwrites the earlier catalog under the same key; the setter does not
            // check for null itself.
            this.arguments.put("catalog", catalog);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // Each argument is written in turn, and every key is always put into the Bundle, even
            // if only as null, so the receiving screen finds an entry for catalog, store_id and
            // title whatever was set.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("catalog")) {
                Catalog catalog = (Catalog) arguments.get("catalog");
                // isAssignableFrom checks the declared type Catalog, not the runtime object, so
                // the branch is fixed by how Catalog is declared. A null catalog also takes the
                // Parcelable branch, because casting null always succeeds, and putParcelable then
                // stores null.
                if (Parcelable.class.isAssignableFrom(Catalog.class) ||
                        catalog == null) {
                    __outBundle.putParcelable("catalog", (Parcelable) Parcelable.class.cast(catalog));
                } else if (Serializable.class.isAssignableFrom(Catalog.class)) {
                    __outBundle.putSerializable("catalog", (Serializable) Serializable.class.cast(catalog));
                } else {
                    // This is reached only if Catalog is neither Parcelable nor Serializable, and
                    // then it fails at the moment of navigation rather than when setCatalog is
                    // called.
                    throw new UnsupportedOperationException(Catalog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // With no catalog set, the key still goes in with a null value.
                __outBundle.putSerializable("catalog", null);
            }
            // store_id and title are copied only if someone put them in the map; otherwise they
            // are stored as null, which matches what getStoreId and getTitle return.
            if (arguments.containsKey("store_id")) {
                String storeId = (String) arguments.get("store_id");
                __outBundle.putString("store_id", storeId);
            } else {
                __outBundle.putString("store_id", null);
            }
            if (arguments.containsKey("title")) {
                String title = (String) arguments.get("title");
                __outBundle.putString("title", title);
            } else {
                __outBundle.putString("title", null);
            }
            return __outBundle;
        }

        @NonNull
        public Catalog getCatalog() {
            // Returns null if setCatalog was never called, since HashMap.get yields null for a
            // missing key.
            return (Catalog) arguments.get("catalog");
        }

        @Nullable
        public String getStoreId() {
            return (String) arguments.get("store_id");
        }

        @Nullable
        public String getTitle() {
            return (String) arguments.get("title");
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
            ActionIncitoFragmentToOffersFragment that = (ActionIncitoFragmentToOffersFragment) object;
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
            // This is the usual 31-multiplier hash. Absent and null arguments both add 0, and key
            // presence is not hashed, which stays consistent with equals. With nothing set, the
            // steps are 1 → 31 → 961 → 29791, and the final value is 923521 plus the action id.
            int result = 1;
            result = 31 * result + (getCatalog() != null ? getCatalog().hashCode() : 0);
            result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionIncitoFragmentToOffersFragment(actionId=" + getActionId() + "){" +
                    "catalog=" + getCatalog() +
                    ", storeId=" + getStoreId() +
                    ", title=" + getTitle() +
                    "}";
        }

        @Override
        public int getActionId() {
            // Fixed navigation-action resource id; equals and hashCode include it, and so does the
            // Bundle handed to the NavController.
            return R.id.action_incitoFragment_to_offersFragment;
        }
    }

    /**
     * Direction to the store list. It can carry an offer and a catalog id, though only catalogId
     * has a setter here.
     */
    public static class ActionIncitoFragmentToStoreListFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionIncitoFragmentToStoreListFragment() {
        }

        /**
         * A later call overwrites an earlier catalog id; the value is stored as given, without a
         * null check.
         */
        @NonNull
        public ActionIncitoFragmentToStoreListFragment setCatalogId(
                @NonNull
                        String catalogId) {
            this.arguments.put("catalogId", catalogId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The offer is serialized by the same rules as catalog above: Parcelable if Offer's
            // declared type allows it or the value is null, Serializable otherwise, and an
            // exception if Offer supports neither.
            if (arguments.containsKey("offer")) {
                com.norvera.android.sdk.model.Offer offer = (com.norvera.android.sdk.model.Offer) arguments.get("offer");
                if (Parcelable.class.isAssignableFrom(com.norvera.android.sdk.model.Offer.class) ||
                        offer == null) {
                    __outBundle.putParcelable("offer", (Parcelable) Parcelable.class.cast(offer));
                } else if (Serializable.class.isAssignableFrom(com.norvera.android.sdk.model.Offer.class)) {
                    __outBundle.putSerializable("offer", (Serializable) Serializable.class.cast(offer));
                } else {
                    throw new UnsupportedOperationException(com.norvera.android.sdk.model.Offer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // When no offer was put in the map, a null "offer" entry is still written.
                __outBundle.putSerializable("offer", null);
            }
            // When catalogId is absent it is written as null, the same value getCatalogId returns
            // in that case.
            if (arguments.containsKey("catalogId")) {
                String catalogId = (String) arguments.get("catalogId");
                __outBundle.putString("catalogId", catalogId);
            } else {
                __outBundle.putString("catalogId", null);
            }
            return __outBundle;
        }

        @NonNull
        public com.norvera.android.sdk.model.Offer getOffer() {
            // Returns null when the key is absent.
            return (com.norvera.android.sdk.model.Offer) arguments.get("offer");
        }

        @NonNull
        public String getCatalogId() {
            return (String) arguments.get("catalogId");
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
            ActionIncitoFragmentToStoreListFragment that = (ActionIncitoFragmentToStoreListFragment) object;
            // The same pattern as above: key presence, then null-tolerant value equality, first
            // for offer, then catalogId, then the action id.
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
            // With no arguments set the result is 961 times 31 plus the action id, because each
            // absent argument contributes 0.
            result = 31 * result + (getOffer() != null ? getOffer().hashCode() : 0);
            result = 31 * result + (getCatalogId() != null ? getCatalogId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionIncitoFragmentToStoreListFragment(actionId=" + getActionId() + "){" +
                    "offer=" + getOffer() +
                    ", catalogId=" + getCatalogId() +
                    "}";
        }

        @Override
        public int getActionId() {
            return R.id.action_incitoFragment_to_storeListFragment;
        }
    }

    /**
     * Direction to the offer details screen. Three of its boolean arguments have defaults, applied
     * both when the Bundle is built and in the getters.
     */
    public static class ActionIncitoFragmentToOfferDetailsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionIncitoFragmentToOfferDetailsFragment() {
        }

        /**
         * Stores the offer, replacing any offer set earlier; getArguments serializes it by the
         * rules used for catalog.
         */
        @NonNull
        public ActionIncitoFragmentToOfferDetailsFragment setOffer(
                @NonNull
                        com.norvera.android.sdk.model.Offer offer) {
            this.arguments.put("offer", offer);
            return this;
        }

        /**
         * The boolean is autoboxed into the map. Because of that the key counts as present even
         * when the value is false, and equals then treats it as differing from an instance that
         * never called this.
         */
        @NonNull
        public ActionIncitoFragmentToOfferDetailsFragment setPartialOffer(boolean partialOffer) {
            this.arguments.put("partialOffer", partialOffer);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("offer")) {
                com.norvera.android.sdk.model.Offer offer = (com.norvera.android.sdk.model.Offer) arguments.get("offer");
                if (Parcelable.class.isAssignableFrom(com.norvera.android.sdk.model.Offer.class) ||
                        offer == null) {
                    __outBundle.putParcelable("offer", (Parcelable) Parcelable.class.cast(offer));
                } else if (Serializable.class.isAssignableFrom(com.norvera.android.sdk.model.Offer.class)) {
                    __outBundle.putSerializable("offer", (Serializable) Serializable.class.cast(offer));
                } else {
                    throw new UnsupportedOperationException(com.norvera.android.sdk.model.Offer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __outBundle.putSerializable("offer", null);
            }
            // offerId is read only if present in the map; if absent, the Bundle gets a null string
            // under "offerId".
            if (arguments.containsKey("offerId")) {
                String offerId = (String) arguments.get("offerId");
                __outBundle.putString("offerId", offerId);
            } else {
                __outBundle.putString("offerId", null);
            }
            // Defaults when absent: createNewItem true, quickOverview false, partialOffer false.
            // The getters below use the same defaults, so the Bundle and the accessors report the
            // same values for an unset argument.
            if (arguments.containsKey("createNewItem")) {
                // The (boolean) cast unboxes the stored Boolean.
                boolean createNewItem = (boolean) arguments.get("createNewItem");
                __outBundle.putBoolean("createNewItem", createNewItem);
            } else {
                __outBundle.putBoolean("createNewItem", true);
            }
            if (arguments.containsKey("quickOverview")) {
                boolean quickOverview = (boolean) arguments.get("quickOverview");
                __outBundle.putBoolean("quickOverview", quickOverview);
            } else {
                __outBundle.putBoolean("quickOverview", false);
            }
            if (arguments.containsKey("partialOffer")) {
                boolean partialOffer = (boolean) arguments.get("partialOffer");
                __outBundle.putBoolean("partialOffer", partialOffer);
            } else {
                __outBundle.putBoolean("partialOffer", false);
            }
            return __outBundle;
        }

        @NonNull
        public com.norvera.android.sdk.model.Offer getOffer() {
            return (com.norvera.android.sdk.model.Offer) arguments.get("offer");
        }

        @Nullable
        public String getOfferId() {
            return (String) arguments.get("offerId");
        }

        @SuppressWarnings("unchecked")
        public boolean getCreateNewItem() {
            // With no value stored, this returns true, the default also written by getArguments.
            return arguments.containsKey("createNewItem") ? (boolean) arguments.get("createNewItem") : true;
        }

        @SuppressWarnings("unchecked")
        public boolean getQuickOverview() {
            return arguments.containsKey("quickOverview") ? (boolean) arguments.get("quickOverview") : false;
        }

        @SuppressWarnings("unchecked")
        public boolean getPartialOffer() {
            return arguments.containsKey("partialOffer") ? (boolean) arguments.get("partialOffer") : false;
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
            ActionIncitoFragmentToOfferDetailsFragment that = (ActionIncitoFragmentToOfferDetailsFragment) object;
            // The boolean comparisons use the getters, which fill in defaults, so key presence is
            // checked first. For example, after setPartialOffer(false) on one instance but not the
            // other, both getPartialOffer calls return false, yet the key check makes equals
            // return false.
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
            if (arguments.containsKey("partialOffer") != that.arguments.containsKey("partialOffer")) {
                return false;
            }
            if (getPartialOffer() != that.getPartialOffer()) {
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
            result = 31 * result + (getOfferId() != null ? getOfferId().hashCode() : 0);
            // Each boolean adds 1 or 0. A fresh instance therefore adds 1 for createNewItem, since
            // it defaults to true, and 0 for the other two.
            result = 31 * result + (getCreateNewItem() ? 1 : 0);
            result = 31 * result + (getQuickOverview() ? 1 : 0);
            result = 31 * result + (getPartialOffer() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionIncitoFragmentToOfferDetailsFragment(actionId=" + getActionId() + "){" +
                    "offer=" + getOffer() +
                    ", offerId=" + getOfferId() +
                    ", createNewItem=" + getCreateNewItem() +
                    ", quickOverview=" + getQuickOverview() +
                    ", partialOffer=" + getPartialOffer() +
                    "}";
        }

        @Override
        public int getActionId() {
            // Action id of this route; the NavController resolves the target destination from it
            // in the navigation graph.
            return R.id.action_incitoFragment_to_offerDetailsFragment;
        }
    }
}
