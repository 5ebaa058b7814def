/*
 * Abstract base for the radius header binding. It holds the single bound TextView and the bindable
 * radius string, which the concrete subclass formats into that view.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DealerfrontRadiusHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderCriteria;

  @Bindable
  protected String mRadius;

  protected DealerfrontRadiusHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView orderCriteria) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderCriteria = orderCriteria;
  }
}
