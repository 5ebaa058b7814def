/*
 * Declares the data-binding shape of the onboarding splash screen. Nine views are passed in by the
 * constructor and exposed as public fields, among them two MaterialButtons, a layout Guideline and
 * the privacy policy text. Alongside them sits a @Bindable OnBoardViewModel with a getter and an
 * abstract setter. The bind methods attach a binding to an inflated view by the onboard_splash
 * layout id, and the one-argument form supplies the default binding component.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;
import com.zentetia.android.ibex.ui.onboard.viewmodel.OnBoardViewModel;

public abstract class OnboardSplashBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView32;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final MaterialButton tvNotNow;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @Bindable
  protected OnBoardViewModel mViewModel;

  protected OnboardSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, Guideline horizontalGuideline, AppCompatImageView imageView2,
      AppCompatImageView imageView3, AppCompatImageView imageView32, AppCompatTextView textView,
      AppCompatTextView textView2, MaterialButton tvNotNow, AppCompatTextView tvPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.horizontalGuideline = horizontalGuideline;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView32 = imageView32;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvNotNow = tvNotNow;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  public abstract void setViewModel(@Nullable OnBoardViewModel viewModel);

  @Nullable
  public OnBoardViewModel getViewModel() {
    return mViewModel;
  }

  public static OnboardSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to build, and the cast assumes
    // the view was inflated from onboard_splash.
    return (OnboardSplashBinding)bind(component, view, R.layout.onboard_splash);
  }
}
