/*
 * Lists chainable setters for a radius header row: a string id, a span size callback and the
 * radius text, each returning the builder.
 */
package com.zentetia.android.ibex;

import com.airbnb.epoxy.EpoxyModel;

public interface DealerfrontRadiusHeaderBindingModelBuilder {
  DealerfrontRadiusHeaderBindingModelBuilder id(CharSequence key);

  DealerfrontRadiusHeaderBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  DealerfrontRadiusHeaderBindingModelBuilder radius(String radius);
}
