/*
 * Holds direct references to the delete-account dialog's views: two LinearLayoutCompat sections,
 * three buttons, a progress bar, a password field and three labels. inflate builds the view tree
 * from the dialog layout and hands it to bind. bind looks up each required child by ID and
 * constructs the holder only once every lookup succeeds. The holder keeps no state beyond its
 * final fields, so it stays tied to the tree it was bound to.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;

public final class DialogDeleteAccountAlertBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayoutCompat deleteAccountAlertLayout;

  @NonNull
  public final LinearLayoutCompat deleteAccountAlertSuccessLayout;

  @NonNull
  public final MaterialButton deleteAccountButton;

  @NonNull
  public final ProgressBar deleteAccountProgressBar;

  @NonNull
  public final AppCompatTextView messageTextView;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final AppCompatTextView passwordInputLabel;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  private DialogDeleteAccountAlertBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton,
      @NonNull LinearLayoutCompat deleteAccountAlertLayout,
      @NonNull LinearLayoutCompat deleteAccountAlertSuccessLayout,
      @NonNull MaterialButton deleteAccountButton, @NonNull ProgressBar deleteAccountProgressBar,
      @NonNull AppCompatTextView messageTextView, @NonNull AppCompatEditText passwordInput,
      @NonNull AppCompatTextView passwordInputLabel, @NonNull AppCompatTextView subtitleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.deleteAccountAlertLayout = deleteAccountAlertLayout;
    this.deleteAccountAlertSuccessLayout = deleteAccountAlertSuccessLayout;
    this.deleteAccountButton = deleteAccountButton;
    this.deleteAccountProgressBar = deleteAccountProgressBar;
    this.messageTextView = messageTextView;
    this.passwordInput = passwordInput;
    this.passwordInputLabel = passwordInputLabel;
    this.subtitleTextView = subtitleTextView;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same view that bind received, already cast to LinearLayoutCompat.
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachment is requested, it happens through
    // addView on the next lines, after the tree exists and before its views are bound.
    View root = inflater.inflate(R.layout.dialog_delete_account_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountAlertBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: any lookup that returns null breaks out while id still holds the ID
    // that failed, so the code after the block can name it. Lookups run in field order, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.delete_account_alert_layout;
      LinearLayoutCompat deleteAccountAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountAlertLayout == null) {
        break missingId;
      }

      id = R.id.delete_account_alert_success_layout;
      LinearLayoutCompat deleteAccountAlertSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountAlertSuccessLayout == null) {
        break missingId;
      }

      id = R.id.delete_account_button;
      MaterialButton deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.delete_account_progress_bar;
      ProgressBar deleteAccountProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountProgressBar == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      AppCompatTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.password_input;
      AppCompatEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_input_label;
      AppCompatTextView passwordInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLabel == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // This is reached only when all ten lookups found a view. The root cast requires the
      // layout's top element to be a LinearLayoutCompat and throws ClassCastException otherwise.
      return new DialogDeleteAccountAlertBinding((LinearLayoutCompat) rootView, cancelButton,
          confirmButton, deleteAccountAlertLayout, deleteAccountAlertSuccessLayout,
          deleteAccountButton, deleteAccountProgressBar, messageTextView, passwordInput,
          passwordInputLabel, subtitleTextView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; a
    // missing password field, for example, gives text ending in id/password_input.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, rather than later through a null field, which keeps
    // every @NonNull field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
