/*
 * Abstract data-binding base that holds three bindable values (a click listener, a number and a
 * selected flag) for a subclass to apply to views.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class QuantityItemLayoutBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected int mNumber;

  @Bindable
  protected boolean mSelected;

  protected QuantityItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
