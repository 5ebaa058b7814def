/*
 * Binds the business card view. bind looks up the store image and the logo name text under an
 * inflated ConstraintLayout root and returns them together with that root. getRoot hands the root
 * back so it can be added to a parent. The image is looked up before the text, and the first one
 * not found is reported by resource name in a NullPointerException.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;

public final class OnboardBusinessCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgStore;

  @NonNull
  public final TextView logoName;

  private OnboardBusinessCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgStore, @NonNull TextView logoName) {
    this.rootView = rootView;
    this.imgStore = imgStore;
    this.logoName = logoName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardBusinessCardBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that could not be found.
    int id;
    missingId: {
      id = R.id.imgStore;
      AppCompatImageView imgStore = ViewBindings.findChildViewById(rootView, id);
      if (imgStore == null) {
        break missingId;
      }

      id = R.id.logoName;
      TextView logoName = ViewBindings.findChildViewById(rootView, id);
      if (logoName == null) {
        break missingId;
      }

      // The cast runs only after both views were found; a root of any other type throws
      // ClassCastException here.
      return new OnboardBusinessCardBinding((ConstraintLayout) rootView, imgStore, logoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
