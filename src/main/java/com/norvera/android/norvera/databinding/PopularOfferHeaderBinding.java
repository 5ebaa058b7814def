/*
 * Abstract base for a data-binding header layout. It holds the click-listener variable in
 * mClickListener, which the subclass sets and later applies while rebinding.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class PopularOfferHeaderBinding extends ViewDataBinding {
  protected View.OnClickListener mClickListener;

  protected PopularOfferHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guide) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
