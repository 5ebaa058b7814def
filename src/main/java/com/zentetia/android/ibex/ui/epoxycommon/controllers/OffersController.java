/*
 * Turns a list of offers into Epoxy row models for a grid, with a loading spinner at the end while
 * more offers can still be fetched. Callers fill the list through setOfferList and clearOfferList,
 * and the constructors set whether rows show the dealer label. buildModels turns each offer into
 * an OfferModel_ and sends clicks, long clicks and paging requests back through OffersCallbacks.
 * The spinner model moreOffers is assigned by OffersController_EpoxyHelper.resetAutoModels, so it
 * must have run before buildModels reads that field.
 */
package com.zentetia.android.ibex.ui.epoxycommon.controllers;

import android.content.Context;

import com.zentetia.android.ibex.LoaderBindingModel_;
import com.zentetia.android.ibex.controllers.BaseEpoxyController;
import com.zentetia.android.ibex.ui.epoxycommon.models.OfferModel_;
import com.zentetia.android.ibex.utils.DurationState;
import com.zentetia.android.ibex.utils.NumItemsInGridRow;
import com.zentetia.android.ibex.utils.OfferFormatter;
import com.norvera.android.materialcolorcreator.MaterialColorImpl;
import com.norvera.android.sdk.model.Offer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class OffersController extends BaseEpoxyController {

  /**
   * Hooks supplied by the host. The click pair receives the offer of the tapped row.
   * hasMoreOffersToLoad is asked both when deciding whether to add the spinner and again when the
   * spinner binds, and loadMoreOffers runs only after it answers true.
   */
  public interface OffersCallbacks {
    void onOfferClick(Offer offer);
    void onOfferLongClick(Offer offer);
    boolean hasMoreOffersToLoad();
    void loadMoreOffers();
  }


  /**
   * Held behind a synchronized wrapper because buildModels iterates it while holding the list's
   * own lock.
   */
  protected List<Offer> offersList = Collections.synchronizedList(new ArrayList<>());

  private final OffersCallbacks callbacks;
  private final Context context;

  protected LoaderBindingModel_ moreOffers;

  /**
   * Passed to every offer row; it stays true unless the three-argument constructor turns it off.
   */
  private boolean showDealerLabel = true;

  public OffersController(final Context context, final OffersCallbacks callbacks) {
    this.callbacks = callbacks;
    this.context = context;
  }

  public OffersController(final Context context, final OffersCallbacks callbacks, boolean showDealerLabel) {
    this(context, callbacks);
    this.showDealerLabel = showDealerLabel;
  }

  public void clearOfferList() {
    offersList.clear();
  }

  /**
   * Appends a page of offers. When the current list is empty, the given list is wrapped rather
   * than copied, so later pages are added into that same list object.
   */
  public void setOfferList(List<Offer> offerList) {

    if (offersList.isEmpty()) {
      offersList = Collections.synchronizedList(offerList);
    } else {
      offersList.addAll(offerList);
    }
  }

  @Override protected void buildModels() {

    // Iterating a synchronized list requires holding its lock. Without it, a clear or addAll from
    // another thread during the loop could throw ConcurrentModificationException.
    synchronized (offersList) {
      for (Offer offer : offersList) {

        OfferFormatter mFormatter = new OfferFormatter(context, offer);
        // Builds one row per offer, keyed by the offer id. An offer without branding gets an empty
        // brand name and a default MaterialColorImpl instead of failing on null.
        // quantityAndUnitPrice is left empty when the formatter reports there is none.
        new OfferModel_()
        .id(offer.getId())
        .title(offer.getHeading())
        .brandName(offer.getBranding() != null ? offer.getBranding().getName() : "")
        .brandColor(offer.getBranding() != null ? new MaterialColorImpl(offer.getBranding().getMaterialColor()) : new MaterialColorImpl())
        .showDealerLabel(showDealerLabel)
        .imageUrl(offer.getImages().getView())
        .quantityAndUnitPrice(mFormatter.hasQuantityAndUnitPrice() ? mFormatter.getQuantityAndUnitPrice() : "")
        .price(mFormatter.getPrice())
        .durationState(new DurationState(
            new Date(offer.getRunFrom().getTime()),
            new Date(offer.getRunTill().getTime())))
        .clickListener((model, parentView, clickedView, position) -> {
          callbacks.onOfferClick(offer);
        })
        .longClickListener((model, parentView, clickedView, position) -> {
          callbacks.onOfferLongClick(offer);
          // Returning true marks the long press as handled, so it is not also delivered as a
          // click.
          return true;
        }).addTo(this);
      }
    }

    // Show loading spinner, if there is more to load
    moreOffers
        .onBind((model, view, position) -> {
          // The spinner binding means it has come into view, so this is when the next page is
          // requested. Checking again skips the request if paging ended after the models were
          // built.
          if (callbacks.hasMoreOffersToLoad()) {
            callbacks.loadMoreOffers();
          }
        })
        .spanSizeOverride(new NumItemsInGridRow(true))
        .addIf(callbacks.hasMoreOffersToLoad(), this);
  }

  /**
   * Counts only offers, so a controller showing just the spinner still reports itself as empty.
   */
  @Override
  public boolean isEmpty() {
    return offersList.isEmpty();
  }
}
