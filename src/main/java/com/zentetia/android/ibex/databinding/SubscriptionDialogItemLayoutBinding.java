/*
 * Declares the three variables of a store row, name text, Boolean selection and click listener,
 * and leaves their setters to a subclass; bind wraps an already inflated row view using the
 * subscription_dialog_item_layout resource.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneLor.garneLor.R;

/**
 * Base for one store row of the favourites dialog: its name, whether it is followed, and the
 * click listener that toggles it.
 */
public abstract class SubscriptionDialogItemLayoutBinding extends ViewDataBinding {
  @Bindable
  protected String mText;

  /**
   * A Boolean object, so it can be null; SubscriptionDialogItemLayoutBindingImpl treats null as
   * false.
   */
  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected SubscriptionDialogItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public static SubscriptionDialogItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionDialogItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the library builds the binding for this layout; the one-argument
    // overload supplies the default component, which may be null.
    return (SubscriptionDialogItemLayoutBinding)bind(component, view, R.layout.subscription_dialog_item_layout);
  }
}
