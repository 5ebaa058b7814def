/*
 * Binds an already-inflated initial empty-state screen: a ConstraintLayout with an animation, a
 * guideline, two text views and a start-search button. bind verifies all five children in a fixed
 * order and keeps only the root and the button. SearchLayoutBinding also calls bind on its
 * included view. That view must therefore be a ConstraintLayout carrying these IDs, or the outer
 * bind fails too.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.garneLor.garneLor.R;

public final class SearchInitialEmptyStateLayoutBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The start-search button is the only child exposed, so callers wire its click handler through
   * this field.
   */
  @NonNull
  public final Button startSearch;

  private SearchInitialEmptyStateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Guideline guide,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull Button startSearch) {
    this.rootView = rootView;
    this.startSearch = startSearch;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchInitialEmptyStateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup. When secondary_text is missing, for instance, the
    // three earlier views are found, id equals R.id.secondary_text, and the break skips the
    // start_search lookup entirely.
    missingId: {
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

      id = R.id.secondary_text;
      TextView secondaryText = rootView.findViewById(R.id.secondary_text);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.start_search;
      Button startSearch = rootView.findViewById(R.id.start_search);
      if (startSearch == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // lookups passed.
      return new SearchInitialEmptyStateLayoutBinding((ConstraintLayout) rootView, animationView,
          guide, primaryText, secondaryText, startSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
