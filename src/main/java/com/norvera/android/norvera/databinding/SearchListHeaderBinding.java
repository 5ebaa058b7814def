/*
 * Abstract data-binding base for a header layout, declaring the mText variable its subclass pushes
 * into a text view on rebind.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchListHeaderBinding extends ViewDataBinding {
  // variables
  protected String mText;

  protected SearchListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
