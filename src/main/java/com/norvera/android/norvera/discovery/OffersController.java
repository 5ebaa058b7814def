/*
 * Turns a list of offers into Epoxy grid models, one per offer, and adds a loader cell at the end
 * while the callbacks report that more offers are left. Pages of offers come in through
 * setOfferList and add to the list, and clearOfferList empties it. Binding the loader calls
 * loadMoreOffers, which feeds the next page back in. Taps and long presses on an offer go back to
 * the same callbacks.
 */
package com.norvera.android.norvera.discovery;

import android.content.Context;

import com.garneLor.garneLor.R;
import com.norvera.android.materialcolorcreator.MaterialColorImpl;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.norvera.BaseEpoxyController;
import com.norvera.android.norvera.LoaderBindingModel_;
import com.norvera.android.norvera.discovery.models.OfferModel_;
import com.norvera.android.norvera.utils.DurationState;
import com.norvera.android.norvera.utils.NumItemsInGridRow;
import com.norvera.android.norvera.utils.OfferFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class OffersController extends BaseEpoxyController {

    /**
     * Pixel size read once from a dimension resource and given to every offer model.
     */
    protected int imageSize;
    private OffersCallbacks callbacks;
    /**
     * Assigned by the controller's Epoxy helper before each build, not in this class.
     */
    protected LoaderBindingModel_ moreOffers;
    /**
     * Each build iterates this list while holding its lock, so changes from other threads wait
     * until the pass is done.
     */
    protected List<Offer> offersList = Collections.synchronizedList(new ArrayList<>());
    private Context context;

    public OffersController(Context context, OffersCallbacks callbacks) {
        this.callbacks = callbacks;
        this.imageSize = (int) context.getResources().getDimension(R.dimen.discovery_offer_in_list_size);
        this.context = context;
    }

    public void clearOfferList() {
        this.offersList.clear();
    }

    public void setOfferList(List<Offer> offerList) {
        // When the list is empty it is swapped for a synchronized wrapper around the caller's
        // list, which wraps that list rather than copying it; otherwise the new offers are added
        // after the existing ones.
        if (offersList.isEmpty()) {
            offersList = Collections.synchronizedList(offerList);
        } else {
            offersList.addAll(offerList);
        }
    }

    @Override
    protected void buildModels() {
        // Iterating a synchronized list needs its lock held by hand; without it, an add or clear
        // during the loop could throw ConcurrentModificationException.
        synchronized (offersList) {
            for (Offer offer : offersList) {
                OfferFormatter formatter = new OfferFormatter(context, offer);
                new OfferModel_()
                        .id(offer.getId())
                        .title(offer.getHeading())
                        .brandName(offer.getBranding() != null ? offer.getBranding().getName() : "")
                        .brandColor(offer.getBranding() != null ? new MaterialColorImpl(offer.getBranding().getMaterialColor())
                                : new MaterialColorImpl())
                        .imageUrl(offer.getImages().getView())
                        .size(imageSize)
                        .quantityAndUnitPrice(formatter.hasQuantityAndUnitPrice() ? formatter.getQuantityAndUnitPrice() : "")
                        .price(formatter.getPrice())
                        .durationState(new DurationState(new Date(offer.getRunFrom().getTime()), new Date(offer.getRunTill().getTime())))
                        .clickListener((model, parentView, clickedView, position) -> callbacks.onOfferClick(offer))
                        .longClickListener((model, parentView, clickedView, position) -> {
                            // Returning true marks the long press as handled, so it does not go on
                            // to fire a normal click.
                            callbacks.onOfferLongClick(offer);
                            return true;
                        })
                        .addTo(this);
            }
        }

        // The loader is added only while more offers remain, and binding it, which happens as it
        // comes into view, asks for the next page; the check runs again inside the callback
        // because the answer may have changed since this build.
        moreOffers.onBind((model, view, position) -> {
            if (callbacks.hasMoreOffersToLoad()) {
                callbacks.loadMoreOffers();
            }
        }).spanSizeOverride_2(new NumItemsInGridRow(true)).addIf(callbacks.hasMoreOffersToLoad(), this);
    }

    @Override
    public boolean isEmpty() {
        return offersList.isEmpty();
    }

    public interface OffersCallbacks {
        boolean hasMoreOffersToLoad();

        void loadMoreOffers();

        void onOfferClick(Offer offer);

        void onOfferLongClick(Offer offerOfTheID);
    }
}
