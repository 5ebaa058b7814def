/*
 * Chainable setter contract for the see-all footer row: a string id, a span size callback and a
 * click listener, each returning the builder.
 */
package com.zentetia.android.ibex;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

public interface DiscoverySeeAllFooterBindingModelBuilder {
  DiscoverySeeAllFooterBindingModelBuilder id(CharSequence key);

  DiscoverySeeAllFooterBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  DiscoverySeeAllFooterBindingModelBuilder clickListener(View.OnClickListener clickListener);
}
