/*
 * Turns a store's catalogs and offers into Epoxy models for a grid: a snapping horizontal carousel
 * of catalogs, a popular-offers header, one tile per offer, and an empty layout when both lists
 * are empty. The fragment passes in results through setCatalogList and setOfferList and then calls
 * requestModelBuild, which runs buildModels. Both lists are synchronized wrappers, and each loop
 * over them locks the list, so an append cannot interleave with a build. Taps are forwarded to the
 * StoreDetailsCallback given to the constructor.
 */
package com.norvera.android.norvera.fragment.storedetail;

import android.content.Context;
import android.util.TypedValue;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.garneLor.garneLor.R;
import com.norvera.android.materialcolorcreator.MaterialColorImpl;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.norvera.BaseEpoxyController;
import com.norvera.android.norvera.BaseEpoxySnappyHorizontalCarouselModel_;
import com.norvera.android.norvera.PopularOfferHeaderBindingModel_;
import com.norvera.android.norvera.StoreDetailsEmptyLayoutBindingModel_;
import com.norvera.android.norvera.database.EtaDb;
import com.norvera.android.norvera.discovery.AvailableCatalogsController;
import com.norvera.android.norvera.discovery.OffersController;
import com.norvera.android.norvera.discovery.models.OfferModel_;
import com.norvera.android.norvera.utils.DurationState;
import com.norvera.android.norvera.utils.NumItemsInGridRow;
import com.norvera.android.norvera.utils.OfferFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

@SuppressWarnings({"WeakerAccess", "unused"})
public class StoreDetailsController extends BaseEpoxyController {

    // StoreDetailsController_EpoxyHelper assigns these before each build, so they have no
    // initializer here and are package-visible for that helper.
    StoreDetailsEmptyLayoutBindingModel_ emptyLayout;
    PopularOfferHeaderBindingModel_ offerHeader;

    private Context context;
    private StoreDetailsCallback callback;
    private List<Catalog> catalogsList = Collections.synchronizedList(new ArrayList<Catalog>());
    private List<Offer> offersList = Collections.synchronizedList(new ArrayList<Offer>());
    // Fixed for the controller's lifetime, so the carousel keeps one id across rebuilds and Epoxy
    // treats it as the same model.
    private final long CATALOG_CAROUSEL_ID;
    private int catalogW, catalogH, offersWH;
    // Read from a float dimension resource and used as the most catalogs the carousel shows at
    // once; a fractional value leaves the next catalog partly visible.
    private final float CATALOG_IN_VIEW;

    StoreDetailsController(Context context, StoreDetailsCallback callback) {
        super();
        this.context = context;
        this.callback = callback;
        CATALOG_CAROUSEL_ID = Math.abs(new Random().nextLong());
        catalogW = (int) context.getResources().getDimension(
                R.dimen.discovery_available_dialog_image_w);
        catalogH = (int) context.getResources().getDimension(
                R.dimen.discovery_available_dialog_image_h);

        offersWH = (int) context.getResources().getDimension(
                R.dimen.discovery_offer_in_list_size);
        // getValue followed by getFloat reads the resource as a plain float rather than a
        // pixel-scaled dimension, and resolveRefs true follows any reference to its final value.
        TypedValue outValue = new TypedValue();
        context.getResources().getValue(R.dimen.store_details_catalog_in_view, outValue, true);
        CATALOG_IN_VIEW = outValue.getFloat();
    }

    // When the current list is empty, the caller's list is wrapped, not copied, so later appends
    // also write into it. Otherwise the new catalogs are appended, and entries already present are
    // neither replaced nor deduplicated.
    void setCatalogList(List<Catalog> catalogs) {
        if (catalogsList.isEmpty()) {
            catalogsList = Collections.synchronizedList(catalogs);
        } else {
            catalogsList.addAll(catalogs);
        }
    }

    // Follows the same replace-or-append rule as setCatalogList, applied to offers.
    void setOfferList(List<Offer> offers) {
        if (offersList.isEmpty()) {
            offersList = Collections.synchronizedList(offers);
        } else {
            offersList.addAll(offers);
        }
    }

    // Adds models in display order: carousel, header, offer tiles, empty layout. Each one is added
    // only when its list has content, so a store that is partly loaded shows just what has
    // arrived.
    @Override
    protected void buildModels() {
        Carousel.Padding padding = new Carousel.Padding(
                //left
                context.getResources().getDimensionPixelSize(R.dimen.discovery_horizontal_padding),
                //top
                context.getResources().getDimensionPixelSize(R.dimen.discovery_vertical_padding),
                //right
                context.getResources().getDimensionPixelSize(R.dimen.discovery_horizontal_padding),
                //bottom
                0,
                // middle item
                0
        );

        BaseEpoxySnappyHorizontalCarouselModel_ carousel = new BaseEpoxySnappyHorizontalCarouselModel_();
        carousel.id(CATALOG_CAROUSEL_ID);
        carousel.padding(padding);
        // Shows all catalogs when there are at most CATALOG_IN_VIEW of them, otherwise
        // CATALOG_IN_VIEW. For example, with a value of 2.5, two catalogs give 2 and five catalogs
        // give 2.5.
        carousel.numViewsToShowOnScreen(catalogsList.size() <= CATALOG_IN_VIEW ? catalogsList.size() : CATALOG_IN_VIEW);
        carousel.models(generateCatalogModels());
        //noinspection ConstantConditions
        carousel.addIf(!catalogsList.isEmpty(), this);

        // The header's tap calls seeAllOffers, which the fragment uses to open the offer list
        // screen for this store.
        offerHeader.clickListener((model, parentView, clickedView, position) -> {
            callback.seeAllOffers();
        });
        offerHeader.spanSizeOverride(new NumItemsInGridRow(true));
        offerHeader.addIf(!offersList.isEmpty(), this);

        // Iterating a synchronized wrapper is not atomic by itself, so the list is locked for the
        // whole loop to keep setOfferList from changing it mid-iteration.
        synchronized (offersList) {
            for (final Offer offer : offersList) {
                OfferFormatter formatter = new OfferFormatter(
                        context,
                        offer);
                OfferModel_ om = new OfferModel_();
                om.id(offer.getId());
                om.title(offer.getHeading());
                // An offer without branding gets an empty brand name and a default colour instead
                // of a null dereference.
                om.brandName(offer.getBranding() != null ? offer.getBranding().getName() : "");
                om.brandColor(offer.getBranding() != null ? new MaterialColorImpl(
                        offer.getBranding().getMaterialColor()) : new MaterialColorImpl());
                om.imageUrl(offer.getImages().getView());
                om.size(offersWH);
                om.quantityAndUnitPrice(
                        formatter.hasQuantityAndUnitPrice() ? formatter.getQuantityAndUnitPrice()
                                : "");
                om.price(formatter.getPrice());
                om.durationState(new DurationState(new Date(offer.getRunFrom().getTime()),
                        new Date(offer.getRunTill().getTime())));
                om.clickListener((model, parentView, clickedView, position) -> callback.onOfferClick(offer));
                om.longClickListener((model, parentView, clickedView, position) -> {
                    callback.onOfferLongClick(offer);
                    return true;
                });
                om.addIf(!offersList.isEmpty(), this);

            }
        }

        //noinspection ConstantConditions
        emptyLayout.addIf(catalogsList.isEmpty() && offersList.isEmpty(), this);
    }


    // Builds one tile per catalog while holding the list lock. A tile is marked read when EtaDb
    // returns a stored page other than -1 for that catalog.
    private List<? extends EpoxyModel<?>> generateCatalogModels() {
        ArrayList<EpoxyModel<?>> models = new ArrayList<>();
        synchronized (catalogsList) {
            for (final Catalog catalog : catalogsList) {
                DurationState state = new DurationState(catalog);
                StoreDetailCatalogModel_ cm = new StoreDetailCatalogModel_();
                cm.id(catalog.getId());
                cm.validity(state.getFromToLabel());
                cm.color(state.getColor(context));
                cm.info(state.getDaysToGoString(context));
                cm.isRead(EtaDb.getInstance().getCatalogPage(catalog) != -1);
                cm.imageUrl(catalog.getImages().getView());
                cm.imageHeight(catalogH);
                cm.imageWidth(catalogW);
                cm.clickListener((model, parentView, clickedView, position) -> {
                    callback.openCatalog(catalog);
                });

                models.add(cm);
            }
        }
        return models;
    }

    // Always reports non-empty, whatever the lists hold; the empty state is its own model added in
    // buildModels.
    @Override
    public boolean isEmpty() {
        return false;
    }


    // Combines the catalog and offer callbacks of the discovery controllers with a see-all action;
    // StoreDetailsFragment implements it.
    public interface StoreDetailsCallback extends AvailableCatalogsController.AvailableCatalogCallbacks, OffersController.OffersCallbacks {
        void seeAllOffers();
    }
}
