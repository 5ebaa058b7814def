/*
 * Builds the Epoxy list of offer cards for the offer search screen. Each offer in the inherited
 * offersList becomes one OfferModel_, and its click, long-click and add actions call back into
 * FindOfferCallbacks. A "more offers" footer follows the cards, and binding it asks the callbacks
 * to load the next page. The cards are built while holding the offersList monitor.
 */
package com.zentetia.android.ibex.plan;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zentetia.android.ibex.ui.epoxycommon.controllers.OffersController;
import com.zentetia.android.ibex.ui.epoxycommon.models.OfferModel_;
import com.zentetia.android.ibex.utils.DurationState;
import com.zentetia.android.ibex.utils.NumItemsInGridRow;
import com.zentetia.android.ibex.utils.OfferFormatter;
import com.norvera.android.materialcolorcreator.MaterialColorImpl;
import com.norvera.android.sdk.model.Offer;

import java.util.Date;

public class FindOfferController extends OffersController {

    private final Context context;
    private final FindOfferCallbacks callbacks;

    FindOfferController(@NonNull Context context, FindOfferCallbacks callbacks) {
        super(context, callbacks);
        this.callbacks = callbacks;
        this.context = context;
    }

    @Override
    protected void buildModels() {
        // Iterating inside a synchronized block on offersList means code that also synchronizes on
        // that list cannot change it in the middle of a build.
        synchronized (offersList) {
            for (Offer offer : offersList) {
                OfferFormatter formatter = new OfferFormatter(context, offer);
                // An offer without branding gets an empty brand name and a default
                // MaterialColorImpl. Quantity and unit price are empty when the formatter reports
                // none. The run dates are copied into new Date objects for the DurationState.
                new OfferModel_()
                        .id(offer.getId())
                        .title(offer.getHeading())
                        .brandName(offer.getBranding() != null ? offer.getBranding().getName() : "")
                        .brandColor(offer.getBranding() != null ? new MaterialColorImpl(offer.getBranding().getMaterialColor()) : new MaterialColorImpl())
                        .imageUrl(offer.getImages().getView())
                        .quantityAndUnitPrice(formatter.hasQuantityAndUnitPrice() ? formatter.getQuantityAndUnitPrice() : "")
                        .price(formatter.getPrice())
                        .durationState(new DurationState(new Date(offer.getRunFrom().getTime()), new Date(offer.getRunTill().getTime())))
                        .showAddShortcut(true)
                        .clickListener((model, parentView, clickedView, position) -> callbacks.onOfferClick(offer))
                        .longClickListener((model, parentView, clickedView, position) -> {
                            callbacks.onOfferLongClick(offer);
                            // Returning true reports the long click as handled.
                            return true;
                        })
                        .addListener((model, parentView, clickedView, position) -> callbacks.addToShoppinglist(offer))
                        .addTo(this);
            }
        }

        // The footer is added only while the callbacks report more offers. Binding it, which
        // happens when it is about to show, starts the next page fetch.
        moreOffers.onBind((model, holder, position) -> {
                    if (callbacks.hasMoreOffersToLoad()) {
                        callbacks.loadMoreOffers();
                    }
                })
                .spanSizeOverride(new NumItemsInGridRow(true))
                .addIf(callbacks.hasMoreOffersToLoad(), this);
    }

    /**
     * Extends the base offer callbacks with the add-to-shopping-list action that the cards' add
     * button calls.
     */
    public interface FindOfferCallbacks extends OffersController.OffersCallbacks {

        void addToShoppinglist(Offer offer);
    }
}
