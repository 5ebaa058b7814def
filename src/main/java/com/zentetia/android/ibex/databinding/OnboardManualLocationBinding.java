/*
 * Declares the data-binding shape of the manual location card. It holds two text views, logoName
 * and relevantStore, passed in through the constructor, and a click listener kept as a @Bindable
 * property.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardManualLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView logoName;

  @NonNull
  public final AppCompatTextView relevantStore;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected OnboardManualLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView logoName, AppCompatTextView relevantStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoName = logoName;
    this.relevantStore = relevantStore;
  }
}
