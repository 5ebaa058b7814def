/*
 * Shows a paged grid of offers and loads them through OfferListRequest, filtered by the catalog or
 * store id from the fragment arguments, or ordered by popularity when neither is given. onCreate
 * reads the arguments, builds the OffersController and starts the first fetch. Each fetch cancels
 * any earlier request, and its listener feeds results to the controller and advances offerOffset.
 * The controller then calls back through hasMoreOffersToLoad and loadMoreOffers to request the
 * next page. reset and onPause clear or cancel this shared paging state.
 */
package com.zentetia.android.ibex.ui.home;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.bus.AddOfferEvent;
import com.zentetia.android.ibex.tracking.Analytics;
import com.zentetia.android.ibex.tracking.ScreenName;
import com.zentetia.android.ibex.ui.epoxycommon.controllers.OffersController;
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailInput;
import com.zentetia.android.ibex.utils.OrderBy;
import com.norvera.android.sdk.log.SgnLog;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.requests.impl.OfferListRequest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OffersFragment extends Hilt_OffersFragment<OffersController> implements OffersController.OffersCallbacks {
    // region properties

    public static final String TAG = "OffersFragment";

    /**
     * Set from the arguments in onCreate; when it is non-null it takes priority over storeId in
     * fetchOffers.
     */
    private Catalog catalog;
    private String storeId;
    /**
     * The number of offers received so far, sent as the offset of the next request.
     */
    private int offerOffset = 0;
    private boolean hasMoreOffersToLoad = true;
    private String fragmentTitle;
    /**
     * Public so OffersFragment_MembersInjector can assign it; it is used in onOfferLongClick.
     */
    public EventBus sgnBus;
    public Analytics analytics;
    private OfferListRequest offerListRequest;
    /**
     * Replaced on every fetch, so allListenersAreDone reports only on the latest request.
     */
    private DataListener<List<Offer>> offerListener;

    // endregion

    // region lifecycle

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            catalog = OffersFragmentArgs.fromBundle(getArguments()).getCatalog();
            storeId = OffersFragmentArgs.fromBundle(getArguments()).getStoreId();
            fragmentTitle = OffersFragmentArgs.fromBundle(getArguments()).getTitle();
        }

        // The third argument is true only when the fragment was opened with neither a store id nor
        // a catalog.
        controller = new OffersController(requireContext(), this, storeId == null && catalog == null);
        // The first page is requested before any view exists; results go to the controller, not to
        // views.
        fetchOffers();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // The top padding is half the vertical padding, while the bottom padding gets the full
        // value.
        epoxyRecyclerView.setPadding(getResources().getDimensionPixelSize(R.dimen.discovery_horizontal_padding),
                getResources().getDimensionPixelSize(R.dimen.discovery_vertical_padding)/2,
                getResources().getDimensionPixelSize(R.dimen.discovery_horizontal_padding),
                getResources().getDimensionPixelSize(R.dimen.discovery_vertical_padding));

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.discovery_vertical_padding);
        epoxyRecyclerView.setItemSpacingPx(spacingInPixels);

        return view;
    }

    @Override
    protected void fetchData() {
        super.fetchData();
        fetchOffers();
    }

    @Override
    protected boolean allListenersAreDone() {
        // Stays false until fetchOffers has created a listener and that listener reports it is
        // done.
        return offerListener != null && offerListener.isDone();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // The span count is recomputed only on screens at least 600dp wide; resources read here
        // already reflect the new configuration.
        if (newConfig.smallestScreenWidthDp >= 600) {
            int newSpanCount = getResources().getInteger(R.integer.discovery_offer_item_per_row);
            GridLayoutManager gridLayoutManager = (GridLayoutManager) epoxyRecyclerView.getLayoutManager();
            if (gridLayoutManager != null) {
                // The controller gets the new count before the layout manager, so its span lookup
                // matches the grid.
                controller.setSpanCount(newSpanCount);
                gridLayoutManager.setSpanCount(newSpanCount);
            }
        }
        // Models are rebuilt on every configuration change, even when the span count stays the
        // same.
        controller.requestModelBuild();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected RecyclerView.LayoutManager setLayoutManagerAndSpanCount() {
        int spanCount = requireContext().getResources().getInteger(R.integer.discovery_offer_item_per_row);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        // The controller's span size lookup decides each item's width in columns, so both sides
        // must use the same count.
        controller.setSpanCount(spanCount);
        gridLayoutManager.setSpanSizeLookup(controller.getSpanSizeLookup());
        return gridLayoutManager;
    }

    @Override
    protected void setupToolbar(@NonNull LayoutInflater inflater, @NonNull LinearLayout root) {
        View toolbar = addNormalToolbar(inflater);
        // When no title argument was passed, the deals string is used.
        String toolbarTitle = fragmentTitle == null ? getResources().getString(R.string.deals) : fragmentTitle;
        setupToolbarWithNavController(toolbar, toolbarTitle);
    }

    @Override
    public void onPause() {
        // Cancels the request that is in flight so that its listener does not update the
        // controller while the fragment is paused.
        cancelOfferRequest();
        super.onPause();
    }

    @Override
    public void reset() {
        // Paging state must be cleared first so that fetchData starts again from offset 0.
        resetOffer();
        fetchData();
    }

    @Override
    public void onOfferClick(Offer offer) {
        OffersFragmentDirections.ActionPopularOffersFragmentToOfferDetailsFragment navAction = OffersFragmentDirections.actionPopularOffersFragmentToOfferDetailsFragment(new OfferDetailInput.OpenOffer(offer, ScreenName.OffersList));
        // Opening the publication is allowed only when the list is not restricted to one catalog.
        navAction.setAllowOpenPublication(catalog == null);
        navigateSafe(navAction, R.id.offersFragment);
    }

    @Override
    public void onOfferLongClick(Offer offer) {
        analytics.trackOfferToList(ScreenName.OffersList.getScreenName(), offer.getId());

        AddOfferEvent.Offer event = new AddOfferEvent.Offer(offer);
        // The offer is posted on the injected bus, so injection must have run before a long click.
        sgnBus.post(event);
    }

    @Override
    public boolean hasMoreOffersToLoad() {
        return hasMoreOffersToLoad;
    }

    @Override
    public void loadMoreOffers() {
        // Uses the current offerOffset, so this requests the page after the offers already
        // received.
        fetchOffers();
    }

    // endregion

    // region offer functions

    private void fetchOffers() {
        // Cancels the earlier request so that two responses cannot both change the offset and the
        // list.
        cancelOfferRequest();

        offerListener = new DataListener<List<Offer>>() {
            @Override
            public void v2Response(List<Offer> response, List<NorveRaError> errors) {
                if (response != null) {
                    if (response.isEmpty()) {
                        // An empty page after earlier pages resets the offset to 0, and the size
                        // check below then sets hasMoreOffersToLoad to false whenever the limit is
                        // nonzero.
                        if (offerOffset > 0) { // if no more offers to load then reset the pagination / offset
                            offerOffset = 0;
                        } else { // you have literally no offers
                            controller.clearOfferList();
                        }
                    } else {
                        controller.setOfferList(response);
                    }

                    // A full page means more may follow. For example, with a limit of 24, a page
                    // of 24 moves the offset from 0 to 24 and keeps paging on, while a page of 10
                    // stops it.
                    hasMoreOffersToLoad = response.size() == offerListRequest.getLimit();
                    offerOffset += response.size();
                } else if (errors != null) {
                    SgnLog.e(TAG, errors.toString());
                }
            }
        };

        offerListRequest = new OfferListRequest(offerListener);
        // Ignores the cache so that every page, including a reload after reset, comes from the
        // network.
        offerListRequest.setIgnoreCache(true);
        offerListRequest.setOffset(offerOffset);

        // When a catalog is set, the store id is not applied.
        if (catalog == null) {
            offerListRequest.setOrderBy(OrderBy.getPopularOffersOrderParameter());
            if (storeId != null) {
                offerListRequest.getParameters().put("store_ids", storeId);
                // Location is used only in the case where neither a store id nor a catalog is
                // given.
                offerListRequest.setUseLocation(false);
            }
        } else {
            offerListRequest.setOrderBy(OrderBy.getOfferListOrder());
            final String catalogId = catalog.getId();
            offerListRequest.getParameters().put("catalog_ids", catalogId);
            offerListRequest.setUseLocation(false);
        }

        addRequest(offerListRequest);
    }

    private void cancelOfferRequest() {
        if (offerListRequest != null) {
            offerListRequest.cancel();
        }
    }

    private void resetOffer() {
        // Paging is re-enabled and the list is cleared, so the next fetch rebuilds it from the
        // first page.
        hasMoreOffersToLoad = true;
        offerOffset = 0;
        controller.clearOfferList();
    }

    // endregion
}
