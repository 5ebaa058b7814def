/*
 * Builds the navigation actions that leave the offer details screen, with one NavDirections class
 * per destination. A static factory creates each action. Chainable setters, or for the photo view
 * the constructor, store values in a map that belongs to that instance. getArguments turns the map
 * into the Bundle handed to the destination and writes a default for each argument that was not
 * set. getActionId ties each class to its navigation resource id, and equals and hashCode combine
 * the stored arguments with that id.
 */
package com.norvera.android.norvera.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.model.Store;

import java.io.Serializable;
import java.util.HashMap;

public class OfferDetailsFragmentDirections {
	/**
	 * Returns a new action with no arguments; unless setOffer is chained before navigating, the
	 * bundle carries a null offer.
	 */
	@SuppressWarnings("unused")
	public static @NonNull ActionOfferDetailsFragmentToStoreListFragment actionOfferDetailsFragmentToStoreListFragment() {
		return new ActionOfferDetailsFragmentToStoreListFragment();
	}

	@SuppressWarnings("unused")
	public static @NonNull ActionOfferDetailsFragmentToPublicationFragment actionOfferDetailsFragmentToPublicationFragment() {
		return new ActionOfferDetailsFragmentToPublicationFragment();
	}

	@SuppressWarnings("unused")
	public static @NonNull ActionOfferDetailsFragmentSelf actionOfferDetailsFragmentSelf() {
		return new ActionOfferDetailsFragmentSelf();
	}

	/**
	 * The only factory that takes an argument, because the photo view action requires an offer and
	 * its constructor rejects null.
	 */
	@SuppressWarnings("unused")
	public static @NonNull ActionOfferDetailsFragmentToPhotoViewFragment actionOfferDetailsFragmentToPhotoViewFragment(
			@NonNull Offer offer) {
		return new ActionOfferDetailsFragmentToPhotoViewFragment(offer);
	}

	@SuppressWarnings("unused")
	public static @NonNull ActionOfferDetailsFragmentToStoreDetailsFragment actionOfferDetailsFragmentToStoreDetailsFragment() {
		return new ActionOfferDetailsFragmentToStoreDetailsFragment();
	}

	/**
	 * Carries a catalog, a page number and a catalogId to the publication screen.
	 */
	@SuppressWarnings("WeakerAccess")
	public static class ActionOfferDetailsFragmentToPublicationFragment implements NavDirections {
		/**
		 * Holds only the values set on this instance. A missing key means the default is used,
		 * both in getArguments and in the getters.
		 */
		private final HashMap arguments = new HashMap();

		private ActionOfferDetailsFragmentToPublicationFragment() {
		}

		/**
		 * Each setter writes into the map and returns this so calls can chain; calling a setter
		 * twice keeps the last value.
		 */
		@SuppressWarnings("unused")
		@NonNull
		public ActionOfferDetailsFragmentToPublicationFragment setPage(int page) {
			this.arguments.put("page", page);
			return this;
		}

		@SuppressWarnings("unused")
		@NonNull
		public ActionOfferDetailsFragmentToPublicationFragment setCatalogId(
				@Nullable String catalogId) {
			this.arguments.put("catalogId", catalogId);
			return this;
		}

		@Override
		@SuppressWarnings("unchecked")
		public
		@NonNull
		Bundle getArguments() {
			Bundle __result = new Bundle();
			// The catalog key is always written, as null when absent, so the destination always
			// finds it in the bundle.
			if (arguments.containsKey("catalog")) {
				Catalog catalog = (Catalog) arguments.get("catalog");
				// Parcelable is tried first, and a null catalog also takes this branch because
				// casting null succeeds and stores null. Serializable is used only when the type
				// is not Parcelable, and a type that is neither throws
				// UnsupportedOperationException.
				if (Parcelable.class.isAssignableFrom(Catalog.class)
						|| catalog == null) {
					__result.putParcelable("catalog", (Parcelable) Parcelable.class.cast(catalog));
				} else if (Serializable.class.isAssignableFrom(Catalog.class)) {
					__result.putSerializable("catalog",
							(Serializable) Serializable.class.cast(catalog));
				} else {
					throw new UnsupportedOperationException(Catalog.class.getName()
							+ " must implement Parcelable or Serializable or must be an Enum.");
				}
			} else {
				__result.putSerializable("catalog", null);
			}
			if (arguments.containsKey("page")) {
				__result.putInt("page", (int) arguments.get("page"));
			} else {
				// An unset page is written as 0, the same default getPage returns, so the bundle
				// and the getter agree.
				__result.putInt("page", 0);
			}
			if (arguments.containsKey("catalogId")) {
				__result.putString("catalogId", (String) arguments.get("catalogId"));
			} else {
				__result.putString("catalogId", null);
			}
			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.action_offerDetailsFragment_to_publicationFragment;
		}

		@SuppressWarnings({"unchecked", "unused"})
		@Nullable
		public Catalog getCatalog() {
			return (Catalog) arguments.get("catalog");
		}

		@SuppressWarnings("unchecked")
		@SuppressLint("UseValueOf")
		public int getPage() {
			// Checks containsKey before unboxing, so an unset page reads as 0 instead of throwing
			// on a null Integer.
			return arguments.containsKey("page") ? (int) arguments.get("page") : 0;
		}

		@SuppressWarnings({"unchecked", "unused"})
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
			// Presence is compared before value. An action on which setCatalogId(null) was called
			// is not equal to one on which it never was, even though both return null and build
			// the same bundle.
			if (arguments.containsKey("catalog") != that.arguments.containsKey("catalog")) {
				return false;
			}
			if (getCatalog() != null ? !getCatalog().equals(that.getCatalog())
					: that.getCatalog()
					!= null) {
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
			if (getCatalogId() != null ? !getCatalogId().equals(that.getCatalogId())
					: that.getCatalogId()
					!= null) {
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
			// The page is added as a plain int. With all defaults: 1, 31, 961, 29791, then 29791
			// times 31 plus the action id.
			result = 31 * result + getPage();
			result = 31 * result + (getCatalogId() != null ? getCatalogId().hashCode() : 0);
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			return "ActionOfferDetailsFragmentToPublicationFragment(actionId=" + getActionId()
					+ "){"
					+ "catalog=" + getCatalog()
					+ ", page=" + getPage()
					+ ", catalogId=" + getCatalogId()
					+ "}";
		}
	}

	/**
	 * Carries an offer and a catalogId to the store list screen.
	 */
	@SuppressWarnings("WeakerAccess")
	public static class ActionOfferDetailsFragmentToStoreListFragment implements NavDirections {
		private final HashMap arguments = new HashMap();

		private ActionOfferDetailsFragmentToStoreListFragment() {
		}

		@SuppressWarnings("unused")
		@NonNull
		public ActionOfferDetailsFragmentToStoreListFragment setOffer(@NonNull Offer offer) {
			// Stored as given. The presence of the key, not the value, decides which branch
			// getArguments takes.
			this.arguments.put("offer", offer);
			return this;
		}

		@Override
		@SuppressWarnings("unchecked")
		public
		@NonNull
		Bundle getArguments() {
			Bundle __result = new Bundle();
			if (arguments.containsKey("offer")) {
				Offer offer = (Offer) arguments.get("offer");
				// Same routing as the other actions: Parcelable or null goes through
				// putParcelable, Serializable is the fallback, and anything else throws.
				if (Parcelable.class.isAssignableFrom(Offer.class) || offer == null) {
					__result.putParcelable("offer", (Parcelable) Parcelable.class.cast(offer));
				} else if (Serializable.class.isAssignableFrom(Offer.class)) {
					__result.putSerializable("offer", (Serializable) Serializable.class.cast(offer));
				} else {
					throw new UnsupportedOperationException(Offer.class.getName()
							+ " must implement Parcelable or Serializable or must be an Enum.");
				}
			} else {
				__result.putSerializable("offer", null);
			}
			// catalogId is always written, as null when the map lacks it.
			if (arguments.containsKey("catalogId")) {
				__result.putString("catalogId", (String) arguments.get("catalogId"));
			} else {
				__result.putString("catalogId", null);
			}
			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.action_offerDetailsFragment_to_storeListFragment;
		}

		@SuppressWarnings({"unchecked", "unused"})
		@NonNull
		public Offer getOffer() {
			return (Offer) arguments.get("offer");
		}

		@SuppressWarnings({"unchecked", "unused"})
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
			ActionOfferDetailsFragmentToStoreListFragment that = (ActionOfferDetailsFragmentToStoreListFragment) object;
			// Compares presence and then value for each key, so two actions built with the same
			// offer are equal only if both had setOffer called.
			if (arguments.containsKey("offer") != that.arguments.containsKey("offer")) {
				return false;
			}
			if (getOffer() != null ? !getOffer().equals(that.getOffer())
					: that.getOffer()
					!= null) {
				return false;
			}
			if (arguments.containsKey("catalogId") != that.arguments.containsKey("catalogId")) {
				return false;
			}
			if (getCatalogId() != null ? !getCatalogId().equals(that.getCatalogId())
					: that.getCatalogId()
					!= null) {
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
			return "ActionOfferDetailsFragmentToStoreListFragment(actionId=" + getActionId()
					+ "){"
					+ "offer=" + getOffer()
					+ ", catalogId=" + getCatalogId()
					+ "}";
		}
	}

	/**
	 * Opens the offer details screen again, with the same five argument keys that
	 * OfferDetailsFragmentArgs.fromBundle reads.
	 */
	@SuppressWarnings("WeakerAccess")
	public static class ActionOfferDetailsFragmentSelf implements NavDirections {
		private final HashMap arguments = new HashMap();

		private ActionOfferDetailsFragmentSelf() {
		}

		@SuppressWarnings("unused")
		@NonNull
		public ActionOfferDetailsFragmentSelf setOffer(@Nullable Offer offer) {
			this.arguments.put("offer", offer);
			return this;
		}

		@SuppressWarnings("unused")
		@NonNull
		public ActionOfferDetailsFragmentSelf setOfferId(@Nullable String offerId) {
			this.arguments.put("offerId", offerId);
			return this;
		}

		@Override
		@SuppressWarnings("unchecked")
		public
		@NonNull
		Bundle getArguments() {
			// Always writes all five keys, so the receiving side never falls back to its own
			// defaults. The values used for unset flags here (createNewItem true, the other two
			// false) match those defaults anyway.
			Bundle __result = new Bundle();
			if (arguments.containsKey("offer")) {
				Offer offer = (Offer) arguments.get("offer");
				if (Parcelable.class.isAssignableFrom(Offer.class) || offer == null) {
					__result.putParcelable("offer", (Parcelable) Parcelable.class.cast(offer));
				} else if (Serializable.class.isAssignableFrom(Offer.class)) {
					__result.putSerializable("offer", (Serializable) Serializable.class.cast(offer));
				} else {
					throw new UnsupportedOperationException(Offer.class.getName()
							+ " must implement Parcelable or Serializable or must be an Enum.");
				}
			} else {
				__result.putSerializable("offer", null);
			}
			if (arguments.containsKey("offerId")) {
				__result.putString("offerId", (String) arguments.get("offerId"));
			} else {
				__result.putString("offerId", null);
			}
			if (arguments.containsKey("createNewItem")) {
				__result.putBoolean("createNewItem", (boolean) arguments.get("createNewItem"));
			} else {
				// Unset createNewItem defaults to true, matching OfferDetailsFragmentArgs.
				__result.putBoolean("createNewItem", true);
			}
			if (arguments.containsKey("quickOverview")) {
				__result.putBoolean("quickOverview", (boolean) arguments.get("quickOverview"));
			} else {
				__result.putBoolean("quickOverview", false);
			}
			if (arguments.containsKey("partialOffer")) {
				__result.putBoolean("partialOffer", (boolean) arguments.get("partialOffer"));
			} else {
				__result.putBoolean("partialOffer", false);
			}
			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.action_offerDetailsFragment_self;
		}

		@SuppressWarnings({"unchecked", "unused"})
		@Nullable
		public Offer getOffer() {
			return (Offer) arguments.get("offer");
		}

		@SuppressWarnings({"unchecked", "unused"})
		@Nullable
		public String getOfferId() {
			return (String) arguments.get("offerId");
		}

		@SuppressWarnings({"unchecked", "unused"})
		public boolean getCreateNewItem() {
			// An unset createNewItem reads as true, the same as the bundle default. The next two
			// getters use && so an unset flag reads as false without unboxing a null.
			return arguments.containsKey("createNewItem") ? (boolean) arguments.get("createNewItem") : true;
		}

		@SuppressWarnings({"unchecked", "unused"})
		public boolean getQuickOverview() {
			return arguments.containsKey("quickOverview") && (boolean) arguments.get("quickOverview");
		}

		@SuppressWarnings({"unchecked", "unused"})
		public boolean getPartialOffer() {
			return arguments.containsKey("partialOffer") && (boolean) arguments.get("partialOffer");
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
			if (arguments.containsKey("offer") != that.arguments.containsKey("offer")) {
				return false;
			}
			if (getOffer() != null ? !getOffer().equals(that.getOffer())
					: that.getOffer()
					!= null) {
				return false;
			}
			if (arguments.containsKey("offerId") != that.arguments.containsKey("offerId")) {
				return false;
			}
			if (getOfferId() != null ? !getOfferId().equals(that.getOfferId())
					: that.getOfferId()
					!= null) {
				return false;
			}
			// Both the presence checks and the getter values must match for each flag. Because the
			// getters apply defaults, an explicit true on one side and an unset createNewItem on
			// the other compare equal in value but fail the presence check here.
			if (arguments.containsKey("createNewItem")
					!= that.arguments.containsKey("createNewItem")) {
				return false;
			}
			if (getCreateNewItem() != that.getCreateNewItem()) {
				return false;
			}
			if (arguments.containsKey("quickOverview")
					!= that.arguments.containsKey("quickOverview")) {
				return false;
			}
			if (getQuickOverview() != that.getQuickOverview()) {
				return false;
			}
			if (arguments.containsKey("partialOffer")
					!= that.arguments.containsKey("partialOffer")) {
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
			// Each flag adds 1 or 0 before the next multiply by 31, and the action id is added
			// last.
			result = 31 * result + (getCreateNewItem() ? 1 : 0);
			result = 31 * result + (getQuickOverview() ? 1 : 0);
			result = 31 * result + (getPartialOffer() ? 1 : 0);
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			return "ActionOfferDetailsFragmentSelf(actionId=" + getActionId()
					+ "){"
					+ "offer=" + getOffer()
					+ ", offerId=" + getOfferId()
					+ ", createNewItem=" + getCreateNewItem()
					+ ", quickOverview=" + getQuickOverview()
					+ ", partialOffer=" + getPartialOffer()
					+ "}";
		}
	}

	/**
	 * Carries a required offer to the photo view screen.
	 */
	@SuppressWarnings("WeakerAccess")
	public static class ActionOfferDetailsFragmentToPhotoViewFragment implements NavDirections {
		private final HashMap arguments = new HashMap();

		@SuppressLint("SyntheticAccessor")
		private ActionOfferDetailsFragmentToPhotoViewFragment(@NonNull Offer offer) {
			// Rejecting null here means every instance holds a non-null offer, so getOffer never
			// returns null on this class.
			if (offer == null) {
				throw new IllegalArgumentException("Argument \"" + "offer"
						+ "\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("offer", offer);
		}

		@Override
		@SuppressWarnings("unchecked")
		public
		@NonNull
		Bundle getArguments() {
			Bundle __result = new Bundle();
			// The constructor always stored the offer, so the bundle built here always contains
			// it.
			if (arguments.containsKey("offer")) {
				Offer offer = (Offer) arguments.get("offer");
				// The offer is never null at this point, so the type alone decides between
				// putParcelable and putSerializable.
				if (Parcelable.class.isAssignableFrom(Offer.class) || offer == null) {
					__result.putParcelable("offer", (Parcelable) Parcelable.class.cast(offer));
				} else if (Serializable.class.isAssignableFrom(Offer.class)) {
					__result.putSerializable("offer", (Serializable) Serializable.class.cast(offer));
				} else {
					throw new UnsupportedOperationException(Offer.class.getName()
							+ " must implement Parcelable or Serializable or must be an Enum.");
				}
			}
			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.action_offerDetailsFragment_to_photoViewFragment;
		}

		@SuppressWarnings({"unchecked", "unused"})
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
			if (getOffer() != null ? !getOffer().equals(that.getOffer())
					: that.getOffer()
					!= null) {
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
			return "ActionOfferDetailsFragmentToPhotoViewFragment(actionId=" + getActionId()
					+ "){"
					+ "offer=" + getOffer()
					+ "}";
		}
	}

	/**
	 * Carries an optional store to the store details screen.
	 */
	@SuppressWarnings("WeakerAccess")
	public static class ActionOfferDetailsFragmentToStoreDetailsFragment implements NavDirections {
		private final HashMap arguments = new HashMap();

		private ActionOfferDetailsFragmentToStoreDetailsFragment() {
		}

		@SuppressWarnings("unused")
		@NonNull
		public ActionOfferDetailsFragmentToStoreDetailsFragment setStore(@Nullable Store store) {
			// Null is accepted and still marks the key as set for equals.
			this.arguments.put("store", store);
			return this;
		}

		@Override
		@SuppressWarnings("unchecked")
		public
		@NonNull
		Bundle getArguments() {
			Bundle __result = new Bundle();
			if (arguments.containsKey("store")) {
				Store store = (Store) arguments.get("store");
				// Same routing as for Offer and Catalog: Parcelable or a null value uses
				// putParcelable, Serializable is the fallback, and any other type throws.
				if (Parcelable.class.isAssignableFrom(Store.class)
						|| store == null) {
					__result.putParcelable("store", (Parcelable) Parcelable.class.cast(store));
				} else if (Serializable.class.isAssignableFrom(Store.class)) {
					__result.putSerializable("store", (Serializable) Serializable.class.cast(store));
				} else {
					throw new UnsupportedOperationException(Store.class.getName()
							+ " must implement Parcelable or Serializable or must be an Enum.");
				}
			} else {
				// An unset store is written as null so the destination always finds the key.
				__result.putSerializable("store", null);
			}
			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.action_offerDetailsFragment_to_storeDetailsFragment;
		}

		@SuppressWarnings({"unchecked", "unused"})
		@Nullable
		public Store getStore() {
			return (Store) arguments.get("store");
		}

		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ActionOfferDetailsFragmentToStoreDetailsFragment that = (ActionOfferDetailsFragmentToStoreDetailsFragment) object;
			// Presence is compared before value, so never calling setStore differs from calling
			// setStore(null).
			if (arguments.containsKey("store") != that.arguments.containsKey("store")) {
				return false;
			}
			if (getStore() != null ? !getStore().equals(that.getStore())
					: that.getStore()
					!= null) {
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
			result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			return "ActionOfferDetailsFragmentToStoreDetailsFragment(actionId=" + getActionId()
					+ "){"
					+ "store=" + getStore()
					+ "}";
		}
	}
}
