/*
 * Abstract binding that holds the guide Guideline and the click listener that
 * PopularOfferHeaderBindingImpl stores and attaches.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class PopularOfferHeaderBinding extends ViewDataBinding {
  public final Guideline guide;

  protected View.OnClickListener mClickListener;

  protected PopularOfferHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guide = guide;
  }
}
