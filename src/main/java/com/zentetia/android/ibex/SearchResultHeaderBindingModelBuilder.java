/*
 * Declares chainable setters for text, a key-based id and a span-size callback, each returning
 * this builder type so calls can be chained.
 */
package com.zentetia.android.ibex;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder for {@link SearchResultHeaderBindingModel_}.
 */
public interface SearchResultHeaderBindingModelBuilder {

    SearchResultHeaderBindingModelBuilder text(String text);

    SearchResultHeaderBindingModelBuilder id(CharSequence key);

    SearchResultHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
