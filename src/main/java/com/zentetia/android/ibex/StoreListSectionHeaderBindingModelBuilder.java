/*
 * Chained setters for a section header row's id and text.
 */
package com.zentetia.android.ibex;

public interface StoreListSectionHeaderBindingModelBuilder {
  StoreListSectionHeaderBindingModelBuilder id(CharSequence key);

  StoreListSectionHeaderBindingModelBuilder text(String text);
}
