/*
 * Exposes the store search input and the store list of the favourites dialog and holds its view
 * model, whose setter a subclass implements. inflate resolves the layout resource and leaves
 * construction to the data binding library, which returns the concrete binding.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;
import com.google.android.material.textfield.TextInputLayout;
import com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription.SubscriptionDialogViewModel;

/**
 * Binding for the favourite stores dialog: a store search field and the list of stores, driven
 * by a SubscriptionDialogViewModel.
 */
public abstract class SubscriptionDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView epoxyRV;

  @NonNull
  public final TextInputLayout searchInput;

  /**
   * Returned by getViewModel; Java leaves it null until it is assigned.
   */
  @Bindable
  protected SubscriptionDialogViewModel mViewModel;

  protected SubscriptionDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EpoxyRecyclerView epoxyRV, TextInputLayout searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epoxyRV = epoxyRV;
    this.searchInput = searchInput;
  }

  public abstract void setViewModel(@Nullable SubscriptionDialogViewModel viewModel);

  @Nullable
  public SubscriptionDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SubscriptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes a parent and attachToRoot, unlike MainLayoutBinding.inflate, so the root can take its
    // layout params from root; with attachToRoot true the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubscriptionDialogLayoutBinding>inflateInternal(inflater, R.layout.subscription_dialog_layout, root, attachToRoot, component);
  }
}
