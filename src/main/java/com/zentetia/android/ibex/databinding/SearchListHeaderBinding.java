/*
 * Base for the list header's data-bound layout. It holds the header text variable, which its
 * subclass sets and binds.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchListHeaderBinding extends ViewDataBinding {
  protected String mText;

  protected SearchListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
