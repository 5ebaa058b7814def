/*
 * Builds a paged list of store cards followed by a loader row for the next page. Pages are
 * appended through setStoreList, cards are built while holding the list's lock, and clicks and
 * paging requests go to StoreListCallbacks. The loader row is present only while the callbacks
 * report more stores to load.
 */
package com.norvera.android.norvera.search;

import com.airbnb.epoxy.AutoModel;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.model.Store;
import com.norvera.android.norvera.BaseEpoxyController;
import com.norvera.android.norvera.LoaderBindingModel_;
import com.norvera.android.norvera.search.models.StoreCardModel_;
import com.norvera.android.norvera.utils.NumItemsInGridRow;
import com.norvera.android.norvera.utils.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StoreListController extends BaseEpoxyController {

    private StoreListCallbacks callbacks;
    private List<Store> storesList = Collections.synchronizedList(new ArrayList<>());
    @AutoModel
    LoaderBindingModel_ moreStores;

    public StoreListController(StoreListCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void clearStoreList() {
        storesList.clear();
    }

    /**
     * The first page adopts the caller's list, wrapped rather than copied; later pages are
     * appended into it until clearStoreList empties it.
     */
    public void setStoreList(List<Store> stores) {
        if (storesList.isEmpty()) {
            storesList = Collections.synchronizedList(stores);
        } else {
            storesList.addAll(stores);
        }
    }

    @Override
    protected void buildModels() {
        synchronized (storesList) {
            for (Store store : storesList) {
                StoreCardModel_ model = new StoreCardModel_();
                // Distance runs from the SDK's current location to the store; the zip code line
                // joins zip code and city with a space.
                model.id(store.getId())
                        .distance(Tools.formatDistance(NorveRa.getInstance().getLocation().distanceTo(store)))
                        .dealerBranding(store.getBranding())
                        .street(store.getStreet())
                        .zipCode(String.format("%s %s", store.getZipcode(), store.getCity()))
                        .clickListener((m, v, vh, p) -> {
                            callbacks.openStore(store);
                        })
                        .addTo(this);
            }
        }

        LoaderBindingModel_ moreStoresModel = moreStores;
        // Binding the loader row requests the next page, checking the flag again at bind time.
        moreStoresModel.onBind((model, view, position) -> {
            if (callbacks.hasMoreStoresToLoad()) callbacks.loadMoreStores();
        });
        moreStoresModel.spanSizeOverride_2(new NumItemsInGridRow(true));
        moreStoresModel.addIf(callbacks.hasMoreStoresToLoad(), this);
    }

    @Override
    public boolean isEmpty() {
        // Only stores count, so a list showing just the loader row is still empty.
        return storesList.isEmpty();
    }

    public interface StoreListCallbacks {

        void openStore(Store store);
        void loadMoreStores();

        boolean hasMoreStoresToLoad();
    }
}
