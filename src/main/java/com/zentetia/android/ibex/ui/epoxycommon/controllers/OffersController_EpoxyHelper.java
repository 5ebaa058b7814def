/*
 * Each time resetAutoModels runs, it gives OffersController.moreOffers a fresh loader model with
 * the fixed id -1, so buildModels finds a new spinner model with the same identity every time.
 */
package com.zentetia.android.ibex.ui.epoxycommon.controllers;

import com.airbnb.epoxy.ControllerHelper;
import com.zentetia.android.ibex.LoaderBindingModel_;

public class OffersController_EpoxyHelper extends ControllerHelper<OffersController> {
  private final OffersController controller;

  public OffersController_EpoxyHelper(OffersController controller) {
    this.controller = controller;

  }

  @Override
  public void resetAutoModels() {
    controller.moreOffers = new LoaderBindingModel_();
    controller.moreOffers.id(-1L);

  }
}
