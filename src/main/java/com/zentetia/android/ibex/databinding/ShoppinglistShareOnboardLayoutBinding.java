/*
 * Declares the share onboarding layout's binding: four view references fixed at construction and
 * two click-listener variables, one for sharing and one for dismissing. The listeners are held as
 * protected fields so the implementing subclass can set them and apply them to the buttons.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ShoppinglistShareOnboardLayoutBinding extends ViewDataBinding {
  protected View.OnClickListener mShareListener;

  protected View.OnClickListener mDismissListener;

  @NonNull
  public final MaterialButton later;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  protected ShoppinglistShareOnboardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton later, MaterialButton share, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.later = later;
    this.share = share;
    this.subtitle = subtitle;
    this.title = title;
  }
}
