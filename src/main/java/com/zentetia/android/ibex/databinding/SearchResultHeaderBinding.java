/*
 * Abstract data-binding base for a header: holds the bindable text value and passes the binding
 * component, root and observed-field count up to ViewDataBinding.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchResultHeaderBinding extends ViewDataBinding {

  @Bindable
  protected String mText;

  protected SearchResultHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
