/*
 * Exposes the views of discovery_empty_subs_state_layout as final fields and inflates that layout
 * through the data binding library, which builds the concrete subclass that fills them. The layout
 * declares no variables, so callers work with the views directly. The error part is reached
 * through a nested binding rather than a view.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneLor.garneLor.R;

/**
 * Binding for the Discover screen shown while no store is followed: suggested stores as chips, a
 * subscribe button, a loader and an error view with a retry button.
 */
public abstract class DiscoveryEmptySubsStateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubscribe;

  /**
   * chipGroup is a plain ConstraintLayout. flow, a ConstraintLayout helper, lays out the views it
   * references in chains that can wrap.
   */
  @NonNull
  public final ConstraintLayout chipGroup;

  @NonNull
  public final FrameLayout errorContainer;

  /**
   * A binding for the included error layout, not a view; reach its retry button through it.
   */
  @NonNull
  public final FragmentUnknownErrorWithRetryBinding errorLayout;

  @NonNull
  public final Flow flow;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LinearLayout shopContainer;

  /**
   * The subclass passes the views it found by id. Each is stored once in its final field, and
   * _localFieldCount goes to ViewDataBinding.
   */
  protected DiscoveryEmptySubsStateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubscribe, ConstraintLayout chipGroup,
      FrameLayout errorContainer, FragmentUnknownErrorWithRetryBinding errorLayout, Flow flow,
      FrameLayout loader, LinearLayout shopContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe = btnSubscribe;
    this.chipGroup = chipGroup;
    this.errorContainer = errorContainer;
    this.errorLayout = errorLayout;
    this.flow = flow;
    this.loader = loader;
    this.shopContainer = shopContainer;
  }

  /**
   * Uses the default component from DataBindingUtil, the same one any other default inflation
   * gets.
   */
  @NonNull
  public static DiscoveryEmptySubsStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but still the path the three-argument overload takes.
   */
  @NonNull
  @Deprecated
  public static DiscoveryEmptySubsStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DiscoveryEmptySubsStateLayoutBinding>inflateInternal(inflater, R.layout.discovery_empty_subs_state_layout, root, attachToRoot, component);
  }
}
