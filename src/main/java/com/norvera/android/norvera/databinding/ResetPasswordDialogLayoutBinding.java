/*
 * Binds the reset-password dialog, whose root is a ViewAnimator holding titles, a message, an
 * email field, cancel and reset buttons, a loader and a result area. bind requires eight child ids
 * in a fixed order and reports the first missing one by resource name. The root is then cast
 * rather than searched for.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;

import com.garneLor.garneLor.R;

public final class ResetPasswordDialogLayoutBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final TextView message;

  @NonNull
  public final EditText resetEmail;

  @NonNull
  public final TextView resetTitle;

  @NonNull
  public final TextView title;

  /**
   * The root itself, not a child found by id.
   */
  @NonNull
  public final ViewAnimator viewAnimator;

  private ResetPasswordDialogLayoutBinding(@NonNull ViewAnimator rootView,
      @NonNull Button btnCancel, @NonNull Button btnReset, @NonNull ProgressBar loader,
      @NonNull TextView message, @NonNull EditText resetEmail, @NonNull TextView resetTitle,
      @NonNull LinearLayout result, @NonNull TextView title, @NonNull ViewAnimator viewAnimator) {
    this.btnCancel = btnCancel;
    this.btnReset = btnReset;
    this.message = message;
    this.resetEmail = resetEmail;
    this.resetTitle = resetTitle;
    this.title = title;
    this.viewAnimator = viewAnimator;
  }

  @NonNull
  public static ResetPasswordDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      // The loader and the result area have no public fields, but bind still fails without them.
      id = R.id.loader;
      ProgressBar loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.resetEmail;
      EditText resetEmail = rootView.findViewById(id);
      if (resetEmail == null) {
        break missingId;
      }

      id = R.id.resetTitle;
      TextView resetTitle = rootView.findViewById(id);
      if (resetTitle == null) {
        break missingId;
      }

      id = R.id.result;
      LinearLayout result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ViewAnimator; it runs after all eight
      // lookups, so a missing child is reported first.
      ViewAnimator viewAnimator = (ViewAnimator) rootView;

      return new ResetPasswordDialogLayoutBinding((ViewAnimator) rootView, btnCancel, btnReset,
          loader, message, resetEmail, resetTitle, result, title, viewAnimator);
    }
    // A layout without the email field produces a message ending in ':id/resetEmail'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
