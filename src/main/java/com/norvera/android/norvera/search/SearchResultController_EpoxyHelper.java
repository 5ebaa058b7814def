/*
 * Replaces SearchResultController's four auto models with new instances before each build. Each
 * gets a fixed negative id: catalogs header -1, offers header -2, loader -3 and stores header -4.
 * This keeps every model's identity the same across builds while its settings are applied afresh.
 */
package com.norvera.android.norvera.search;

import com.airbnb.epoxy.ControllerHelper;
import com.norvera.android.norvera.LoaderBindingModel_;
import com.norvera.android.norvera.SearchResultHeaderBindingModel_;

public class SearchResultController_EpoxyHelper extends ControllerHelper<SearchResultController> {

    private final SearchResultController controller;

    public SearchResultController_EpoxyHelper(SearchResultController controller) {
        this.controller = controller;
    }

    @Override
    public void resetAutoModels() {
        controller.catalogsHeader = new SearchResultHeaderBindingModel_();
        controller.catalogsHeader.id_3(-1L);
        controller.offersHeader = new SearchResultHeaderBindingModel_();
        controller.offersHeader.id_3(-2L);
        controller.moreOffers = new LoaderBindingModel_();
        controller.moreOffers.id_3(-3L);
        controller.storesHeader = new SearchResultHeaderBindingModel_();
        controller.storesHeader.id_3(-4L);
    }
}
