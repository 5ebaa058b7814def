/*
 * Holds direct references to the views of a signup dialog layout whose root is a ViewAnimator, so
 * callers reach each input, button and status view without repeated lookups. The static bind
 * method is the only way to build one. It finds every required child by id, wraps the included
 * privacy layout in its own binding, and passes everything to the private constructor. If any
 * child is absent it throws instead of returning a partial object, so every public field of an
 * instance is non-null.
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
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;

public final class SignupDialogLayoutBinding {
  /**
   * Holds the same object as viewAnimator, since bind passes the cast root for both.
   */
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final Button buttonSignup;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView message;

  /**
   * Binding for the included privacy checkbox layout, built from the child view found under
   * R.id.privacy_layout.
   */
  @NonNull
  public final PrivacyCheckboxBinding privacyLayout;

  @NonNull
  public final LinearLayout result;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewAnimator viewAnimator;

  private SignupDialogLayoutBinding(@NonNull ViewAnimator rootView, @NonNull Button buttonSignup,
      @NonNull EditText editTextEmail, @NonNull EditText editTextName,
      @NonNull EditText editTextPassword, @NonNull ProgressBar loader, @NonNull TextView message,
      @NonNull PrivacyCheckboxBinding privacyLayout, @NonNull LinearLayout result,
      @NonNull TextView title, @NonNull ViewAnimator viewAnimator) {
    this.rootView = rootView;
    this.buttonSignup = buttonSignup;
    this.editTextEmail = editTextEmail;
    this.editTextName = editTextName;
    this.editTextPassword = editTextPassword;
    this.loader = loader;
    this.message = message;
    this.privacyLayout = privacyLayout;
    this.result = result;
    this.title = title;
    this.viewAnimator = viewAnimator;
  }

  /**
   * Looks up children in a fixed order, so when several are missing only the first one in that
   * order is named in the exception.
   */
  @NonNull
  public static SignupDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.buttonSignup;
      Button buttonSignup = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignup == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      View privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }
      // The included layout is wrapped only after its root view was found under rootView.
      PrivacyCheckboxBinding binding_privacyLayout = PrivacyCheckboxBinding.bind(privacyLayout);

      id = R.id.result;
      LinearLayout result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a ViewAnimator. Any other root type fails here with a
      // ClassCastException, and only after all child lookups have succeeded.
      ViewAnimator viewAnimator = (ViewAnimator) rootView;

      return new SignupDialogLayoutBinding((ViewAnimator) rootView, buttonSignup, editTextEmail,
          editTextName, editTextPassword, loader, message, binding_privacyLayout, result, title,
          viewAnimator);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing title
    // view yields a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
