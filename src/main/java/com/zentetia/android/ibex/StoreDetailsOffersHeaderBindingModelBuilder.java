/*
 * Chainable setters for a store-details offers header row: a click listener that receives the
 * clicked model and its data binding holder, a key id, and a span-size callback deciding how many
 * grid spans the row takes.
 */
package com.zentetia.android.ibex;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface StoreDetailsOffersHeaderBindingModelBuilder {
    StoreDetailsOffersHeaderBindingModelBuilder clickListener(final OnModelClickListener<StoreDetailsOffersHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);
    StoreDetailsOffersHeaderBindingModelBuilder id(CharSequence key);
    StoreDetailsOffersHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
