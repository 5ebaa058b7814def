/*
 * Declares the abstract binding base for a header with an orderCriteria TextView, a chevron
 * FrameLayout and an orderCriteriaText TextView. It adds three protected variables for subclasses:
 * two strings and a click listener.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DealerfrontHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderCriteria;

  @NonNull
  public final FrameLayout orderCriteriaChevron;

  @NonNull
  public final TextView orderCriteriaText;

  /**
   * These variables start null here; any subclass must assign them and apply them to the views.
   */
  protected String mHeader;

  protected String mText;

  protected View.OnClickListener mClickListener;

  protected DealerfrontHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderCriteria, FrameLayout orderCriteriaChevron, TextView orderCriteriaText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderCriteria = orderCriteria;
    this.orderCriteriaChevron = orderCriteriaChevron;
    this.orderCriteriaText = orderCriteriaText;
  }
}
