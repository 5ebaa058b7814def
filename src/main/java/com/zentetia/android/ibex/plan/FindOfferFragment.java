/*
 * Runs an offer search for the query passed in the navigation arguments and shows paged results
 * through FindOfferController. fetchOffers cancels the current request and sends a new one at
 * offerOffset. Its listener hands the page to the controller, updates hasMoreOffersToLoad and
 * advances offerOffset, and the controller's footer calls loadMoreOffers to repeat this. Adding an
 * offer, by long click or by the add action, stores it in the activity-scoped
 * ShoppinglistViewModel and navigates up; a plain click opens the offer details. onCreate creates
 * the controller before fetchOffers because the listener and the grid setup both use it.
 */
package com.zentetia.android.ibex.plan;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.BaseEpoxyRVFragment;
import com.zentetia.android.ibex.tracking.Analytics;
import com.zentetia.android.ibex.ui.fragment.InternalDestination;
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailInput;
import com.norvera.android.sdk.log.SgnLog;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.requests.impl.OfferListRequest;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class FindOfferFragment extends Hilt_FindOfferFragment<FindOfferController> implements FindOfferController.FindOfferCallbacks {

    public static final String TAG = "FindOfferFragment";

    /**
     * The most recently sent request; cancelOfferRequest cancels it, and the listener reads its
     * limit.
     */
    private OfferListRequest offerListRequest;
    /**
     * Listener of the latest request only; allListenersAreDone checks just this one.
     */
    private BaseEpoxyRVFragment<FindOfferController>.DataListener<List<Offer>> offerListener;
    /**
     * Stays true until a page returns fewer offers than the request limit. The controller shows
     * the loading footer only while this is true.
     */
    private boolean hasMoreOffersToLoad = true;
    /**
     * Number of offers received so far, sent as the offset of the next request.
     */
    private int offerOffset = 0;

    private String query;
    private ShoppinglistViewModel shoppinglistViewModel;

    @Inject
    public Analytics analytics;

    private void fetchOffers() {
        cancelOfferRequest();

        // An empty page at offset 0 clears the list. An empty page after earlier pages resets
        // offerOffset to 0 and leaves the shown list alone. A non-empty page goes to
        // controller.setOfferList. Example with a limit of 20: a full page of 20 keeps
        // hasMoreOffersToLoad true and moves the offset from 0 to 20, and a following page of 7
        // sets it false and moves the offset to 27. Errors are only logged.
        offerListener = new BaseEpoxyRVFragment<FindOfferController>.DataListener<List<Offer>>() {
            @Override
            public void v2Response(List<Offer> response, List<NorveRaError> errors) {
                if (response != null) {
                    if (response.isEmpty()) {
                        if (offerOffset > 0) {
                            offerOffset = 0;
                        } else {
                            controller.clearOfferList();
                        }
                    } else {
                        controller.setOfferList(response);
                    }
                    hasMoreOffersToLoad = response.size() == offerListRequest.getLimit();
                    offerOffset += response.size();
                } else if (errors != null) {
                    SgnLog.e(TAG, errors.toString());
                }
            }
        };

        // Each fetch builds a fresh search request with the current query and offset, replacing
        // the stored request and listener.
        offerListRequest = new OfferListRequest("/v2/offers/search", offerListener);
        offerListRequest.getParameters().put("query", query);
        offerListRequest.setOffset(offerOffset);
        addRequest(offerListRequest);
    }

    private void cancelOfferRequest() {
        if (offerListRequest != null) {
            offerListRequest.cancel();
        }
    }

    private void resetOffer() {
        offerOffset = 0;
        controller.clearOfferList();
    }

    private void scrollToTop() {
        epoxyRecyclerView.scrollToPosition(0);
    }

    /* Lifecycle */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The padding and spacing are applied after super.onCreateView because that call provides
        // epoxyRecyclerView.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        epoxyRecyclerView.setPadding(
                getResources().getDimensionPixelSize(R.dimen.discovery_horizontal_padding),
                getResources().getDimensionPixelSize(R.dimen.discovery_vertical_padding),
                getResources().getDimensionPixelSize(R.dimen.discovery_horizontal_padding),
                getResources().getDimensionPixelSize(R.dimen.discovery_vertical_padding));
        epoxyRecyclerView.setItemSpacingRes(R.dimen.discovery_vertical_padding);

        return view;
    }

    @Override
    protected void setupToolbar(LayoutInflater inflater, LinearLayout rootView) {
        setupToolbarWithNavController(addNormalToolbar(inflater), query);
    }

    @Override
    protected void setEmptyStateFragment() {
        emptyStateFragment = FindOfferEmptyFragment.newInstance();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to the activity, so the offer selected here is visible to other
        // fragments of the same activity.
        shoppinglistViewModel = new ViewModelProvider(requireActivity()).get(ShoppinglistViewModel.class);

        // Without arguments, query stays null for the request, the toolbar and the analytics call.
        if (getArguments() != null) {
            FindOfferFragmentArgs args = FindOfferFragmentArgs.fromBundle(getArguments());
            query = args.getQuery();
        }

        controller = new FindOfferController(getContext(), this);
        fetchOffers();
        // Once an offer is attached to an item in the shared view model, this screen navigates up.
        shoppinglistViewModel.getOfferAttachedToItem().observe(this, offer -> {
            NavHostFragment.findNavController(this).navigateUp();
        });

        analytics.trackSearch(query);
    }

    @Override
    public void fetchData() {
        super.fetchData();
        // Repeats the search at the current offset after the base class refresh.
        fetchOffers();
    }

    @Override
    public void onPause() {
        // Cancels the pending search before the base class pauses.
        cancelOfferRequest();
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Only screens whose smallest width is 600dp or more re-read the per-row count. The
        // controller and the layout manager get the same count so that span sizes agree. The model
        // rebuild runs on every configuration change.
        if (newConfig.smallestScreenWidthDp >= 600) {
            int itemsPerRow = getResources().getInteger(R.integer.discovery_offer_item_per_row);
            GridLayoutManager layoutManager = (GridLayoutManager) epoxyRecyclerView.getLayoutManager();

            if (layoutManager != null) {
                controller.setSpanCount(itemsPerRow);
                layoutManager.setSpanCount(itemsPerRow);
            }
        }

        controller.requestModelBuild();

        super.onConfigurationChanged(newConfig);
    }

    /* BaseEpoxyRVFragment overrides */

    @Override
    public void reset() {
        // Clearing comes first, so the new fetch starts at offset 0 and the list is rebuilt from
        // the first page.
        resetOffer();
        fetchData();
        scrollToTop();
    }

    @Override
    protected boolean allListenersAreDone() {
        // False before the first fetch, because no listener exists yet.
        return offerListener != null && offerListener.isDone();
    }

    @Override
    protected RecyclerView.LayoutManager setLayoutManagerAndSpanCount() {
        // The controller gets the same column count as the grid, and the grid uses the
        // controller's span size lookup.
        int itemsPerRow = requireContext().getResources().getInteger(R.integer.discovery_offer_item_per_row);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), itemsPerRow);
        controller.setSpanCount(itemsPerRow);
        layoutManager.setSpanSizeLookup(controller.getSpanSizeLookup());

        return layoutManager;
    }

    /* Offer Callbacks */

    @Override
    public void onOfferClick(Offer offer) {
        // Opens the offer details in the shared nested graph with the offer as input.
        // createNewItem is set to false explicitly because its default is true.
        FindOfferFragmentDirections.ActionFindOfferFragmentToSharedNestedGraph action = FindOfferFragmentDirections.actionFindOfferFragmentToSharedNestedGraph();
        action.setDestination(InternalDestination.OFFERS_DETAILS_FRAGMENT);
        action.setOfferInput(new OfferDetailInput.OpenOffer(offer, null));
        action.setCreateNewItem(false);
        NavHostFragment.findNavController(this).navigate(action);
    }

    @Override
    public void onOfferLongClick(Offer offer) {
        // A long click adds the offer exactly like the add action.
        addToShoppinglist(offer);
    }

    @Override
    public boolean hasMoreOffersToLoad() {
        return hasMoreOffersToLoad;
    }

    @Override
    public void loadMoreOffers() {
        fetchOffers();
    }

    /* FindOfferCallbacks callbacks */

    @Override
    public void addToShoppinglist(Offer offer) {
        // Stores the chosen offer in the shared view model and returns to the previous screen.
        shoppinglistViewModel.setSelectedOffer(offer);
        NavHostFragment.findNavController(this).navigateUp();
    }
}
