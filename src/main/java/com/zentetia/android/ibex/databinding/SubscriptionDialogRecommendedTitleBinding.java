package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the static title above the recommended stores.
 */
public abstract class SubscriptionDialogRecommendedTitleBinding extends ViewDataBinding {
  protected SubscriptionDialogRecommendedTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
