/*
 * Wraps an inflated login dialog whose root is a ViewAnimator, exposing the email and password
 * fields, the login button, two text links, the title, the message and the animator itself. bind
 * checks nine ids in a fixed order and throws a NullPointerException naming the first absent one.
 * The animator is not looked up but taken directly from the root, so it can never be the one
 * reported missing.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;

import com.garneLor.garneLor.R;

public final class LoginDialogLayoutBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView textFacebook;

  @NonNull
  public final TextView textForgot;

  @NonNull
  public final TextView title;

  /**
   * This refers to the same object as the root view, not to a child, because bind obtains it by
   * casting the root.
   */
  @NonNull
  public final ViewAnimator viewAnimator;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as viewAnimator.
   */
  private LoginDialogLayoutBinding(@NonNull ViewAnimator rootView, @NonNull Button btnLogin,
      @NonNull EditText editEmail, @NonNull EditText editPassword, @NonNull ProgressBar loader,
      @NonNull TextView message, @NonNull LinearLayout result, @NonNull TextView textFacebook,
      @NonNull TextView textForgot, @NonNull TextView title, @NonNull ViewAnimator viewAnimator) {
    this.btnLogin = btnLogin;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.message = message;
    this.textFacebook = textFacebook;
    this.textForgot = textForgot;
    this.title = title;
    this.viewAnimator = viewAnimator;
  }

  @NonNull
  public static LoginDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the view that was not found.
    int id;
    missingId: {
      // The order matters only for reporting. If btnLogin and title are both absent, btnLogin's id
      // appears in the message.
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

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

      id = R.id.result;
      LinearLayout result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.textFacebook;
      TextView textFacebook = rootView.findViewById(id);
      if (textFacebook == null) {
        break missingId;
      }

      id = R.id.textForgot;
      TextView textForgot = rootView.findViewById(id);
      if (textForgot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // No lookup is done for the animator. A root that is not a ViewAnimator throws a
      // ClassCastException here, before the constructor runs.
      ViewAnimator viewAnimator = (ViewAnimator) rootView;

      return new LoginDialogLayoutBinding((ViewAnimator) rootView, btnLogin, editEmail, editPassword,
          loader, message, result, textFacebook, textForgot, title, viewAnimator);
    }
    // This is reached only through a break, so id holds one of the nine looked-up ids.
    // getResourceName makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
