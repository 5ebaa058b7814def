/*
 * Searches offers for a query taken from the navigation arguments and pages the results into
 * FindOfferController. onCreate builds the controller and starts the first fetch. Later pages come
 * from loadMoreOffers, which sends the current offerOffset. A long press or the add button puts
 * the chosen offer into the activity-scoped ShoppinglistViewModel and navigates back. A plain
 * click opens the offer details in the nested graph. Any in-flight request is cancelled before
 * each new fetch and on pause.
 */
package com.norvera.android.norvera.plan;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.log.SgnLog;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.requests.impl.OfferListRequest;
import com.norvera.android.norvera.BaseEpoxyRVFragment;
import com.norvera.android.norvera.fragment.NestedGraphEntryFragment;
import com.norvera.android.norvera.tracking.SgnEventFactory;

import java.util.List;

public class FindOfferFragment extends BaseEpoxyRVFragment<FindOfferController> implements FindOfferController.FindOfferCallbacks {

    public static final String TAG = FindOfferFragment.class.getSimpleName();

    private ShoppinglistViewModel shoppinglistViewModel;
    private String query;
    private OfferListRequest offerListRequest;
    /**
     * Starts true so the loader row can appear before the first response; every response then
     * recomputes it.
     */
    private boolean hasMoreOffersToLoad = true;
    /**
     * Number of offers received so far, sent as the offset of the next request.
     */
    private int offerOffset = 0;
    private DataListener<List<Offer>> offerListener;

    private void fetchOffers() {
        // Cancels the previous request first, so only the newest listener, the one checked by
        // allListenersAreDone, updates state.
        cancelOfferRequest();

        offerListener = new DataListener<List<Offer>>() {
            @Override
            public void v2Response(List<Offer> offers, List<NorveRaError> errors) {

                if (offers != null) {
                    // An empty page after earlier pages only resets the offset to 0, leaving the
                    // list as it is; an empty first page clears the list.
                    if (offers.isEmpty()) {
                        if (offerOffset > 0) {
                            offerOffset = 0;
                        } else {
                            controller.clearOfferList();
                        }
                    } else {
                        controller.setOfferList(offers);
                    }
                    // A full page means more may follow. For example, with a limit of 24, a reply
                    // of 24 offers keeps paging and a reply of 10 stops it.
                    hasMoreOffersToLoad = offers.size() == offerListRequest.getLimit();
                    // Advances by what actually arrived, for example 0 then 24 then 34.
                    offerOffset = offerOffset + offers.size();
                } else if (errors != null) {
                    SgnLog.e(TAG, errors.toString());
                }
            }
        };

        offerListRequest = new OfferListRequest("/v2/offers/search", offerListener);
        // Reads offerOffset when the request is built, so it must already hold the count from the
        // previous response.
        offerListRequest.setOffset(offerOffset);
        offerListRequest.getParameters().put("query", query);
        addRequest(offerListRequest);
    }

    private void cancelOfferRequest() {
        if (offerListRequest != null) offerListRequest.cancel();
    }

    private void resetOffer() {
        controller.clearOfferList();
    }

    private void scrollToTop() {
        epoxyRecyclerView.scrollToPosition(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        epoxyRecyclerView.setPadding(
                getResources().getDimensionPixelSize(R.dimen.discovery_horizontal_padding),
                getResources().getDimensionPixelSize(R.dimen.discovery_vertical_padding),
                getResources().getDimensionPixelSize(R.dimen.discovery_horizontal_padding),
                getResources().getDimensionPixelSize(R.dimen.discovery_vertical_padding));
        epoxyRecyclerView.setItemSpacingRes(R.dimen.discovery_vertical_padding);
        return v;
    }

    @Override
    protected void setupToolbar(@NonNull LayoutInflater inflater, @NonNull LinearLayout root) {
        setupToolbarWithNavController(addNormalToolbar(inflater), query);
    }

    @Override
    protected void setEmptyStateFragment() {
        this.emptyStateFragment = FindOfferEmptyFragment.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the screen that opened this search can read the chosen offer
        // from the same ViewModel.
        shoppinglistViewModel = new ViewModelProvider(requireActivity()).get(ShoppinglistViewModel.class);

        if (getArguments() != null) {
            // Without arguments the query stays null and is sent as is.
            query = FindOfferFragmentArgs.fromBundle(getArguments()).getQuery();
        }
        controller = new FindOfferController(getContext(), this);
        fetchOffers();
        // Leaves this screen once an offer gets attached to an item.
        shoppinglistViewModel.getOfferAttachedToItem().observe(this, offer -> {
            NavController navController = NavHostFragment.findNavController(this);
            navController.navigateUp();
        });
        SgnEventFactory.searched(query).track();
    }

    @Override
    public void fetchData() {
        super.fetchData();
        fetchOffers();
    }

    @Override
    public void onPause() {
        cancelOfferRequest();
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Only screens at least 600dp wide re-read the column count; controller and layout manager
        // are given the same value so span sizes match the grid.
        if (newConfig.smallestScreenWidthDp >= 600) {
            int spanCount = getResources().getInteger(R.integer.discovery_offer_item_per_row);
            GridLayoutManager glm = (GridLayoutManager) epoxyRecyclerView.getLayoutManager();
            if (glm != null) {
                controller.setSpanCount(spanCount);
                glm.setSpanCount(spanCount);
            }
        }
        // Models are rebuilt after every configuration change, whatever the screen width.
        controller.requestModelBuild();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void reset() {
        // Clears the shown offers, refetches through fetchData, which calls fetchOffers again,
        // then scrolls back to the first item.
        resetOffer();
        fetchData();
        scrollToTop();
    }

    @Override
    protected boolean allListenersAreDone() {
        // Stays false until the first fetch has created a listener.
        return offerListener != null && offerListener.isDone();
    }

    @Override
    protected RecyclerView.LayoutManager setLayoutManagerAndSpanCount() {
        int offerColumnCount = requireContext().getResources().getInteger(R.integer.discovery_offer_item_per_row);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), offerColumnCount);
        // The controller needs the same span count as the grid, because its span size lookup
        // decides how wide each row item is.
        controller.setSpanCount(offerColumnCount);
        layoutManager.setSpanSizeLookup(controller.getSpanSizeLookup());
        return layoutManager;
    }

    @Override
    public void onOfferClick(@NonNull Offer offer) {
        FindOfferFragmentDirections.ActionFindOfferFragmentToSharedNestedGraph action
                = FindOfferFragmentDirections.actionFindOfferFragmentToSharedNestedGraph();
        // Opens the nested graph at the offer details screen with both the offer and its id, and
        // with createNewItem turned off.
        action.setDestination(NestedGraphEntryFragment.InternalDestination.OFFERS_DETAILS_FRAGMENT);
        action.setOffer(offer);
        action.setOfferId(offer.getId());
        action.setCreateNewItem(false);
        NavController navController = NavHostFragment.findNavController(this);
        navController.navigate(action);
    }

    @Override
    public void onOfferLongClick(@NonNull Offer offer) {
        // A long press works like the add button.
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

    @Override
    public void addToShoppinglist(Offer offer) {
        // Stores the result before navigating up, so it is already set when the previous screen
        // returns.
        shoppinglistViewModel.setFindOfferResult(offer);

        NavController navController = NavHostFragment.findNavController(this);
        navController.navigateUp();
    }

}
