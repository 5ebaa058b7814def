/*
 * Declares the data-binding base for an empty-state layout and the static factories that inflate
 * it. The three-argument inflate supplies the default binding component. Both paths end in
 * ViewDataBinding.inflateInternal with the discovery_empty_state_layout resource, which inflates
 * the layout and returns its binding. The included message binding is exposed as discoveryMessage.
 */
package com.norvera.android.norvera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.databinding.DiscoveryMessageviewStubBinding;

public abstract class DiscoveryEmptyStateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DiscoveryMessageviewStubBinding discoveryMessage;

  protected DiscoveryEmptyStateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView,
      DiscoveryMessageviewStubBinding discoveryMessage, Guideline guide, TextView noResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoveryMessage = discoveryMessage;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; with a null root it cannot be
   * attached.
   */
  @NonNull
  public static DiscoveryEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoveryEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoveryEmptyStateLayoutBinding>inflateInternal(inflater, R.layout.discovery_empty_state_layout, root, attachToRoot, component);
  }
}
