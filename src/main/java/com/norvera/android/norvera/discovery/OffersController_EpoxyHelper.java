/*
 * Before each model build, gives the OffersController a new loader model whose fixed id is -1, so
 * the loader keeps the same identity across rebuilds.
 */
package com.norvera.android.norvera.discovery;

import com.airbnb.epoxy.ControllerHelper;
import com.norvera.android.norvera.LoaderBindingModel_;

public class OffersController_EpoxyHelper extends ControllerHelper<OffersController> {
  private final OffersController controller;

  public OffersController_EpoxyHelper(OffersController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    controller.moreOffers = new LoaderBindingModel_();
    controller.moreOffers.id_3(-1L);
  }
}
