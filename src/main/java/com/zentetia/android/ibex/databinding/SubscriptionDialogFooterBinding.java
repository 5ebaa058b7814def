package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the footer shown when a store search finds nothing. mClickListener is the last
 * listener set.
 */
public abstract class SubscriptionDialogFooterBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClickListener;

  protected SubscriptionDialogFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
