/*
 * Abstract data-binding base for a shopping list footer: exposes the remove button and holds two
 * bindable values, a boolean and a click listener, which subclasses read and write through these
 * protected fields.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ShoppinglistFooterBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton listRemoveBtn;

  @Bindable
  protected boolean mShowRemoveButton;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected ShoppinglistFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton listRemoveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listRemoveBtn = listRemoveBtn;
  }

}
