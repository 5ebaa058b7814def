/*
 * Recreates the controller's footer and top anchor before each build, giving them the fixed ids -1
 * and -2 so both keep the same identity across rebuilds.
 */
package com.norvera.android.norvera.plan;

import com.airbnb.epoxy.ControllerHelper;
import com.norvera.android.norvera.ShoppinglistFooterBindingModel_;
import com.norvera.android.norvera.ShoppinglistTopAnchorBindingModel_;

public class ShoppinglistController_EpoxyHelper extends ControllerHelper<ShoppinglistController> {
  private final ShoppinglistController controller;

  public ShoppinglistController_EpoxyHelper(ShoppinglistController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    controller.footer = new ShoppinglistFooterBindingModel_();
    controller.footer.id(-1L);
    controller.topAnchor = new ShoppinglistTopAnchorBindingModel_();
    controller.topAnchor.id(-2L);
  }
}
