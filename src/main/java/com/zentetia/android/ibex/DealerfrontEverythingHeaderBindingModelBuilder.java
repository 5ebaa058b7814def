package com.zentetia.android.ibex;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Setters return the builder so calls can be chained.
 */
public interface DealerfrontEverythingHeaderBindingModelBuilder {
  DealerfrontEverythingHeaderBindingModelBuilder id_2(CharSequence key);

  DealerfrontEverythingHeaderBindingModelBuilder spanSizeOverride_2(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
