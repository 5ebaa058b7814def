package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the loading row at the end of a list.
 */
public abstract class LoaderBinding extends ViewDataBinding {
  protected LoaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
