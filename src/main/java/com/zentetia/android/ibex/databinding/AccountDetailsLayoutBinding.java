/*
 * Gives typed access to the account-details screen. inflate builds the layout without attaching
 * it, adds it to the parent on request and calls bind. bind finds eleven views by id in a fixed
 * order, wraps the toolbar in a BasicToolbarBinding, and throws a NullPointerException naming the
 * first id not found. The constructor keeps the root for getRoot, plus six text views as final
 * fields: delete, the three edit actions, email and name.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneLor.garneLor.R;

public final class AccountDetailsLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final TextView editEmail;

  @NonNull
  public final TextView editName;

  @NonNull
  public final TextView editPassword;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  /**
   * Takes the root, ten text views and the toolbar binding in bind's lookup order; the title views
   * and the password view are checked by bind but can be reached only through the root.
   */
  private AccountDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteAccount, @NonNull TextView editEmail, @NonNull TextView editName, @NonNull TextView editPassword,
      @NonNull TextView email, @NonNull TextView emailTitle, @NonNull TextView name,
      @NonNull TextView nameTitle, @NonNull TextView password,
      @NonNull TextView passwordTitle, @NonNull BasicToolbarBinding toolbar) {
    this.rootView = rootView;
    this.deleteAccount = deleteAccount;
    this.editEmail = editEmail;
    this.editName = editName;
    this.editPassword = editPassword;
    this.email = email;
    this.name = name;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root is attached to the parent only when attachToParent is true;
   * either way the caller gets the same bound fields.
   */
  @NonNull
  public static AccountDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so attaching happens in one place below and
    // bind always gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.account_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed check breaks out of this block and skips the return, so the only way past the
    // block is a missing view.
    missingId: {
      id = R.id.delete_account;
      TextView deleteAccount = rootView.findViewById(id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextView editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_name;
      TextView editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_password;
      TextView editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = rootView.findViewById(id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = rootView.findViewById(id);
      if (nameTitle == null) {
        break missingId;
      }

      // The password and password_title views are required just like the stored ones; bind fails
      // if either is absent.
      id = R.id.password;
      TextView password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = rootView.findViewById(id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      BasicToolbarBinding binding_toolbar = BasicToolbarBinding.bind(toolbar);

      return new AccountDetailsLayoutBinding((ConstraintLayout) rootView, deleteAccount, editEmail,
          editName, editPassword, email, emailTitle, name, nameTitle, password, passwordTitle,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
