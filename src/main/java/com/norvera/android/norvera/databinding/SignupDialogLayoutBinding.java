/*
 * Binds a sign-up dialog whose root is a ViewAnimator: name, email and password fields, a sign-up
 * button, a title and message, a loader, a result layout and an included privacy checkbox. bind
 * finds each view by id in a fixed order and wraps the privacy view in its own
 * PrivacyCheckboxBinding. The first missing id stops the process with a NullPointerException
 * naming it. The root is cast to ViewAnimator and also serves as the viewAnimator field.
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

/**
 * Some required views, loader and result, are checked in bind but not kept as fields.
 */
public final class SignupDialogLayoutBinding {
  @NonNull
  public final Button buttonSignup;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final TextView message;

  /**
   * A nested binding, so callers reach the checkbox layout's views through it instead of looking
   * them up again.
   */
  @NonNull
  public final PrivacyCheckboxBinding privacyLayout;

  @NonNull
  public final TextView title;

  /**
   * Holds the same object as the root view passed to bind.
   */
  @NonNull
  public final ViewAnimator viewAnimator;

  private SignupDialogLayoutBinding(@NonNull ViewAnimator rootView, @NonNull Button buttonSignup,
      @NonNull EditText editTextEmail, @NonNull EditText editTextName,
      @NonNull EditText editTextPassword, @NonNull ProgressBar loader, @NonNull TextView message,
      @NonNull PrivacyCheckboxBinding privacyLayout, @NonNull LinearLayout result,
      @NonNull TextView title, @NonNull ViewAnimator viewAnimator) {
    this.buttonSignup = buttonSignup;
    this.editTextEmail = editTextEmail;
    this.editTextName = editTextName;
    this.editTextPassword = editTextPassword;
    this.message = message;
    this.privacyLayout = privacyLayout;
    this.title = title;
    this.viewAnimator = viewAnimator;
  }

  @NonNull
  public static SignupDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.buttonSignup;
      Button buttonSignup = rootView.findViewById(id);
      if (buttonSignup == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = rootView.findViewById(id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditText editTextPassword = rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      // The progress bar must exist for bind to succeed.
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

      id = R.id.privacy_layout;
      View privacyLayout = rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }
      // Runs in the middle of the lookup sequence. Any failure inside PrivacyCheckboxBinding.bind
      // surfaces here, before result and title are checked.
      PrivacyCheckboxBinding binding_privacyLayout = PrivacyCheckboxBinding.bind(privacyLayout);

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

      // No lookup is needed: the root itself is the ViewAnimator. The cast throws
      // ClassCastException if the root is any other type, and it runs only after every lookup
      // above has succeeded.
      ViewAnimator viewAnimator = (ViewAnimator) rootView;

      // The root is cast twice, once as the root argument and once through viewAnimator, and both
      // refer to the same view.
      return new SignupDialogLayoutBinding((ViewAnimator) rootView, buttonSignup, editTextEmail,
          editTextName, editTextPassword, loader, message, binding_privacyLayout, result, title,
          viewAnimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
