/*
 * Shows a grid of stores, ordered by distance and filtered by an offer or a catalog, loading them
 * page by page. fetchStores sends a StoreListRequest that starts at storeOffset. Its listener
 * pushes each page into the StoreListController and updates storeOffset and hasMoreStoresToLoad.
 * Through its callbacks the controller asks whether more pages exist, loads the next one, resets
 * to the start, or opens a store's details. Any pending request is cancelled before a new one is
 * sent and when the fragment pauses. The span count comes from a resource and is given to both the
 * GridLayoutManager and the controller.
 */
package com.zentetia.android.ibex.search;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.BaseEpoxyRVFragment;
import com.zentetia.android.ibex.ui.epoxycommon.controllers.StoreListController;
import com.zentetia.android.ibex.ui.storedetails.StoreDetailInput;
import com.zentetia.android.ibex.utils.OrderBy;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.log.SgnLog;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.model.Store;
import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.requests.impl.StoreListRequest;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class StoreListFragment extends Hilt_StoreListFragment<StoreListController> implements StoreListController.StoreListCallbacks {
    public static final String TAG = "StoreListFragment";

    @Inject
    public NorveRa norveRa;

    /**
     * Listener of the latest request only; replaced on every fetch, and allListenersAreDone looks
     * at no other.
     */
    private BaseEpoxyRVFragment<StoreListController>.DataListener<List<Store>> storeListener;

    private StoreListRequest storeListRequest;
    /**
     * Count of stores received so far, sent as the next request's offset.
     */
    private int storeOffset = 0;
    /**
     * Recomputed from each page's size; starts true so the first page is always allowed.
     */
    private boolean hasMoreStoresToLoad = true;

    /**
     * Request filters; the offer wins when both are set, and with neither the request is sent
     * unfiltered.
     */
    private Offer offer;
    private String catalogId;

    private void fetchStores() {
        // Cancels the previous request so an older page cannot arrive late and shift storeOffset.
        cancelStoreRequest();
        storeListener = new BaseEpoxyRVFragment<StoreListController>.DataListener<List<Store>>() {
            @Override
            public void v2Response(List<Store> response, List<NorveRaError> err) {
                if (response != null) {

                    if (response.isEmpty()) {
                        // An empty page after earlier pages means paging ran past the last store:
                        // the offset goes back to 0 and the shown list is kept. An empty first
                        // page clears the list instead.
                        if (storeOffset > 0) {
                            // User has scrolled down, and reached the end of the list
                            storeOffset = 0;
                        } else {
                            controller.clearStoreList();
                        }
                    } else {
                        controller.setStoreList(response);
                    }

                    // A full page means more may follow. For a limit of 24, a page of 24 keeps
                    // paging on and moves the offset from 0 to 24. A following page of 10 turns
                    // paging off and leaves the offset at 34.
                    hasMoreStoresToLoad = response.size() == storeListRequest.getLimit();
                    storeOffset += response.size();

                } else if (err != null) {
                    // Errors are only logged; offset and flag are untouched, so the next fetch
                    // asks for the same page again.
                    SgnLog.e(TAG, err.toString());
                }
            }
        };

        storeListRequest = new StoreListRequest(storeListener);
        // Bypasses the cache and orders by distance; the offset chooses which page is returned.
        storeListRequest.setIgnoreCache(true);
        storeListRequest.setOffset(storeOffset);
        storeListRequest.setOrderBy(OrderBy.DISTANCE);
        storeListRequest.setExcludeRadius(true);

        if (offer != null) {
            // Offer filter takes precedence; the catalog id is sent only when there is no offer.
            storeListRequest.getParameters().put("offer_id", offer.getId());
        } else if (catalogId != null) {
            storeListRequest.getParameters().put("catalog_ids", catalogId);
        }

        addRequest(storeListRequest);
    }

    private void cancelStoreRequest() {
        if (storeListRequest != null) {
            storeListRequest.cancel();
        }
    }

    /**
     * Returns paging to its start and empties the list; reset runs it before fetchData so the next
     * request begins at offset 0.
     */
    private void resetStore() {
        hasMoreStoresToLoad = true;
        storeOffset = 0;
        controller.clearStoreList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read once at creation; when none are given, offer and catalogId stay null.
        if (getArguments() != null) {
            offer = StoreListFragmentArgs.fromBundle(getArguments()).getOffer();
            catalogId = StoreListFragmentArgs.fromBundle(getArguments()).getCatalogId();
        }

        // The controller must exist before fetchStores, since the listener writes into it when the
        // response arrives.
        controller = new StoreListController(this, true, requireContext(), true, norveRa);
        fetchStores();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // Padding is applied on the right edge only.
        epoxyRecyclerView.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.discovery_horizontal_padding), 0);
        epoxyRecyclerView.setItemSpacingRes(R.dimen.material_keyline_horizontal_margin);

        return root;
    }

    @Override
    protected void fetchData() {
        super.fetchData();
        fetchStores();
    }

    @Override
    protected boolean allListenersAreDone() {
        return storeListener != null && storeListener.isDone();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Only screens at least 600dp wide on their shortest side re-read the span count, and it
        // is set on both the controller and the layout manager so the span lookup and the grid
        // agree.
        if (newConfig.smallestScreenWidthDp >= 600)
        {
                /* Take this opportunity, and update the number of items per row */
            int spanCount = getResources().getInteger(R.integer.discovery_offer_item_per_row);
            GridLayoutManager glm = (GridLayoutManager) epoxyRecyclerView.getLayoutManager();
            if (glm != null) {
                controller.setSpanCount(spanCount);
                glm.setSpanCount(spanCount);
            }
        }

        // Rebuilds the models after any configuration change, whether or not the span count was
        // updated.
        controller.requestModelBuild();

        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected RecyclerView.LayoutManager setLayoutManagerAndSpanCount() {
        // Uses the same resource as onConfigurationChanged; the controller's span lookup decides
        // how many columns each item takes.
        int spanCount = requireContext().getResources().getInteger(R.integer.discovery_offer_item_per_row);
        GridLayoutManager glm = new GridLayoutManager(getContext(), spanCount);
        controller.setSpanCount(spanCount);
        glm.setSpanSizeLookup(controller.getSpanSizeLookup());
        return glm;
    }

    @Override
    protected void setupToolbar(LayoutInflater inflater, LinearLayout rootView) {
        setupToolbarWithNavController(addNormalToolbar(inflater));
    }

    @Override
    public void onPause() {
        // Stops the in-flight request so its listener does not update the list while the fragment
        // is paused.
        cancelStoreRequest();
        super.onPause();
    }

    @Override
    public void reset() {
        resetStore();
        fetchData();
    }

    @Override
    public void openStore(@NonNull Store store) {
        NavDirections navDir = StoreListFragmentDirections
                .actionStoreListFragmentToStoreDetailsFragment(new StoreDetailInput.OpenStore(store));

        NavHostFragment.findNavController(this).navigate(navDir);
    }

    @Override
    public boolean hasMoreStoresToLoad() {
        // Reflects the size of the last page received, as computed in the listener.
        return hasMoreStoresToLoad;
    }

    @Override
    public void loadMoreStores() {
        // Asks for the next page from storeOffset; any request still running is cancelled first.
        fetchStores();
    }
}
