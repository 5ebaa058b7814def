/*
 * Abstract data-binding base for a section header that holds one text variable, mText, which
 * subclasses render.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StoreListSectionHeaderBinding extends ViewDataBinding {
  protected String mText;

  protected StoreListSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
