/*
 * Abstract binding for onboard_suggested_favorites_layout: it holds the final view references
 * passed in by a subclass and the FavoritesViewModel that subclass stores. The bind methods attach
 * a binding to a view that was already inflated.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;
import com.zentetia.android.ibex.ui.onboard.viewmodel.FavoritesViewModel;

public abstract class OnboardSuggestedFavoritesLayoutBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final EpoxyRecyclerView epoxyRV;

  public final AppCompatImageView logo;

  public final View makeTheDialogGoFullscreen;

  public final AppCompatTextView title;

  public final AppCompatTextView tvDescription;

  public final AppCompatTextView tvNumberOfSelection;

  public final AppCompatTextView tvskip;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; it stays null
   * until a view model is set.
   */
  protected FavoritesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks through
   * updateRegistration.
   */
  protected OnboardSuggestedFavoritesLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button, EpoxyRecyclerView epoxyRV, AppCompatImageView logo,
      View makeTheDialogGoFullscreen, AppCompatTextView title, AppCompatTextView tvDescription,
      AppCompatTextView tvNumberOfSelection, AppCompatTextView tvskip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.epoxyRV = epoxyRV;
    this.logo = logo;
    this.makeTheDialogGoFullscreen = makeTheDialogGoFullscreen;
    this.title = title;
    this.tvDescription = tvDescription;
    this.tvNumberOfSelection = tvNumberOfSelection;
    this.tvskip = tvskip;
  }

  public abstract void setViewModel(FavoritesViewModel viewModel);

  public FavoritesViewModel getViewModel() {
    return mViewModel;
  }

  public static OnboardSuggestedFavoritesLayoutBinding bind(View view) {
    // Uses the app-wide default DataBindingComponent, which may be null when none is set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardSuggestedFavoritesLayoutBinding bind(View view,
      Object component) {
    // Looks up the binding for this layout id; the cast assumes the result is of this type.
    return (OnboardSuggestedFavoritesLayoutBinding)bind(component, view, R.layout.onboard_suggested_favorites_layout);
  }
}
