/*
 * Binds the reset-password dialog layout, whose root is a ViewAnimator, by finding eight child
 * views by id and storing them as final fields. bind checks them in a fixed order and stops at the
 * first one absent, throwing with that resource's name. Otherwise it returns a binding in which
 * viewAnimator and the private rootView are the same object.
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

public final class ResetPasswordDialogLayoutBinding {
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView message;

  @NonNull
  public final EditText resetEmail;

  @NonNull
  public final TextView resetTitle;

  @NonNull
  public final LinearLayout result;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewAnimator viewAnimator;

  private ResetPasswordDialogLayoutBinding(@NonNull ViewAnimator rootView, @NonNull Button btnCancel,
      @NonNull Button btnReset, @NonNull ProgressBar loader, @NonNull TextView message,
      @NonNull EditText resetEmail, @NonNull TextView resetTitle, @NonNull LinearLayout result,
      @NonNull TextView title, @NonNull ViewAnimator viewAnimator) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReset = btnReset;
    this.loader = loader;
    this.message = message;
    this.resetEmail = resetEmail;
    this.resetTitle = resetTitle;
    this.result = result;
    this.title = title;
    this.viewAnimator = viewAnimator;
  }

  @NonNull
  public static ResetPasswordDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break out of this block, it names the view
    // that was missing.
    missingId: {
      // The order of these checks decides which id is reported when several views are absent,
      // since only the first missing one is named.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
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

      id = R.id.resetEmail;
      EditText resetEmail = ViewBindings.findChildViewById(rootView, id);
      if (resetEmail == null) {
        break missingId;
      }

      id = R.id.resetTitle;
      TextView resetTitle = ViewBindings.findChildViewById(rootView, id);
      if (resetTitle == null) {
        break missingId;
      }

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

      // The root is reused as viewAnimator instead of being looked up, so it must itself be a
      // ViewAnimator or this cast throws ClassCastException.
      ViewAnimator viewAnimator = (ViewAnimator) rootView;

      return new ResetPasswordDialogLayoutBinding((ViewAnimator) rootView, btnCancel, btnReset,
          loader, message, resetEmail, resetTitle, result, title, viewAnimator);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
