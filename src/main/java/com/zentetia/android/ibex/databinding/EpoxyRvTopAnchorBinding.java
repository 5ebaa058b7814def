/*
 * Abstract ViewDataBinding base that only forwards the binding component, root view and local
 * field count to the superclass.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EpoxyRvTopAnchorBinding extends ViewDataBinding {
  protected EpoxyRvTopAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
