/*
 * Binds the search empty-state layout, a ConstraintLayout holding an animation view, a guideline,
 * a button and two texts. inflate creates the layout from its resource and hands it to bind. bind
 * looks up each child by id and throws, naming the first one missing. getRoot returns that
 * ConstraintLayout root.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;

public final class SearchEmptyStateLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final MaterialButton notify;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView title;

  private SearchEmptyStateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Guideline guide,
      @NonNull MaterialButton notify, @NonNull TextView primaryText, @NonNull TextView title) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.guide = guide;
    this.notify = notify;
    this.primaryText = primaryText;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout parameters.
    // The view is added separately, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.search_empty_state_layout, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEmptyStateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup shares one error path, where id still holds the resource whose lookup
    // returned null.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.notify;
      MaterialButton notify = ViewBindings.findChildViewById(rootView, id);
      if (notify == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is not checked by id but is cast to ConstraintLayout, which throws if the
      // layout's root has another type.
      return new SearchEmptyStateLayoutBinding((ConstraintLayout) rootView, animationView, guide,
          notify, primaryText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
