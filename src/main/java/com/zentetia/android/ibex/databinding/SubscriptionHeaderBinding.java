package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the subscription header: a click listener for its button.
 */
public abstract class SubscriptionHeaderBinding extends ViewDataBinding {
  protected View.OnClickListener mClickListener;

  protected SubscriptionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guide) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
