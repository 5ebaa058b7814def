/*
 * Declares the state of a data-bound message layout with a left and a right button. That state is
 * the message TextView plus six @Bindable variables for the message, both button texts, the left
 * button's visibility and both click listeners. Subclasses implement the setters and apply the
 * values to the views.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DiscoveryMessageviewStubBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageTv;

  /**
   * Defaults to false, so until it is set the left button binds as hidden.
   */
  @Bindable
  protected boolean mLeftBtnIsVisible;

  @Bindable
  protected String mLeftBtnText;

  @Bindable
  protected View.OnClickListener mLeftClickListener;

  @Bindable
  protected String mMessage;

  @Bindable
  protected String mRightBtnText;

  @Bindable
  protected View.OnClickListener mRightClickListener;

  /**
   * The buttons row is accepted but not stored; only messageTv is kept.
   */
  protected DiscoveryMessageviewStubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttons, TextView messageTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTv = messageTv;
  }

  public abstract void setLeftBtnIsVisible(boolean leftBtnIsVisible);

  public abstract void setLeftBtnText(@Nullable String leftBtnText);

  public abstract void setLeftClickListener(@Nullable View.OnClickListener leftClickListener);

  public abstract void setMessage(@Nullable String message);

  public abstract void setRightBtnText(@Nullable String rightBtnText);

  public abstract void setRightClickListener(@Nullable View.OnClickListener rightClickListener);

}
