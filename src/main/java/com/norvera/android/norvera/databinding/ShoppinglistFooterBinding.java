/*
 * Abstract data-binding base for a list footer. It holds the remove-button view plus two
 * variables, a click listener and a remove-button visibility flag, that a subclass's setters fill
 * and its binding pass applies.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norvera.android.norvera.widgets.IconTextView;

public abstract class ShoppinglistFooterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout listRemoveBtn;

  protected View.OnClickListener mClickListener;

  protected boolean mShowRemoveButton;

  protected ShoppinglistFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listRemoveBtn, IconTextView listRemoveBtnIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listRemoveBtn = listRemoveBtn;
  }
}
