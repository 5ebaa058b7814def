/*
 * Builds the discovery screen as an Epoxy model list. The screen has a subscriptions carousel or
 * an empty-state card, a popular-offers carousel, a grid of dealerfronts with a paging loader, and
 * a footer. Callers fill or clear the three synchronized lists through the setters and clear
 * methods, then request a build. buildModels turns the current lists into models in that fixed
 * order. It also resets a carousel's scroll position when a clear asked for it. Image sizes come
 * from resources and screen metrics, in the constructor for subscriptions and in setSpanCount for
 * dealerfronts, so setSpanCount must run before the first build. User actions and paging requests
 * go out through DiscoveryCallbacks.
 */
package com.norvera.android.norvera.discovery;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.BoundViewHolders;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.garneLor.garneLor.R;
import com.norvera.android.materialcolorcreator.MaterialColorImpl;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.norvera.App;
import com.norvera.android.norvera.BaseEpoxyController;
import com.norvera.android.norvera.BaseEpoxySnappyHorizontalCarouselModel_;
import com.norvera.android.norvera.DealerfrontHeaderBindingModel_;
import com.norvera.android.norvera.DiscoveryEmptySubsMessageBindingModel_;
import com.norvera.android.norvera.DiscoveryMessageviewStubBindingModel_;
import com.norvera.android.norvera.LoaderBindingModel_;
import com.norvera.android.norvera.PopularOfferHeaderBindingModel_;
import com.norvera.android.norvera.SubscriptionHeaderBindingModel_;
import com.norvera.android.norvera.database.EtaDb;
import com.norvera.android.norvera.discovery.carousels.OfferCarouselModel_;
import com.norvera.android.norvera.discovery.carousels.SubscriptionCarousel;
import com.norvera.android.norvera.discovery.carousels.SubscriptionCarouselModel_;
import com.norvera.android.norvera.discovery.models.DealerfrontModel_;
import com.norvera.android.norvera.discovery.models.OfferModelMini_;
import com.norvera.android.norvera.discovery.models.SubscriptionModel_;
import com.norvera.android.norvera.network.requests.v2.dealerfront.DealerFront;
import com.norvera.android.norvera.utils.DurationState;
import com.norvera.android.norvera.utils.NumItemsInGridRow;
import com.norvera.android.norvera.utils.OfferFormatter;
import com.norvera.android.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class DiscoveryController extends BaseEpoxyController {

    /**
     * Each list is iterated inside a synchronized block on the list itself, so setters on another
     * thread cannot modify it mid-build.
     */
    private List<DealerFront> dealersList = Collections.synchronizedList(new ArrayList<>());
    private List<DealerFront> subscriptionList = Collections.synchronizedList(new ArrayList<>());
    private List<Offer> offersList = Collections.synchronizedList(new ArrayList<>());
    private Resources resources;
    private Context context;
    private String headerTitle;

    /**
     * Chosen at random once in the constructor and reused on every build, so the offer carousel
     * keeps the same model id across builds and the scroll-reset code can find it with
     * getModelById.
     */
    private final long offerCarouselId;
    private final long subscriptionCarouselId;
    /**
     * Set only in setSpanCount; until that runs, both dealerfront dimensions stay 0 and
     * dealerfront models get zero-sized images.
     */
    private int dealerfront_image_h;
    private int dealerfront_image_w;
    private int subscription_image_w;
    private int subscription_image_h;
    private int offer_image_w_h;

    private DiscoveryCallbacks callbacks;

    /**
     * Set by clearOfferList and clearSubscriptionList, and cleared in buildModels only once the
     * carousel's view holder has been found and scrolled.
     */
    private boolean resetOfferCarouselPosition;
    private boolean resetSubCarouselPosition;

    /**
     * Both values are read as floats from dimen resources in the constructor; IMAGE_RATIO is width
     * divided by height for the subscription and tablet dealerfront images.
     */
    private final float IMAGE_RATIO;
    private final float OFFERS_IN_VIEW;



    // Models
    @AutoModel DiscoveryEmptySubsMessageBindingModel_ emptySubscription;
    @AutoModel SubscriptionHeaderBindingModel_ subscriptionHeader;
    @AutoModel PopularOfferHeaderBindingModel_ offerHeader;
    @AutoModel DealerfrontHeaderBindingModel_ dealerfrontHeader;
    @AutoModel DiscoveryMessageviewStubBindingModel_ footer;
    @AutoModel LoaderBindingModel_ moreSubs;
    @AutoModel LoaderBindingModel_ moreDealers;

    /**
     * Subscription image size is computed here once from smallestScreenWidthDp, which does not
     * change on rotation, so it stays valid after orientation changes.
     */
    DiscoveryController(Context context, DiscoveryCallbacks callbacks) {
        this.callbacks = callbacks;
        this.context = context;
        this.resources = context.getResources();
        Random random = new Random();
        offerCarouselId = Math.abs(random.nextLong());
        subscriptionCarouselId = Math.abs(random.nextLong());

        TypedValue tv = new TypedValue();
        resources.getValue(R.dimen.discovery_image_ratio, tv, true);
        IMAGE_RATIO = tv.getFloat();

        resources.getValue(R.dimen.discovery_offer_in_view, tv, true);
        OFFERS_IN_VIEW = tv.getFloat();

        int smallestDp = getSmallestScreenDp();
        float density = resources.getDisplayMetrics().density;
        int numItems = resources.getInteger(R.integer.discovery_subscription_visible_item);

        // smallestDp / numItems is int division, so the result is truncated before widening to
        // float: 360 dp with 3 visible items gives 120, ratio 1.5 gives 80, and density 2.0 gives
        // 240x160 px.
        float sub_w = smallestDp / numItems;
        int sub_h = (int) (sub_w / IMAGE_RATIO);
        subscription_image_w = (int) (sub_w * density);
        subscription_image_h = (int) (sub_h * density);

        // Offers use one square size in pixels taken directly from a dimension resource.
        offer_image_w_h = (int) resources.getDimension(R.dimen.discovery_offer_size);
    }

    /**
     * When the list is empty, the passed list itself is wrapped rather than copied, so later
     * appends and clears act on the caller's list; otherwise the new page is appended.
     */
    void setDealerfrontList(List<DealerFront> list) {
        if (dealersList.isEmpty()) {
            dealersList = Collections.synchronizedList(list);
        } else {
            dealersList.addAll(list);
        }

    }

    void setSubscriptionList(List<DealerFront> list) {
        if (subscriptionList.isEmpty()) {
            subscriptionList = Collections.synchronizedList(list);
        } else {
            subscriptionList.addAll(list);
        }
    }

    void setOfferList(List<Offer> list) {
        if (offersList.isEmpty()) {
            offersList = Collections.synchronizedList(list);
        } else {
            offersList.addAll(list);
        }
    }

    void setHeaderTitle(String title) {
        headerTitle = title;
    }

    /**
     * resetPosition decides whether the next build scrolls the subscription carousel back to its
     * first item.
     */
    void clearSubscriptionList(boolean resetPosition) {
        subscriptionList.clear();
        resetSubCarouselPosition = resetPosition;
    }

    void clearDealerList() {
        dealersList.clear();
    }

    /**
     * Unlike the subscription clear, this always requests a scroll reset for the offer carousel.
     */
    void clearOfferList() {
        offersList.clear();
        // Set flag to reset the carousel position
        resetOfferCarouselPosition = true;
    }

    @Override
    public boolean isEmpty() {
        // The screen counts as empty only when all three lists are empty, even if a header or
        // empty-state card would still be shown.
        return subscriptionList.isEmpty() && dealersList.isEmpty() && offersList.isEmpty();
    }

    @Override
    public void setSpanCount(int spanCount) {
        // Dealerfront image size depends on span count and screen, so it is recomputed here rather
        // than in the constructor.
        super.setSpanCount(spanCount);

        if (!DeviceUtils.isTablet(context)) {
            dealerfront_image_w = (int) resources.getDimension(R.dimen.discovery_dealerfront_width);
            dealerfront_image_h = (int) resources.getDimension(R.dimen.discovery_dealerfront_height);
        } else {
            // On tablets the width comes from the current screen width split across
            // discovery_item_per_row, minus padding on both sides. For example, 1024 dp, 3 items
            // and 32 px padding at density 2 give 16 dp of padding, 1024/3 = 341 minus 32 = 309 dp
            // wide, 309/1.5 = 206 dp high, then 618x412 px.
            int current_dp = getCurrentScreenDp();
            float density = resources.getDisplayMetrics().density;
            int numItem = resources.getInteger(R.integer.discovery_item_per_row);
            // The padding dimension is in pixels, so dividing by density converts it to dp to
            // match current_dp.
            int horizontal_padding = (int) (resources.getDimension(R.dimen.discovery_horizontal_padding) / density);

            float d_w = (current_dp / numItem) - (horizontal_padding * 2);
            int d_h = (int) (d_w / IMAGE_RATIO);

            dealerfront_image_w = (int) (d_w * density);
            dealerfront_image_h = (int) (d_h * density);
        }

    }

    /**
     *  ################################### Build models ###################################
     */

    @Override
    protected void buildModels() {

        /**
         *  Check if the current user has a subscription or not
         */
        boolean showEmptyState = App.getInstance().getSettings().showSubscriptionEmptyState() && subscriptionList.isEmpty();


        // ##### Subscription #####

        buildSubscriptionHeader(showEmptyState);
        // The order of these calls is the order the sections appear on screen.
        buildEmptySubscriptionModel(showEmptyState);
        buildSubscriptionSection(showEmptyState);

        // ##### Offers #####

        buildOfferHeader();
        buildOfferSection();

        // ##### Dealerfronts #####

        buildDealerfrontHeader();
        buildDealerfrontSection();

        // ##### Footer #####

        buildFooterModel();

        /**
         *  Reset scroll position on data changes
         */
        if (resetOfferCarouselPosition) {
            // The carousel model is looked up in the adapter among the bound holders; if it is not
            // bound yet, the flag stays set and the reset is tried again on the next build.
            BoundViewHolders holders = getAdapter().getBoundViewHolders();
            EpoxyModel<?> carouselModel = getAdapter().getModelById(offerCarouselId);
            if (carouselModel != null) {
                RecyclerView.ViewHolder viewHolder = holders.getHolderForModel(carouselModel);
                if (viewHolder != null) {
                    ((Carousel)viewHolder.itemView).scrollToPosition(0);
                    resetOfferCarouselPosition = false;
                }
            }
        }

        if (resetSubCarouselPosition) {
            BoundViewHolders holders = getAdapter().getBoundViewHolders();
            EpoxyModel<?> carouselModel = getAdapter().getModelById(subscriptionCarouselId);
            if (carouselModel != null) {
                RecyclerView.ViewHolder viewHolder = holders.getHolderForModel(carouselModel);
                if (viewHolder != null) {
                    ((SubscriptionCarousel)viewHolder.itemView).scrollToPosition(0);
                    resetSubCarouselPosition = false;
                }
            }
        }

    }

    private void buildOfferSection() {

        int horizontal_padding = resources.getDimensionPixelSize(R.dimen.discovery_horizontal_padding);
        // Carousel.Padding takes left, top, right, bottom and item spacing, so only right-side
        // padding is applied here.
        Carousel.Padding carousel_padding = new Carousel.Padding(0, 0, horizontal_padding, 0, 0);

        // Tablets get OfferCarouselModel_ and phones a snapping horizontal carousel; both use the
        // same id and visible-item count and are added only when offers exist.
        if (DeviceUtils.isTablet(context)) {

            OfferCarouselModel_ offerCarousel = new OfferCarouselModel_();

            offerCarousel
                    .id(offerCarouselId)
                    .padding(carousel_padding)
                    .numViewsToShowOnScreen(OFFERS_IN_VIEW)
                    .models(generatePopularOfferModels())
                    .addIf(!offersList.isEmpty(), this);

        } else {

            BaseEpoxySnappyHorizontalCarouselModel_ offerCarousel = new BaseEpoxySnappyHorizontalCarouselModel_();

            offerCarousel
                    .id(offerCarouselId)
                    .padding(carousel_padding)
                    .numViewsToShowOnScreen(OFFERS_IN_VIEW)
                    .models(generatePopularOfferModels())
                    .addIf(!offersList.isEmpty(), this);

        }

    }

    private void buildOfferHeader() {

        // The visibility callback reports the header's Epoxy visibility state changes, separately
        // from its click.
        offerHeader
                .clickListener((model, parentView, clickedView, position) -> callbacks.seeAllOffers())
                .spanSizeOverride(new NumItemsInGridRow(true))
                .onVisibilityStateChanged((model, view, visibilityState) ->
                        callbacks.popularOfferHeaderVisibilityEvent(visibilityState))
                .addIf(!offersList.isEmpty(), this);

    }

    private void buildSubscriptionHeader(boolean showEmptyState) {

        // In the empty state, the header is shown without its manage button even though there are
        // no subscriptions.
        subscriptionHeader
                .clickListener((model, parentView, clickedView, position) -> callbacks.manageSubscription())
                .buttonIsVisible(!showEmptyState)
                .spanSizeOverride(new NumItemsInGridRow(true))
                .addIf(!subscriptionList.isEmpty() || showEmptyState, this);

    }

    private void buildEmptySubscriptionModel(boolean showEmptyState) {

        int vpad = resources.getDimensionPixelSize(R.dimen.discovery_vertical_padding);
        int hpad = resources.getDimensionPixelSize(R.dimen.discovery_horizontal_padding);

        // Padding is applied at bind time to the binding's root view: horizontal on both sides,
        // bottom only.
        emptySubscription
                .onBind((model, view, position) -> view.getDataBinding().getRoot().setPadding(hpad, 0, hpad, vpad))
                .dismissListener((model, parentView, clickedView, position) -> {
                    // The persisted setting is turned off before the rebuild, so the rebuilt list
                    // no longer shows the empty-state card.
                    App.getInstance().getSettings().setSubscriptionEmptyState(false);
                    requestModelBuild();
                })
                .getStartedListener((model, parentView, clickedView, position) -> callbacks.explainSubscription())
                .spanSizeOverride(new NumItemsInGridRow(true))
                .addIf(showEmptyState, this);

    }

    private void buildSubscriptionSection(boolean showEmptyState) {

        int vpad = resources.getDimensionPixelSize(R.dimen.discovery_vertical_padding);
        // Unlike the offer carousel, this carousel has padding on left, right and bottom, and
        // spacing between items.
        Carousel.Padding carousel_padding = new Carousel.Padding(
                resources.getDimensionPixelSize(R.dimen.discovery_horizontal_padding),
                0,
                resources.getDimensionPixelSize(R.dimen.discovery_horizontal_padding),
                vpad,
                resources.getDimensionPixelSize(R.dimen.subscription_between_item_padding)
        );

        // A new model is created on each build but keeps subscriptionCarouselId, so Epoxy treats
        // it as the same carousel and the reset code can find it.
        new SubscriptionCarouselModel_()
                .id(subscriptionCarouselId)
                .padding(carousel_padding)
                .models(generateSubscriptionModels(showEmptyState))
                .addIf(!subscriptionList.isEmpty(), this);


    }

    private void buildDealerfrontHeader() {

        dealerfrontHeader
                .text(headerTitle)
                .clickListener((model, parentView, clickedView, position) -> callbacks.orderDealerBy())
                .spanSizeOverride(new NumItemsInGridRow(true))
                .addIf(!dealersList.isEmpty(), this);

    }

    private void buildDealerfrontSection() {

        // A span count of 1 is treated as portrait; it selects the thumb image and disables the
        // text max width.
        boolean isPortrait = getSpanCount() == 1;

        synchronized (dealersList) {

            for (DealerFront dealer : dealersList) {

                // Dealers without catalogs are skipped; for the rest, the first catalog supplies
                // the image and validity.
                if (dealer.getCatalogs().size() > 0) {

                    DealerfrontModel_ dealerfrontModel_ = new DealerfrontModel_();

                    // The dealer id is the model id, so each dealer appears once per build; its
                    // click passes all of that dealer's catalogs.
                    dealerfrontModel_
                            .id(dealer.getDealer().getId())
                            .name(dealer.getDealer().getName())
                            .isRead(allCatalogAreRead(dealer.getCatalogs()))
                            .imageUrl(isPortrait ?
                                    dealer.getCatalogs().get(0).getImages().getThumb() :
                                    dealer.getCatalogs().get(0).getImages().getView()
                            )
                            .imageHeight(dealerfront_image_h)
                            .imageWidth(dealerfront_image_w)
                            .setMaxWidthForText(!isPortrait)
                            .count(dealer.getCatalogs().size())
                            .validity(new DurationState(dealer.getCatalogs().get(0)))
                            .clickListener((model, parentView, clickedView, position) -> callbacks.onDealerClick(dealer.getCatalogs()))
                            .spanSizeOverride(new NumItemsInGridRow(false))
                            .addTo(this);

                }

            }

        }

        // The loader acts as a paging trigger: binding it, which happens when it scrolls into
        // view, requests the next page if more remain. The check is repeated at bind time because
        // the state may have changed since the build.
        moreDealers
                .onBind((model, view, position) -> {
                    if (callbacks.hasMoreDealerfrontsToLoad()) {
                        callbacks.loadMoreDealerfronts();
                    }
                })
                .spanSizeOverride(new NumItemsInGridRow(true))
                .addIf(callbacks.hasMoreDealerfrontsToLoad() && !dealersList.isEmpty(), this);

    }

    private void buildFooterModel() {

        // The top padding is twice the vertical padding and is set on the binding root each time
        // it is bound.
        int vpad = resources.getDimensionPixelSize(R.dimen.discovery_vertical_padding) * 2;

        footer.onBind((model, view, position) -> view.getDataBinding().getRoot().setPadding(0, vpad, 0, 0))
                .message(context.getString(R.string.missing_a_digital_catalog))
                .leftBtnIsVisible(NorveRa.getInstance().getLocation().getRadius() < 400000)
                .leftBtnText(context.getString(R.string.reset_radius))
                .rightBtnText(context.getString(R.string.contact_us))
                .leftClickListener((model, parentView, clickedView, position) -> callbacks.resetRadius())
                .rightClickListener((model, parentView, clickedView, position) -> callbacks.contactUs())
                .spanSizeOverride(new NumItemsInGridRow(true))
                .addIf(!callbacks.hasMoreDealerfrontsToLoad(), this);

    }

    /**
     *  ################################### Helpers ###################################
     */

    private int getCurrentScreenDp() {
        // screenWidthDp follows the current orientation, unlike smallestScreenWidthDp used for
        // subscription sizes.
        return resources.getConfiguration().screenWidthDp;
    }

    private int getSmallestScreenDp() {
        return resources.getConfiguration().smallestScreenWidthDp;
    }

    private boolean allCatalogAreRead(List<Catalog> catalogs) {

        // A catalog counts as unread when the stored page lookup returns -1. The key is the incito
        // id for incito-only catalogs and the catalog id otherwise. An empty catalog list counts
        // as read.
        EtaDb db = EtaDb.getInstance();
        int page;
        for (Catalog catalog : catalogs) {
            page = db.getCatalogPage(catalog.isOnlyIncito() ? catalog.getIncitoId() : catalog.getId());
            if (page == -1) {
                return false;
            }
        }

        return true;
    }

    private List<? extends EpoxyModel<?>> generateSubscriptionModels(boolean showEmptyState) {

        List<EpoxyModel<?>> subscriptionModels = new ArrayList<>();

        synchronized (subscriptionList) {

            for (DealerFront dealer : subscriptionList) {

                // Each subscription model takes its image and validity from the dealer's first
                // catalog, at the subscription size computed in the constructor.
                SubscriptionModel_ model = new SubscriptionModel_();
                model
                        .id(dealer.getDealer().getId())
                        .name(dealer.getDealer().getName())
                        .isRead(allCatalogAreRead(dealer.getCatalogs()))
                        .imageUrl(dealer.getCatalogs().get(0).getImages().getView())
                        .imageHeight(subscription_image_h)
                        .imageWidth(subscription_image_w)
                        .count(dealer.getCatalogs().size())
                        .validity(new DurationState(dealer.getCatalogs().get(0)))
                        .clickListener((model1, parentView, clickedView, position) -> callbacks.onDealerClick(dealer.getCatalogs()));
                subscriptionModels.add(model);
            }

        }

        // The loader is appended as the carousel's last item only when more pages exist, the empty
        // state is off and at least one subscription is shown. Binding it at the carousel's end
        // requests the next page.
        if (callbacks.hasMoreSubscriptionsToLoad() && !showEmptyState && !subscriptionList.isEmpty()) {
            moreSubs
                    .onBind((model, view, position) -> {
                        if(callbacks.hasMoreSubscriptionsToLoad()) {
                            callbacks.loadMoreSubscriptions();
                        }
                    });
            subscriptionModels.add(moreSubs);
        }

        return subscriptionModels;

    }

    private List<? extends EpoxyModel<?>> generatePopularOfferModels() {

        List<EpoxyModel<?>> offerModels = new ArrayList<>();
        // Tablet status is read once per build and decides the separator pattern below.
        boolean isTablet = DeviceUtils.isTablet(context);

        synchronized (offersList) {
            // row counts offers from 1 and is used only on tablets to alternate bottom separators.
            int row = 1;
            boolean showBottomSeparator;
            for (Offer offer : offersList) {

                OfferFormatter formatter = new OfferFormatter(context, offer);

                OfferModelMini_ model = new OfferModelMini_();
                // Offers without branding get an empty brand name and a default MaterialColorImpl.
                model
                        .id(offer.getId())
                        .title(offer.getHeading())
                        .imageUrl(offer.getImages().getView())
                        .brandName(offer.getBranding() != null ? offer.getBranding().getName() : "")
                        .brandColor(offer.getBranding() != null ?
                                        new MaterialColorImpl(offer.getBranding().getMaterialColor()) :
                                        new MaterialColorImpl()
                        )
                        .imageUrl(offer.getImages().getView())
                        .price(formatter.getPrice())
                        .durationState(new DurationState(
                                new Date(offer.getRunFrom().getTime()),
                                new Date(offer.getRunTill().getTime())))
                        .size(offer_image_w_h);

                if (isTablet) {
                    // The post-increment tests the current row before advancing, so the 1st, 3rd
                    // and 5th offers get a separator and the 2nd and 4th do not.
                    showBottomSeparator = (row++ % 2) != 0;
                } else {
                    showBottomSeparator = false;
                }

                model
                        .showBottomSeparator(showBottomSeparator)
                        .clickListener((model1, parentView, clickedView, position) -> callbacks.onOfferClick(offer))
                        .longClickListener((model1, parentView, clickedView, position) -> {
                            callbacks.onOfferLongClick(offer);
                            return true;
                        });

                offerModels.add(model);

            }
        }

        return offerModels;

    }

    /**
     *  ################################### Callbacks ###################################
     */

    public interface DiscoveryCallbacks extends OffersController.OffersCallbacks {
        /**
         * The paging pairs are used in one way: the has-more checks decide whether loaders and the
         * footer are added and are checked again on bind before the load call runs. onOfferClick
         * and onOfferLongClick, used above, come from the inherited OffersCallbacks.
         */
        boolean hasMoreDealerfrontsToLoad();
        boolean hasMoreSubscriptionsToLoad();
        void loadMoreDealerfronts();
        void loadMoreSubscriptions();
        void onDealerClick(List<Catalog> catalogs);
        void resetRadius();
        void orderDealerBy();
        void explainSubscription();
        void contactUs();
        void manageSubscription();
        void seeAllOffers();
        /**
         * Receives the Epoxy visibility state of the popular-offers header each time it changes.
         */
        void popularOfferHeaderVisibilityEvent(int visibility);
    }

}
