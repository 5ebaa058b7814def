/*
 * Declares the bindable state of a catalog header layout: a click listener, button text and an
 * active flag, plus the guide view. The setters are left abstract for an implementing subclass to
 * store values and refresh the views.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StoreDetailsCatalogHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guide;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected String mBtnText;

  @Bindable
  protected boolean mIsActive;

  /**
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected StoreDetailsCatalogHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guide = guide;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setBtnText(@Nullable String btnText);

  public abstract void setIsActive(boolean isActive);
}
