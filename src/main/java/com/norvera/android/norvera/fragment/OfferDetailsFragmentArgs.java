/*
 * Reads the arguments of the offer details screen out of a Bundle into a map-backed holder and
 * exposes them through typed getters. fromBundle is the only way to build an instance, since the
 * constructor is private. It fills all five keys: null for a missing offer or offerId, true for a
 * missing createNewItem, and false for a missing quickOverview or partialOffer. The getters,
 * equals, hashCode and toString all read that same map afterwards.
 */
package com.norvera.android.norvera.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvera.android.sdk.model.Offer;

import java.io.Serializable;
import java.util.HashMap;

public class OfferDetailsFragmentArgs {
	
	/**
	 * Keyed by argument name. After fromBundle it always holds all five keys, so the boolean
	 * getters below never unbox a null.
	 */
	private final HashMap arguments;

	private OfferDetailsFragmentArgs() {
		arguments = new HashMap();
	}
	
	public @NonNull
	static OfferDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
		OfferDetailsFragmentArgs result = new OfferDetailsFragmentArgs();
		// Set before any read so the Bundle rebuilds the Offer with this class's class loader
		// instead of the Bundle's default one.
		bundle.setClassLoader(OfferDetailsFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("offer")) {
			// The choice depends on the declared Offer type, not on the stored value. If Offer is
			// neither Parcelable nor Serializable, reading fails with
			// UnsupportedOperationException. A null stored under the key passes through as a null
			// offer.
			if (Parcelable.class.isAssignableFrom(Offer.class) || Serializable.class
					.isAssignableFrom(Offer.class)) {
				Offer offer = (Offer)bundle.get("offer");
				result.arguments.put("offer", offer);
			} else {
				throw new UnsupportedOperationException(Offer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		} else {
			// A missing offer is stored as an explicit null, so the key is present and equals sees
			// the same key set on every instance.
			result.arguments.put("offer", null);
		}
		if (bundle.containsKey("offerId")) {
			String offerId;
			offerId = bundle.getString("offerId");
			result.arguments.put("offerId", offerId);
		} else {
			result.arguments.put("offerId", null);
		}
		if (bundle.containsKey("createNewItem")) {
			boolean createNewItem;
			createNewItem = bundle.getBoolean("createNewItem");
			result.arguments.put("createNewItem", createNewItem);
		} else {
			// A missing createNewItem defaults to true, while the two later flags default to
			// false.
			result.arguments.put("createNewItem", true);
		}
		if (bundle.containsKey("quickOverview")) {
			boolean quickOverview;
			quickOverview = bundle.getBoolean("quickOverview");
			result.arguments.put("quickOverview", quickOverview);
		} else {
			result.arguments.put("quickOverview", false);
		}
		if (bundle.containsKey("partialOffer")) {
			boolean partialOffer;
			partialOffer = bundle.getBoolean("partialOffer");
			result.arguments.put("partialOffer", partialOffer);
		} else {
			result.arguments.put("partialOffer", false);
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public @Nullable Offer getOffer() {
		return (Offer) arguments.get("offer");
	}

	@SuppressWarnings("unchecked")
	public @Nullable String getOfferId() {
		return (String) arguments.get("offerId");
	}

	@SuppressWarnings("unchecked")
	public boolean getCreateNewItem() {
		// The cast unboxes a Boolean, which is safe only because fromBundle always stored one
		// under this key.
		return (boolean) arguments.get("createNewItem");
	}

	@SuppressWarnings("unchecked")
	public boolean getQuickOverview() {
		return (boolean) arguments.get("quickOverview");
	}

	@SuppressWarnings("unchecked")
	public boolean getPartialOffer() {
		return (boolean) arguments.get("partialOffer");
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		OfferDetailsFragmentArgs that = (OfferDetailsFragmentArgs) object;
		// fromBundle writes every key, so these presence checks always agree between two instances
		// it built; only the value comparisons can tell them apart.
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
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		// Booleans add 1 or 0 at each step. Example with no offer, no offerId, createNewItem true
		// and both other flags false: 1, 31, 961, 29792, 923552, 28630112.
		result = 31 * result + (getOffer() != null ? getOffer().hashCode() : 0);
		result = 31 * result + (getOfferId() != null ? getOfferId().hashCode() : 0);
		result = 31 * result + (getCreateNewItem() ? 1 : 0);
		result = 31 * result + (getQuickOverview() ? 1 : 0);
		result = 31 * result + (getPartialOffer() ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "OfferDetailsFragmentArgs{"
				+ "offer=" + getOffer()
				+ ", offerId=" + getOfferId()
				+ ", createNewItem=" + getCreateNewItem()
				+ ", quickOverview=" + getQuickOverview()
				+ ", partialOffer=" + getPartialOffer()
				+ "}";
	}
}
