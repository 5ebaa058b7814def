/*
 * Declares the data-binding shape of the find-more card. It holds two views, a store image and
 * logo text, passed in through the constructor, plus a click listener kept as a @Bindable property
 * for the layout's expressions.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardFindMoreCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgStore;

  @NonNull
  public final AppCompatTextView logoName;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected OnboardFindMoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgStore, AppCompatTextView logoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgStore = imgStore;
    this.logoName = logoName;
  }
}
