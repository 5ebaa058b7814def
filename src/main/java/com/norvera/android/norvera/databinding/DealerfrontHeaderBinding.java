/*
 * Abstract data-binding base for a header that holds the order-criteria text view and its chevron
 * container, plus two bindable values, a click listener and a string, which
 * DealerfrontHeaderBindingImpl writes into those views when its bindings execute.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DealerfrontHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderCriteria;

  @NonNull
  public final FrameLayout orderCriteriaChevron;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected String mText;

  protected DealerfrontHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderCriteria, FrameLayout orderCriteriaChevron) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderCriteria = orderCriteria;
    this.orderCriteriaChevron = orderCriteriaChevron;
  }
}
