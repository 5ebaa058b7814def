/*
 * Holds typed references to the change-password screen's views. inflate builds the layout
 * unattached, adds it to the parent only when attachToParent is true, and returns bind's result.
 * bind checks seven ids in order (the two password fields, their titles, the progress bar, the
 * save button and the toolbar) and throws a NullPointerException with the resource name of the
 * first one not found. The toolbar is passed to BasicToolbarBinding.bind before construction. The
 * constructor keeps the root, both password fields, progress and save as fields.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneLor.garneLor.R;
import com.google.android.material.textfield.TextInputLayout;

public final class AccountDetailsChangePasswordLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout currentPasswordField;

  @NonNull
  public final TextInputLayout newPasswordField;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button save;

  /**
   * Arguments follow the same order as the lookups in bind, with the toolbar binding last.
   */
  private AccountDetailsChangePasswordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout currentPasswordField, @NonNull TextView currentPasswordTitle,
      @NonNull TextInputLayout newPasswordField, @NonNull TextView newPasswordTitle,
      @NonNull ProgressBar progress, @NonNull Button save, @NonNull BasicToolbarBinding toolbar) {
    this.rootView = rootView;
    this.currentPasswordField = currentPasswordField;
    this.newPasswordField = newPasswordField;
    this.progress = progress;
    this.save = save;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDetailsChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_details_change_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailsChangePasswordLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup just tried, so after a break it identifies the missing
    // view; if only new_password_title is absent, the three earlier lookups succeed and the
    // message names new_password_title.
    int id;
    missingId: {
      id = R.id.currentPasswordField;
      TextInputLayout currentPasswordField = rootView.findViewById(id);
      if (currentPasswordField == null) {
        break missingId;
      }

      id = R.id.current_password_title;
      TextView currentPasswordTitle = rootView.findViewById(id);
      if (currentPasswordTitle == null) {
        break missingId;
      }

      id = R.id.newPasswordField;
      TextInputLayout newPasswordField = rootView.findViewById(id);
      if (newPasswordField == null) {
        break missingId;
      }

      id = R.id.new_password_title;
      TextView newPasswordTitle = rootView.findViewById(id);
      if (newPasswordTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // Looked up as a plain View; this null check reports a missing toolbar itself before
      // BasicToolbarBinding.bind looks inside it.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      BasicToolbarBinding binding_toolbar = BasicToolbarBinding.bind(toolbar);

      // The cast to ConstraintLayout throws ClassCastException if the root has another type, even
      // after all seven lookups passed.
      return new AccountDetailsChangePasswordLayoutBinding((ConstraintLayout) rootView,
          currentPasswordField, currentPasswordTitle, newPasswordField, newPasswordTitle, progress,
          save, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
