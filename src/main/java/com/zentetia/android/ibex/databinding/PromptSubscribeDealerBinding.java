/*
 * Gives typed, non-null access to a prompt rooted in a ConstraintLayout, with a Lottie animation,
 * title, description, message container and a Material button. bind finds the five children by ID
 * in the order the fields are declared and builds the binding through the private constructor.
 * getRoot returns the same root that was passed to bind. A missing child aborts binding with a
 * NullPointerException naming its resource.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;

public final class PromptSubscribeDealerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialButton yesBtn;

  private PromptSubscribeDealerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView description,
      @NonNull LinearLayout messageContainer, @NonNull AppCompatTextView title,
      @NonNull MaterialButton yesBtn) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.description = description;
    this.messageContainer = messageContainer;
    this.title = title;
    this.yesBtn = yesBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptSubscribeDealerBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so the throw after the block can name the first view that was
    // missing.
    int id;
    missingId: {
      id = R.id.animation_view;
      // Matching is by ID among rootView's descendants. If the view with this ID is not a
      // LottieAnimationView, the assignment throws ClassCastException instead of breaking out.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      MaterialButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      return new PromptSubscribeDealerBinding((ConstraintLayout) rootView, animationView,
          description, messageContainer, title, yesBtn);
    }
    // Example: a layout without yesBtn passes four lookups, breaks with id set to R.id.yesBtn, and
    // the message ends in id/yesBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
