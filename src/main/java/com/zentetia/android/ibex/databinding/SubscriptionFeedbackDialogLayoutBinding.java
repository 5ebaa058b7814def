/*
 * Binds a dialog layout with a LinearLayout root holding a title, a message and a closeBtn
 * LinearLayout. inflate creates the view detached, adds it to parent if asked, and then calls
 * bind. bind finds the three children by ID in order and throws with the first one missing.
 * getRoot returns the root.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneLor.garneLor.R;

public final class SubscriptionFeedbackDialogLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeBtn;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private SubscriptionFeedbackDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout closeBtn, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionFeedbackDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; with true, inflate would return
    // parent and bind would receive that instead.
    View root = inflater.inflate(R.layout.subscription_feedback_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionFeedbackDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a dialog lacking R.id.title breaks out with id equal to
    // that ID after closeBtn and message were found.
    missingId: {
      id = R.id.closeBtn;
      LinearLayout closeBtn = rootView.findViewById(R.id.closeBtn);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top view is not a LinearLayout.
      return new SubscriptionFeedbackDialogLayoutBinding((LinearLayout) rootView, closeBtn, message,
          title);
    }
    // getResourceName turns the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
