/*
 * Supplies StoreDetailsController's two auto models: Epoxy calls resetAutoModels before each
 * build, which creates a fresh empty layout and offer header.
 */
package com.norvera.android.norvera.fragment.storedetail;

import com.airbnb.epoxy.ControllerHelper;
import com.norvera.android.norvera.PopularOfferHeaderBindingModel_;
import com.norvera.android.norvera.StoreDetailsEmptyLayoutBindingModel_;

public class StoreDetailsController_EpoxyHelper extends ControllerHelper<StoreDetailsController> {

     private final StoreDetailsController controller;

     public StoreDetailsController_EpoxyHelper(StoreDetailsController controller) {
          this.controller = controller;

     }

     @Override
     public void resetAutoModels() {
          // The fixed ids -1 and -2 keep these two models stable across rebuilds.
          controller.emptyLayout = new StoreDetailsEmptyLayoutBindingModel_();
          controller.emptyLayout.id(-1L);

          controller.offerHeader = new PopularOfferHeaderBindingModel_();
          controller.offerHeader.id(-2L);
     }
}
