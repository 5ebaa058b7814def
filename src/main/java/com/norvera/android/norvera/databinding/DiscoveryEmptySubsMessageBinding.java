/*
 * Abstract data-binding base with two bindable click-listener slots, one for dismissing and one
 * for getting started; its constructor hands the binding component, root view and local field
 * count to ViewDataBinding.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DiscoveryEmptySubsMessageBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mDismissListener;

  @Bindable
  protected View.OnClickListener mGetStartedListener;

  protected DiscoveryEmptySubsMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
