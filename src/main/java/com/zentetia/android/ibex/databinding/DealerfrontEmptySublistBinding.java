package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the static row shown when no store lies within the search radius.
 */
public abstract class DealerfrontEmptySublistBinding extends ViewDataBinding {
  protected DealerfrontEmptySublistBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
