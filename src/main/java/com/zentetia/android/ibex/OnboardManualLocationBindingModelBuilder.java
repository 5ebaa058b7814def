/*
 * Lists the chainable setters for the manual-location model: a click listener, a string id and a
 * callback for the item's span size in a grid.
 */
package com.zentetia.android.ibex;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

public interface OnboardManualLocationBindingModelBuilder {
  OnboardManualLocationBindingModelBuilder clickListener(View.OnClickListener clickListener);

  OnboardManualLocationBindingModelBuilder id(CharSequence key);

  OnboardManualLocationBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
