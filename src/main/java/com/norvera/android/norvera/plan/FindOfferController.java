/*
 * Turns the shared offer list into one card model per offer, with each card's click, long press
 * and add button forwarded to the callbacks. After the cards it adds a loader row, but only while
 * the callbacks say more offers can be loaded. Binding that loader row calls loadMoreOffers, so
 * scrolling to the end of the list fetches the next page.
 */
package com.norvera.android.norvera.plan;

import android.content.Context;

import com.norvera.android.materialcolorcreator.MaterialColorImpl;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.norvera.LoaderBindingModel_;
import com.norvera.android.norvera.discovery.OffersController;
import com.norvera.android.norvera.discovery.models.OfferModel_;
import com.norvera.android.norvera.utils.DurationState;
import com.norvera.android.norvera.utils.NumItemsInGridRow;
import com.norvera.android.norvera.utils.OfferFormatter;

import java.util.Date;

public class FindOfferController extends OffersController {

    private FindOfferCallbacks callbacks;
    private Context context;

    FindOfferController(Context context, FindOfferCallbacks callbacks) {
        super(context, callbacks);
        this.callbacks = callbacks;
        this.context = context;
    }

    @Override
    protected void buildModels() {
        // Iterates while holding the list's monitor, so any writer that also locks offersList
        // cannot change it halfway through a build.
        synchronized (offersList) {
            for (Offer offer : offersList) {
                final OfferFormatter f = new OfferFormatter(context, offer);
                OfferModel_ item = new OfferModel_();
                item.id(offer.getId());
                item.title(offer.getHeading());
                // Offers without branding get an empty brand name and a default MaterialColorImpl
                // instead of failing on the null branding.
                item.brandName(offer.getBranding() != null ? offer.getBranding().getName() : "");
                item.brandColor(offer.getBranding() != null ? new MaterialColorImpl(offer.getBranding().getMaterialColor()) : new MaterialColorImpl());
                item.imageUrl(offer.getImages().getView());
                item.size(imageSize);
                item.quantityAndUnitPrice(f.hasQuantityAndUnitPrice() ? f.getQuantityAndUnitPrice() : "");
                item.price(f.getPrice());
                // Copies both run dates into fresh Date objects, so DurationState never shares the
                // instances held by the offer.
                item.durationState(new DurationState(new Date(offer.getRunFrom().getTime()), new Date(offer.getRunTill().getTime())));
                item.showAddShortcut(true);
                item.clickListener((model, parentView, clickedView, position) ->
                        callbacks.onOfferClick(offer));
                // Returning true marks the long press as handled.
                item.longClickListener((model, parentView, clickedView, position) -> {
                    callbacks.onOfferLongClick(offer);
                    return true;
                });
                item.addListener((model, parentView, clickedView, position) ->
                        callbacks.addToShoppinglist(offer));
                item.addTo(this);
            }
        }
        // Binding the loader row is what triggers paging: each time it is bound while more offers
        // remain, the next page is requested.
        LoaderBindingModel_ moreOffers = this.moreOffers;
        moreOffers
                .onBind((epoxyModel, dataBindingHolder, i) -> {
                    if (callbacks.hasMoreOffersToLoad())
                        callbacks.loadMoreOffers();
                })
                .spanSizeOverride_2(new NumItemsInGridRow(true))
                .addIf(callbacks.hasMoreOffersToLoad(), this);
    }

    /**
     * Adds the add-to-shopping-list action, used by each card's add button, on top of the base
     * offer callbacks.
     */
    public interface FindOfferCallbacks extends OffersController.OffersCallbacks {
        void addToShoppinglist(Offer offer);
    }

}
