/*
 * Recreates the fixed models of a DiscoveryController, such as its headers, its two loaders, its
 * empty-subscription message and its footer, and gives each one a set negative id so it keeps the
 * same identity from one build to the next.
 */
package com.norvera.android.norvera.discovery;

import com.airbnb.epoxy.ControllerHelper;
import com.norvera.android.norvera.DealerfrontHeaderBindingModel_;
import com.norvera.android.norvera.DiscoveryEmptySubsMessageBindingModel_;
import com.norvera.android.norvera.DiscoveryMessageviewStubBindingModel_;
import com.norvera.android.norvera.LoaderBindingModel_;
import com.norvera.android.norvera.PopularOfferHeaderBindingModel_;
import com.norvera.android.norvera.SubscriptionHeaderBindingModel_;

public class DiscoveryController_EpoxyHelper extends ControllerHelper<DiscoveryController> {
  private final DiscoveryController controller;

  public DiscoveryController_EpoxyHelper(DiscoveryController controller) {
    this.controller = controller;
  }

  /**
   * Epoxy calls this before each model build, so every pass gets new instances; a model must not
   * be changed once it has been added, so reusing last build's objects would break. The ids -1 to
   * -7 all differ, so these seven models never clash with each other.
   */
  @Override
  public void resetAutoModels() {
    controller.emptySubscription = new DiscoveryEmptySubsMessageBindingModel_();
    controller.emptySubscription.id_3(-1L);
    controller.dealerfrontHeader = new DealerfrontHeaderBindingModel_();
    controller.dealerfrontHeader.id_3(-2L);
    controller.moreDealers = new LoaderBindingModel_();
    controller.moreDealers.id_3(-3L);
    controller.moreSubs = new LoaderBindingModel_();
    controller.moreSubs.id_3(-4L);
    controller.footer = new DiscoveryMessageviewStubBindingModel_();
    controller.footer.id_3(-5L);
    controller.subscriptionHeader = new SubscriptionHeaderBindingModel_();
    controller.subscriptionHeader.id_3(-6L);
    controller.offerHeader = new PopularOfferHeaderBindingModel_();
    controller.offerHeader.id_3(-7L);
  }
}
