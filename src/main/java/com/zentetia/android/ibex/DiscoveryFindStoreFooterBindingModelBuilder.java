/*
 * Chainable setter contract for the find-store footer row, covering a string id, a span size
 * callback and a click listener, each returning the builder.
 */
package com.zentetia.android.ibex;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

public interface DiscoveryFindStoreFooterBindingModelBuilder {
  DiscoveryFindStoreFooterBindingModelBuilder id(CharSequence key);

  DiscoveryFindStoreFooterBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  DiscoveryFindStoreFooterBindingModelBuilder clickListener(View.OnClickListener clickListener);
}
