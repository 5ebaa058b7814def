/*
 * Builds the Epoxy rows for a shopping list in a fixed order: the top anchor, the unticked items,
 * the ticked items and then the footer. Each item row is filled from the item and, when it refers
 * to an offer, from that offer or the shared offer cache. Item, checkbox, delete and footer clicks
 * go to the ShoppinglistCallbacks passed in.
 */
package com.norvera.android.norvera.plan;

import android.content.Context;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.Typed3EpoxyController;
import com.norvera.android.materialcolorcreator.MaterialColorImpl;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.model.ShoppinglistItem;
import com.norvera.android.norvera.ShoppinglistFooterBindingModel_;
import com.norvera.android.norvera.ShoppinglistTopAnchorBindingModel_;
import com.norvera.android.norvera.utils.DurationState;
import com.norvera.android.norvera.utils.ModelCache;
import com.norvera.android.norvera.utils.OfferFormatter;
import com.norvera.android.utils.TextUtils;

import java.util.Date;
import java.util.List;

public class ShoppinglistController extends Typed3EpoxyController<List<ShoppinglistItem>, String, Boolean> {

	/**
	 * Both auto models are recreated by the helper before each build with fixed ids.
	 */
	@AutoModel ShoppinglistFooterBindingModel_ footer;
	@AutoModel ShoppinglistTopAnchorBindingModel_ topAnchor;
	private ShoppinglistCallbacks callbacks;
	private Context context;

	ShoppinglistController(Context context, ShoppinglistCallbacks shoppinglistCallbacks) {
		callbacks = shoppinglistCallbacks;
		this.context = context;
		setDebugLoggingEnabled(false);
	}

	@Override
	protected void buildModels(List<ShoppinglistItem> shoppinglistItems, String planId, Boolean showCheckboxOnRight) {
		topAnchor.addTo(this);

		// Set once any ticked item is seen; the second pass and the footer's remove button depend
		// on it.
		boolean hasTicked = false;
		for (ShoppinglistItem item : shoppinglistItems) {
			if (!item.isTicked()) {
				addModel(item, showCheckboxOnRight);
			} else {
				hasTicked = true;
			}
		}

		if(hasTicked){
			// The second pass keeps ticked items below unticked ones, each group in its original
			// order; for example, [A ticked, B, C ticked] renders as B, A, C.
			for (ShoppinglistItem item : shoppinglistItems) {
				if (item.isTicked()) {
					addModel(item, showCheckboxOnRight);
				}
			}
		}

		//Add footer last
		footer.showRemoveButton(hasTicked && !shoppinglistItems.isEmpty());
		footer.clickListener((model, parentView, clickedView, position) -> {
			callbacks.removeTicketedItems();
		});
		footer.addTo(this);

	}

	private void addModel(ShoppinglistItem item, boolean isCheckboxOnRight) {

		// With no offer id there is no offer; otherwise the item's own offer is used, falling back
		// to the cache, which may still return null.
		Offer offer = item.getOfferId() == null? null : item.getOffer() != null? item.getOffer() : ModelCache.getOfferCache().get(item.getOfferId());
		boolean hasOffer = offer != null;

		OfferFormatter of = hasOffer ? new OfferFormatter(context, offer) : null;
		// Without a resolved offer, an item counts as expired only when its offer id is marked as
		// failed in the cache.
		boolean offerIsExpired = hasOffer ? new DurationState(offer).isExpired() : item.getOfferId() != null && ModelCache.isOfferFailed(item.getOfferId());
		boolean showOfferData = hasOffer && !offerIsExpired;
		String title = !TextUtils.isEmpty( item.getDescription() ) ? item.getDescription() : hasOffer && offer.getHeading() != null ? offer.getHeading() : "";

		// The item id serves as the model id, so Epoxy can match each row across rebuilds.
		new ItemModel_()
				.id(item.getId())
				.itemId(item.getId())
				.isTicked(item.isTicked())
				.comment(item.getComment())
				.showLoadingOffer(item.getOfferId() != null && !hasOffer && !offerIsExpired)
				.expiredOffer(offerIsExpired)
				.brandColor(showOfferData && offer.getBranding() != null ? new MaterialColorImpl(offer.getBranding().getMaterialColor()) : null)
				.brandName(showOfferData && offer.getBranding() != null ? offer.getBranding().getName() : "")
				.title(title)
				.price(showOfferData ? of.getPrice() : "")
				.durationState(showOfferData ? new DurationState(new Date(offer.getRunFrom().getTime()), new Date(offer.getRunTill().getTime())) : null)
				.count(item.getCount())
				.showCheckboxOnRight(isCheckboxOnRight)
				.itemListener((model, parentView, clickedView, position) -> {
					// When the swipe layout is open, a tap only closes it; the callback runs only
					// on a closed row.
					if (parentView.binding.itemSwipeLayout.isClosed()) {
						callbacks.itemClick(model.itemId);
					} else {
						parentView.binding.itemSwipeLayout.close(true);
					}
				})
				.checkboxListener((model, parentView, clickedView, position) -> {
					if (parentView.binding.itemSwipeLayout.isClosed()) {
						callbacks.checkboxClicked(model.itemId);
					} else {
						parentView.binding.itemSwipeLayout.close(true);
					}
				})
				.deleteListener((model, parentView, clickedView, position) -> {
					// Delete is forwarded without checking the swipe state.
					callbacks.deleteItem(model.itemId);
				})
				.addTo(this);
	}


	@Override
	protected void onExceptionSwallowed(@NonNull RuntimeException exception) {
		super.onExceptionSwallowed(exception);
	}

	public interface ShoppinglistCallbacks {

		void removeTicketedItems();

		void itemClick(String itemId);

		void checkboxClicked(String itemId);

		void deleteItem(String itemId);
	}
}
