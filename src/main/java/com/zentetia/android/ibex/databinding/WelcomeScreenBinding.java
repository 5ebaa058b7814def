/*
 * Holds direct references to the views under a ConstraintLayout root: a LottieAnimationView and a
 * TextView. bind looks each child up by id in turn and builds the holder only if both are found.
 * Otherwise it throws, naming the first missing id.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garneLor.garneLor.R;

/**
 * Binding for the last onboarding screen: the welcome text and the animation whose end closes
 * onboarding.
 */
public final class WelcomeScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView welcomeStr;

  private WelcomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView welcomeStr) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.welcomeStr = welcomeStr;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeScreenBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the code after a break still knows which lookup
    // failed.
    int id;
    // id names the view being looked up, so a break reports the first missing one.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.welcome_str;
      TextView welcomeStr = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStr == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new WelcomeScreenBinding((ConstraintLayout) rootView, animationView, welcomeStr);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // the animation view exists but the text does not, the message names R.id.welcome_str.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
