/*
 * Abstract data-binding holder for the discover screen layout. It exposes the app bar, category
 * chips and their scroller, the coordinator, the included toolbar binding, the list, loader, empty
 * frame, refresh layout, root and search text as final fields, plus a bindable HomeViewModel. The
 * concrete subclass fills these fields from its mapped slots and implements setViewModel. Both
 * inflate methods end in ViewDataBinding.inflateInternal with the discover layout resource, so
 * callers receive the subclass instance through this type.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.zentetia.android.ibex.ui.home.HomeViewModel;

public abstract class DiscoverLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ChipGroup categoryList;

  @NonNull
  public final HorizontalScrollView categoryScroll;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * This is the binding of an included toolbar layout rather than a plain view, so the toolbar's
   * own views are reached through this object.
   */
  @NonNull
  public final DiscoveryToolbarBinding discoveryToolbar;

  @NonNull
  public final FrameLayout empty;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView searchView;

  /**
   * Backing field for getViewModel; the subclass's setViewModel writes it.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  protected DiscoverLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ChipGroup categoryList, HorizontalScrollView categoryScroll,
      CoordinatorLayout coordinator, DiscoveryToolbarBinding discoveryToolbar, FrameLayout empty,
      EpoxyRecyclerView epoxyRecyclerView, FrameLayout loader, SwipeRefreshLayout refreshLayout,
      ConstraintLayout rootView, TextView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.categoryList = categoryList;
    this.categoryScroll = categoryScroll;
    this.coordinator = coordinator;
    this.discoveryToolbar = discoveryToolbar;
    this.empty = empty;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.loader = loader;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.searchView = searchView;
  }

  public abstract void setViewModel(@Nullable HomeViewModel ViewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes along whatever component was set through DataBindingUtil, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.discover_layout and returns the binding created for it,
    // cast to this type. root and attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<DiscoverLayoutBinding>inflateInternal(inflater, R.layout.discover_layout, root, attachToRoot, component);
  }
}
