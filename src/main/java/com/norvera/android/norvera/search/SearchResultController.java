/*
 * Builds the search results screen as three sections in a fixed order: a horizontal carousel of
 * catalogs, a carousel of stores, and a grid of offers. Each section has a header that appears
 * only when its list has items. Results arrive in pages through the set methods, which fill
 * synchronized lists, and every build reads those lists while holding their locks. A loader row
 * after the offers asks the callbacks for the next page when it is bound. Card clicks are
 * forwarded to SearchResultCallbacks.
 */
package com.norvera.android.norvera.search;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.util.TypedValue;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.garneLor.garneLor.R;
import com.norvera.android.materialcolorcreator.MaterialColorImpl;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.model.Store;
import com.norvera.android.sdk.utils.CatalogThumbBitmapTransformation;
import com.norvera.android.norvera.BaseEpoxyController;
import com.norvera.android.norvera.BaseEpoxySnappyHorizontalCarouselModel_;
import com.norvera.android.norvera.LoaderBindingModel_;
import com.norvera.android.norvera.SearchResultHeaderBindingModel_;
import com.norvera.android.norvera.database.EtaDb;
import com.norvera.android.norvera.discovery.OffersController;
import com.norvera.android.norvera.discovery.models.OfferModel_;
import com.norvera.android.norvera.search.models.CatalogCardModel_;
import com.norvera.android.norvera.search.models.StoreCardModel_;
import com.norvera.android.norvera.utils.DurationState;
import com.norvera.android.norvera.utils.NumItemsInGridRow;
import com.norvera.android.norvera.utils.OfferFormatter;
import com.norvera.android.norvera.utils.SpanUtils;
import com.norvera.android.norvera.utils.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class SearchResultController extends BaseEpoxyController {

    private SearchResultCallbacks callbacks;
    private Context context;
    private Resources resources;
    /**
     * Wrapped as synchronized lists; each loop below locks the list it iterates, which iterating a
     * synchronized list requires.
     */
    private List<Catalog> catalogsList = Collections.synchronizedList(new ArrayList<>());
    private List<Store> storesList = Collections.synchronizedList(new ArrayList<>());
    private List<Offer> offersList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Random per-instance ids give each carousel an id that stays the same across every rebuild of
     * this controller.
     */
    private final long catalogCarouselId, storeCarouselId;
    /**
     * Number of cards of each carousel shown on screen, read as floats from dimension resources in
     * the constructor.
     */
    private final float CATALOG_CAROUSEL_ITEM_IN_VIEW, STORE_CAROUSEL_ITEM_IN_VIEW;
    /**
     * Auto models that the helper recreates with fixed ids before each build.
     */
    @AutoModel SearchResultHeaderBindingModel_ catalogsHeader,offersHeader, storesHeader;
    @AutoModel LoaderBindingModel_ moreOffers;
    private int offer_image_w_h;

    SearchResultController(Context context, SearchResultCallbacks searchCallbacks) {
        this.callbacks = searchCallbacks;
        this.context = context;
        resources = context.getResources();
        Random random = new Random();
        catalogCarouselId = Math.abs(random.nextLong());
        storeCarouselId = Math.abs(random.nextLong());
        TypedValue value = new TypedValue();
        // The same TypedValue is reused for both reads; passing true resolves resource references
        // to their final value.
        resources.getValue(R.dimen.search_catalog_carousel_item_in_view, value, true);
        CATALOG_CAROUSEL_ITEM_IN_VIEW = value.getFloat();
        resources.getValue(R.dimen.search_store_carousel_item_in_view, value, true);
        STORE_CAROUSEL_ITEM_IN_VIEW = value.getFloat();
        // Offer image edge length in pixels, truncated from the dimension's float value.
        offer_image_w_h = (int) resources.getDimension(R.dimen.discovery_offer_in_list_size);
    }

    /**
     * The first page adopts the caller's list itself, wrapped rather than copied, so later pages
     * are appended into that same list object. After a clear, the next set adopts a new list.
     */
    void setCatalogList(List<Catalog> catalogs) {
        if (catalogsList.isEmpty()) {
            catalogsList = Collections.synchronizedList(catalogs);
        } else {
            catalogsList.addAll(catalogs);
        }
    }

    void setStoreList(List<Store> stores) {
        if (storesList.isEmpty()) {
            storesList = Collections.synchronizedList(stores);
        } else {
            storesList.addAll(stores);
        }
    }

    void setOfferList(List<Offer> offers) {
        if (offersList.isEmpty()) {
            offersList = Collections.synchronizedList(offers);
        } else {
            offersList.addAll(offers);
        }
    }

    /**
     * Clearing does not rebuild by itself; a model build must be requested before the change
     * shows.
     */
    void clearCatalogList() {
        catalogsList.clear();
    }

    void clearStoreList() {
        storesList.clear();
    }

    void clearOfferList() {
        offersList.clear();
    }

    @Override
    public boolean isEmpty() {
        // The controller counts as empty only when all three lists are empty; headers and the
        // loader row are not counted.
        return offersList.isEmpty() && storesList.isEmpty() && catalogsList.isEmpty();
    }

    @Override
    public void setSpanCount(int spanCount) {
        super.setSpanCount(spanCount);
    }

    @Override
    protected void buildModels() {
        buildCatalogSection();
        buildStoreSection();
        buildOfferSection();
    }

    private void buildOfferSection() {
        // Header
        SearchResultHeaderBindingModel_ offersHeaderModel = offersHeader;
        offersHeaderModel.text(context.getString(R.string.deals));
        offersHeaderModel.spanSizeOverride_2(new NumItemsInGridRow(true));
        // The header is configured on every build but added only when there are offers.
        offersHeaderModel.addIf(!offersList.isEmpty(), this);

        synchronized (offersList) {
            // One offer card per offer goes straight into this controller's grid, in list order,
            // each keyed by the offer id.
            for (Offer offer : offersList) {
                OfferFormatter formatter = new OfferFormatter(context, offer);
                OfferModel_ offerModel = new OfferModel_();
                offerModel.id(offer.getId());
                offerModel.title(offer.getHeading());
                // Missing branding falls back to an empty brand name and a default
                // MaterialColorImpl.
                offerModel.brandName(offer.getBranding() != null ? offer.getBranding().getName() : "");
                offerModel.brandColor(offer.getBranding() != null
                        ? new MaterialColorImpl(offer.getBranding().getMaterialColor()) : new MaterialColorImpl());
                offerModel.imageUrl(offer.getImages().getView());
                offerModel.size(offer_image_w_h);
                offerModel.quantityAndUnitPrice(formatter.hasQuantityAndUnitPrice()
                        ? formatter.getQuantityAndUnitPrice() : "");
                offerModel.price(formatter.getPrice());
                offerModel.durationState(new DurationState(new Date(offer.getRunFrom().getTime()),
                        new Date(offer.getRunTill().getTime())));
                offerModel.clickListener((model, holder, view, position) -> callbacks.onOfferClick(offer));
                offerModel.longClickListener((model, holder, view, position) -> {
                    callbacks.onOfferLongClick(offer);
                    // Returning true marks the long click as handled.
                    return true;
                });
                offerModel.addTo(this);
            }
        }

        LoaderBindingModel_ moreOffersModel = moreOffers;
        // The loader row is bound when it is reached at the end of the offers, and that bind
        // starts the next page load. The flag is checked again because it may have changed since
        // the build.
        moreOffersModel.onBind((model, view, position) -> {
            if (callbacks.hasMoreOffersToLoad()) callbacks.loadMoreOffers();
        });
        moreOffersModel.spanSizeOverride_2(new NumItemsInGridRow(true));
        // When no more offers are expected, the loader row is left out, so its onBind never runs.
        moreOffersModel.addIf(callbacks.hasMoreOffersToLoad(), this);
    }


    private void buildCatalogSection() {
        // Header
        SearchResultHeaderBindingModel_ catalogsHeaderModel = catalogsHeader;
        catalogsHeaderModel.text(context.getString(R.string.catalogs));
        catalogsHeaderModel.spanSizeOverride_2(new NumItemsInGridRow(true));
        catalogsHeaderModel.addIf(!catalogsList.isEmpty(), this);

        // Carousel
        Carousel.Padding catalogCarouselPadding = new Carousel.Padding(
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.discovery_horizontal_padding),
                0,
                0);

        BaseEpoxySnappyHorizontalCarouselModel_ catalogCarouselModel = new BaseEpoxySnappyHorizontalCarouselModel_();
        catalogCarouselModel.id_3(catalogCarouselId)
                .padding(catalogCarouselPadding)
                .numViewsToShowOnScreen(CATALOG_CAROUSEL_ITEM_IN_VIEW)
                .models(generateCatalogCardModels());

        catalogCarouselModel.addIf(!catalogsList.isEmpty(), this);
    }

    private void buildStoreSection() {
        // Header
        SearchResultHeaderBindingModel_ storesHeaderModel = storesHeader;
        storesHeaderModel.text(context.getString(R.string.stores));
        storesHeaderModel.spanSizeOverride_2(new NumItemsInGridRow(true));
        storesHeaderModel.addIf(!storesList.isEmpty(), this);

        // Carousel
        Carousel.Padding storeCarouselPadding = new Carousel.Padding(
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.discovery_horizontal_padding),
                0,
                0);

        BaseEpoxySnappyHorizontalCarouselModel_ storeCarouselModel = new BaseEpoxySnappyHorizontalCarouselModel_();
        storeCarouselModel.id_3(storeCarouselId)
                .padding(storeCarouselPadding)
                .numViewsToShowOnScreen(STORE_CAROUSEL_ITEM_IN_VIEW)
                .models(generateStoreCardModels());

        storeCarouselModel.addIf(!storesList.isEmpty(), this);
    }

    private List<? extends EpoxyModel<?>> generateStoreCardModels() {
        // Store cards are built under the list lock into a plain list, which is then handed to the
        // carousel.
        List<EpoxyModel<?>> models = new ArrayList<>();
        synchronized (storesList) {
            for (Store store : storesList) {
                StoreCardModel_ model = new StoreCardModel_();
                // Distance is measured from the SDK's current location to the store and formatted
                // by Tools.
                model.id(store.getId())
                        .distance(Tools.formatDistance(NorveRa.getInstance().getLocation().distanceTo(store)))
                        .dealerBranding(store.getBranding())
                        .street(store.getStreet())
                        .zipCode(String.format("%s %s", store.getZipcode(), store.getCity()))
                        .clickListener((m, v, vh, p) -> {
                            callbacks.openStore(store);
                        });
                models.add(model);
            }
        }
        return models;
    }

    private List<? extends EpoxyModel<?>> generateCatalogCardModels() {
        List<EpoxyModel<?>> models = new ArrayList<>();
        synchronized (catalogsList) {
            for (Catalog catalog : catalogsList) {
                // A catalog may have no store; then the address fields become empty strings and
                // the distance an empty span.
                Store store = catalog.getStore();

                CatalogCardModel_ model = new CatalogCardModel_();
                model.id(catalog.getId())
                        .imageUrl(catalog.getImages().getThumb())
                        .bitmapTransformation(new CatalogThumbBitmapTransformation(catalog))
                        .durationState(new DurationState(catalog))
                        .dealerName(catalog.getBranding().getName())
                        .storeStreet(store != null ? store.getStreet() : "")
                        .storeZipCode(store != null ? store.getZipcode() : "")
                        .storeCity(store != null ? store.getCity() : "")
                        .isRead(EtaDb.getInstance().getCatalogPage(catalog) != -1)
                        .distance(store != null ? SpanUtils.getDistanceMarker(context, store) : new SpannableString(""))
                        .clickListener((m, v, vh, p) -> {
                            callbacks.openCatalog(catalog);
                        });
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Adds catalog and store navigation to the offer callbacks, which also supply the offer click
     * and paging methods used above.
     */
    public interface SearchResultCallbacks extends OffersController.OffersCallbacks {

        void openCatalog(Catalog catalog);

        void openStore(Store store);
    }
}
