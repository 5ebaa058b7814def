package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the footer that leads back to all stores. mClickListener is the last listener set.
 */
public abstract class DiscoverySeeAllFooterBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClickListener;

  protected DiscoverySeeAllFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
