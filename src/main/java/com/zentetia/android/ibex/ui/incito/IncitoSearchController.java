/*
 * Turns a map of offers keyed by view id into one list row per entry, each showing a title and
 * description, and reports a tapped row's key back through the callback. Rows follow the map's
 * iteration order, and each setData call runs buildModels again.
 */
package com.zentetia.android.ibex.ui.incito;

import com.airbnb.epoxy.TypedEpoxyController;
import com.zentetia.android.ibex.IncitoSearchTitleLayoutBindingModel_;

import java.util.Map;

public class IncitoSearchController extends TypedEpoxyController<Map<String, IncitoOffer>> {

    private final IncitoSearchCallback callback;

    IncitoSearchController(IncitoSearchCallback callback){
        this.callback = callback;
    }

    @Override
    protected void buildModels(Map<String, IncitoOffer> data) {
        // The map key doubles as the model id, which Epoxy needs to be unique; map keys are
        // unique, so each row gets its own id.
        for (Map.Entry<String, IncitoOffer> entry : data.entrySet()){
            new IncitoSearchTitleLayoutBindingModel_()
                    .id(entry.getKey())
                    .title(entry.getValue().getTitle())
                    .description(entry.getValue().getDescription())
                    .clickListener((model, parentView, clickedView, position) -> callback.offerClicked(entry.getKey()))
                    .addTo(this);
        }
    }

    public interface IncitoSearchCallback{
        void offerClicked(String viewId);
    }

}
