/*
 * Abstract data-binding base for a result header, declaring the mText variable its subclass
 * applies to a text view on rebind.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchResultHeaderBinding extends ViewDataBinding {
  // variables
  protected String mText;

  protected SearchResultHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
