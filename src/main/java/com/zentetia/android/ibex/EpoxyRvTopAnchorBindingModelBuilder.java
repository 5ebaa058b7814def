/*
 * Builder contract exposing only a CharSequence id setter that returns itself for chaining.
 */
package com.zentetia.android.ibex;

public interface EpoxyRvTopAnchorBindingModelBuilder {
  EpoxyRvTopAnchorBindingModelBuilder id(CharSequence key);
}
