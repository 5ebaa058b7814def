package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the footer that opens the store finder. mClickListener is the last listener set.
 */
public abstract class DiscoveryFindStoreFooterBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClickListener;

  protected DiscoveryFindStoreFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
