/*
 * Lists the chainable setters a caller can use for this header row: a string id and a span size
 * callback, each returning the builder.
 */
package com.zentetia.android.ibex;

import com.airbnb.epoxy.EpoxyModel;

public interface DealerfrontEverythingHeaderBindingModelBuilder {
  DealerfrontEverythingHeaderBindingModelBuilder id(CharSequence key);

  DealerfrontEverythingHeaderBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
