/*
 * Gives typed access to the main screen's views and holds its MainActivityViewModel. The views
 * reach the constructor already resolved and stay fixed in final fields, while a subclass
 * implements setViewModel to swap the view model. Callers get an instance through inflate, which
 * resolves the layout resource and leaves construction to the data binding library.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneLor.garneLor.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zentetia.android.ibex.MainActivityViewModel;
import com.zentetia.android.ibex.widgets.onboardoverlay.OnboardView;

/**
 * Binding for the main screen: the three section containers, the bottom navigation and the
 * onboarding overlay, driven by a MainActivityViewModel.
 */
public abstract class MainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout discoverySection;

  @NonNull
  public final ConstraintLayout mainRoot;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final OnboardView onboardOverlay;

  @NonNull
  public final FrameLayout planSection;

  @NonNull
  public final FrameLayout searchSection;

  @NonNull
  public final FrameLayout shoppinglistBackground;

  /**
   * Holds the value returned by getViewModel; Java leaves it null until it is assigned.
   */
  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observer slots by it; the seven
   * views must arrive in this parameter order.
   */
  protected MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout discoverySection, ConstraintLayout mainRoot, BottomNavigationView navigation,
      OnboardView onboardOverlay, FrameLayout planSection, FrameLayout searchSection,
      FrameLayout shoppinglistBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverySection = discoverySection;
    this.mainRoot = mainRoot;
    this.navigation = navigation;
    this.onboardOverlay = onboardOverlay;
    this.planSection = planSection;
    this.searchSection = searchSection;
    this.shoppinglistBackground = shoppinglistBackground;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent, as an activity's content view.
   */
  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root gets no parent layout params and is not
    // attached, so the caller attaches it, for example through setContentView with getRoot().
    return ViewDataBinding.<MainLayoutBinding>inflateInternal(inflater, R.layout.main_layout, null, false, component);
  }
}
