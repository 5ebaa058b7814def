/*
 * Before each build of SearchListController, replaces its header auto model with a new instance
 * carrying the fixed id -1, so the header keeps one identity across builds.
 */
package com.norvera.android.norvera.search;

import com.airbnb.epoxy.ControllerHelper;
import com.norvera.android.norvera.SearchListHeaderBindingModel_;

public class SearchListController_EpoxyHelper extends ControllerHelper<SearchListController> {

    private final SearchListController controller;

    public SearchListController_EpoxyHelper(SearchListController controller) {
        this.controller = controller;
    }

    @Override
    public void resetAutoModels() {
        controller.header = new SearchListHeaderBindingModel_();
        controller.header.id_3(-1L);
    }
}
