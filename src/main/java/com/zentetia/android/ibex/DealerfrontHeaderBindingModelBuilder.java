/*
 * Declares the chainable setters used to configure a header row. As on other rows, there are an id
 * and a span size; in addition there are a visibility-state listener, header and text strings, and
 * a click listener. Each setter returns the builder, so a whole row is built in one expression.
 */
package com.zentetia.android.ibex;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface DealerfrontHeaderBindingModelBuilder {
  DealerfrontHeaderBindingModelBuilder id(CharSequence key);

  DealerfrontHeaderBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  DealerfrontHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DealerfrontHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  DealerfrontHeaderBindingModelBuilder header(String header);

  DealerfrontHeaderBindingModelBuilder text(String text);

  DealerfrontHeaderBindingModelBuilder clickListener(
      final OnModelClickListener<DealerfrontHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);
}
