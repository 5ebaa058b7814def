/*
 * Abstract data-binding base for a quantity stepper. It holds the add and minus buttons, the
 * quantity text and the root ConstraintLayout, plus four bindable values that a subclass applies
 * through the abstract setters.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class QuantitySelectorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton add;

  @NonNull
  public final MaterialButton minus;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final ConstraintLayout quantitySelector;

  /**
   * The count is boxed and may be null, unlike the primitive animate flag.
   */
  @Bindable
  protected Integer mCount;

  @Bindable
  protected View.OnClickListener mMinusListener;

  @Bindable
  protected boolean mAnimate;

  @Bindable
  protected View.OnClickListener mPlusListener;

  /**
   * The four views arrive already resolved and are stored as given, with no lookup or null check
   * here.
   */
  protected QuantitySelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton add, MaterialButton minus, TextView quantity,
      ConstraintLayout quantitySelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.minus = minus;
    this.quantity = quantity;
    this.quantitySelector = quantitySelector;
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setMinusListener(@Nullable View.OnClickListener minusListener);

  public abstract void setAnimate(boolean animate);

  public abstract void setPlusListener(@Nullable View.OnClickListener plusListener);
}
