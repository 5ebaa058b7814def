/*
 * Declares the typed view fields and the view-model slot of the search screen's data-bound layout,
 * and provides the static inflate entry points. inflate hands the layout resource to
 * ViewDataBinding.inflateInternal, which creates the concrete subclass. That subclass fills the
 * fields through this constructor and implements setViewModel. Callers read views through the
 * final fields and read back the model with getViewModel.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garneLor.garneLor.R;
import com.google.android.material.textfield.TextInputLayout;
import com.zentetia.android.ibex.ui.search.SearchViewModel;

public abstract class SearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout searchContent;

  @NonNull
  public final FragmentContainerView searchInitialState;

  @NonNull
  public final TextInputLayout searchInput;

  @NonNull
  public final AutoCompleteTextView searchInputEditText;

  @NonNull
  public final LinearLayout searchTopBar;

  /**
   * Written by the subclass in setViewModel. It stays null until then, and getViewModel returns it
   * as is.
   */
  protected SearchViewModel mViewModel;

  protected SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout searchContent, FragmentContainerView searchInitialState,
      TextInputLayout searchInput, AutoCompleteTextView searchInputEditText,
      LinearLayout searchTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchContent = searchContent;
    this.searchInitialState = searchInitialState;
    this.searchInput = searchInput;
    this.searchInputEditText = searchInputEditText;
    this.searchTopBar = searchTopBar;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the layout resource mapping to a subclass of this type. When attachToRoot
    // is true, the inflated tree is added to root, as with LayoutInflater.
    return (SearchLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_layout, root, attachToRoot, component);
  }
}
