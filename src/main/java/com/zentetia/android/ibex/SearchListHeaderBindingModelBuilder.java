/*
 * Declares the chainable text and key-based id setters, each of which returns this builder type.
 */
package com.zentetia.android.ibex;

/**
 * Builder for {@link SearchListHeaderBindingModel_}.
 */
public interface SearchListHeaderBindingModelBuilder {

    SearchListHeaderBindingModelBuilder text(String text);

    SearchListHeaderBindingModelBuilder id(CharSequence key);

}
