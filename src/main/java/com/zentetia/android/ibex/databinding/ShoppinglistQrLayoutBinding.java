/*
 * Binds the QR-code screen layout: inflate builds the view tree and passes its root to bind, which
 * resolves four children and wraps the included toolbar in its own BasicToolbarBinding. Callers
 * get a guideline, a progress bar and an image view plus the nested toolbar binding. A missing
 * child stops binding with an exception naming its id.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;

public final class ShoppinglistQrLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final BasicToolbarBinding toolbar;

  private ShoppinglistQrLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull ProgressBar progress, @NonNull ImageView qr,
      @NonNull BasicToolbarBinding toolbar) {
    this.rootView = rootView;
    this.guide = guide;
    this.progress = progress;
    this.qr = qr;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppinglistQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs, while
    // parent still supplies layout parameters; attaching is then done by hand, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.shoppinglist_qr_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppinglistQrLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.qr;
      ImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view found by id is passed to the nested binding, so the toolbar field holds
      // that binding instead of the raw view.
      BasicToolbarBinding binding_toolbar = BasicToolbarBinding.bind(toolbar);

      return new ShoppinglistQrLayoutBinding((ConstraintLayout) rootView, guide, progress, qr,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
