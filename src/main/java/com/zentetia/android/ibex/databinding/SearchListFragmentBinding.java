/*
 * Declares the typed views of the search list fragment's data-bound layout, together with the
 * view-model slot and static inflate helpers. One of these views is a nested binding for the
 * included empty-state layout. inflate passes the layout resource to
 * ViewDataBinding.inflateInternal, whose concrete result fills the fields through the protected
 * constructor and implements setViewModel. getViewModel returns whatever was last set, or null.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.ui.search.SearchViewModel;

public abstract class SearchListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyFrame;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * This is a plain view binding for the included layout rather than a data binding. It exposes
   * its children directly and has no variables of its own.
   */
  @NonNull
  public final SearchInitialEmptyStateLayoutBinding searchInitialEmptyStateLayout;

  @NonNull
  public final EpoxyRecyclerView searchList;

  protected SearchViewModel mViewModel;

  protected SearchListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyFrame, SwipeRefreshLayout refreshLayout,
      SearchInitialEmptyStateLayoutBinding searchInitialEmptyStateLayout,
      EpoxyRecyclerView searchList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyFrame = emptyFrame;
    this.refreshLayout = refreshLayout;
    this.searchInitialEmptyStateLayout = searchInitialEmptyStateLayout;
    this.searchList = searchList;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type. When attachToRoot is true, the inflated views are added to
    // root.
    return (SearchListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_list_fragment, root, attachToRoot, component);
  }
}
