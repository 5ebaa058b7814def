/*
 * Declares the data-binding class for the onboarding activity layout and exposes its fragment
 * container as navHoster. The inflate methods build the concrete binding by inflating
 * R.layout.onboard_activity through ViewDataBinding. The one-argument form only supplies the
 * default binding component.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garneLor.garneLor.R;

public abstract class OnboardActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHoster;

  protected OnboardActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHoster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHoster = navHoster;
  }

  @NonNull
  public static OnboardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is not attached to any view group; the caller
    // places it.
    return ViewDataBinding.<OnboardActivityBinding>inflateInternal(inflater, R.layout.onboard_activity, null, false, component);
  }
}
