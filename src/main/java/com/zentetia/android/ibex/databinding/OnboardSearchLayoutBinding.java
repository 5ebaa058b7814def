/*
 * Declares the data-binding contract for the onboarding favorites search layout. It has seven
 * views passed in by the constructor, a @Bindable FavoritesViewModel, and an abstract setViewModel
 * that OnboardSearchLayoutBindingImpl implements. The static bind methods attach a binding to an
 * already inflated view by its layout id, and ViewDataBinding picks and builds the concrete class.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentetia.android.ibex.ui.onboard.viewmodel.FavoritesViewModel;

public abstract class OnboardSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout close;

  @NonNull
  public final TextInputEditText editTextInput;

  @NonNull
  public final EpoxyRecyclerView epoxyRV;

  @NonNull
  public final View makeTheDialogGoFullscreen;

  @NonNull
  public final TextInputLayout searchInput;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvNumberOfSelection;

  /**
   * Read by the subclass on every rebind and on close clicks; it may be null until setViewModel is
   * called.
   */
  @Bindable
  protected FavoritesViewModel mViewModel;

  protected OnboardSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout close, TextInputEditText editTextInput, EpoxyRecyclerView epoxyRV,
      View makeTheDialogGoFullscreen, TextInputLayout searchInput, AppCompatTextView title,
      AppCompatTextView tvNumberOfSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.editTextInput = editTextInput;
    this.epoxyRV = epoxyRV;
    this.makeTheDialogGoFullscreen = makeTheDialogGoFullscreen;
    this.searchInput = searchInput;
    this.title = title;
    this.tvNumberOfSelection = tvNumberOfSelection;
  }

  public abstract void setViewModel(@Nullable FavoritesViewModel viewModel);

  public static OnboardSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.onboard_search_layout lets ViewDataBinding choose the implementation for
    // that layout; the cast assumes the view was inflated from it.
    return (OnboardSearchLayoutBinding)bind(component, view, R.layout.onboard_search_layout);
  }
}
