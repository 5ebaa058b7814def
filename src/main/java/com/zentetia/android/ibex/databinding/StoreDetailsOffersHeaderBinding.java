/*
 * Abstract binding for the offers header layout, exposing its guide Guideline and holding the
 * click listener that the implementing binding attaches.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class StoreDetailsOffersHeaderBinding extends ViewDataBinding {
  public final Guideline guide;

  protected StoreDetailsOffersHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guide = guide;
  }

  protected View.OnClickListener mClickListener;
}
