/*
 * Gives typed access to the error screen's message, title and retry button. The root
 * ConstraintLayout is exposed both through getRoot and as errorLayout. inflate builds the tree and
 * calls bind; bind checks the three children in order and throws at the first missing one, naming
 * its id.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentUnknownErrorWithRetryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton unknownRetry;

  private FragmentUnknownErrorWithRetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorLayout, @NonNull TextView message, @NonNull TextView title,
      @NonNull MaterialButton unknownRetry) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.message = message;
    this.title = title;
    this.unknownRetry = unknownRetry;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnknownErrorWithRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then attached manually when requested, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unknown_error_with_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnknownErrorWithRetryBinding bind(@NonNull View rootView) {
    // Cast before the labeled block, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any child lookup.
    ConstraintLayout errorLayout = (ConstraintLayout) rootView;

    int id;
    // Any null lookup breaks out of this block, skipping the later lookups and the return.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unknown_retry;
      MaterialButton unknownRetry = ViewBindings.findChildViewById(rootView, id);
      if (unknownRetry == null) {
        break missingId;
      }

      return new FragmentUnknownErrorWithRetryBinding((ConstraintLayout) rootView, errorLayout,
          message, title, unknownRetry);
    }
    // id holds whichever of message, title or unknown_retry was looked up last, which is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
