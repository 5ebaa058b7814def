/*
 * Inflates or binds the empty-state layout, a ConstraintLayout with an animation view, a guideline
 * and a text view. It exposes the root and the text view. inflate builds the hierarchy and hands
 * it to bind, which checks that all three children exist before the binding is created. Only the
 * root and primaryText are kept afterwards.
 */
package com.norvera.android.norvera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.garneLor.garneLor.R;

public final class SearchEmptyStateLayoutBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView primaryText;

  private SearchEmptyStateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Guideline guide,
      @NonNull TextView primaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater give the root layout params from
    // the parent without adding it, so the add below happens only on request. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.search_empty_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEmptyStateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run animation, guide, text; the first one missing stops the block, and its ID goes
      // into the exception message.
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(R.id.animation_view);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = rootView.findViewById(R.id.guide);
      if (guide == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = rootView.findViewById(R.id.primary_text);
      if (primaryText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SearchEmptyStateLayoutBinding((ConstraintLayout) rootView, animationView, guide,
          primaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
