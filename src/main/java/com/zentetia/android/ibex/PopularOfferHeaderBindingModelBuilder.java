/*
 * Lists the chainable setters for the popular offer header model. Its click listener and
 * visibility-state listener receive the model and its data-binding holder rather than a bare view,
 * and spanSizeOverride takes the callback that sets the item's grid span.
 */
package com.zentetia.android.ibex;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface PopularOfferHeaderBindingModelBuilder {
  PopularOfferHeaderBindingModelBuilder clickListener(
      OnModelClickListener<PopularOfferHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);

  PopularOfferHeaderBindingModelBuilder id(CharSequence key);

  PopularOfferHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PopularOfferHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  PopularOfferHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
