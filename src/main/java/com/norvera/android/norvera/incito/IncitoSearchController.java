/*
 * Epoxy controller that renders a map of offer id to offer as a list of title rows, one per entry,
 * in the map's iteration order. A tap on a row reports that entry's key to the callback given at
 * construction.
 */
package com.norvera.android.norvera.incito;

import com.airbnb.epoxy.TypedEpoxyController;
import com.norvera.android.norvera.IncitoSearchTitleLayoutBindingModel_;

import java.util.Map;

public class IncitoSearchController extends TypedEpoxyController<Map<String, IncitoOffer>> {

    private IncitoSearchCallback callback;

    IncitoSearchController(IncitoSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void buildModels(Map<String, IncitoOffer> data) {
        for (Map.Entry<String, IncitoOffer> entry : data.entrySet()) {
            IncitoSearchTitleLayoutBindingModel_ titleLayoutBinding = new IncitoSearchTitleLayoutBindingModel_();
            // The map key becomes the Epoxy model id, so rows keep a stable identity when setData
            // supplies a newly filtered map.
            titleLayoutBinding.id(entry.getKey());
            titleLayoutBinding.title(entry.getValue().getTitle());
            titleLayoutBinding.description(entry.getValue().getDescription());
            titleLayoutBinding.clickListener((model, parentView, clickedView, position) -> {
                callback.offerClicked(entry.getKey());
            });
            titleLayoutBinding.addTo(this);
        }
    }

    public interface IncitoSearchCallback {
        void offerClicked(String offerId);
    }
}
