/*
 * Declares the abstract binding base for a header layout with a single orderCriteria TextView; a
 * concrete subclass must supply the binding logic.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DealerfrontEverythingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderCriteria;

  protected DealerfrontEverythingHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView orderCriteria) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderCriteria = orderCriteria;
  }
}
