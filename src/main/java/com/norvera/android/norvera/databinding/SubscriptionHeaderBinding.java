package com.norvera.android.norvera.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the subscription header: a click listener and whether the button is shown.
 */
public abstract class SubscriptionHeaderBinding extends ViewDataBinding {
  protected View.OnClickListener mClickListener;

  protected boolean mButtonIsVisible;

  protected SubscriptionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guide) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
