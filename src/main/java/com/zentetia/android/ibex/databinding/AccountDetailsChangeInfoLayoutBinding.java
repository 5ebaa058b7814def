/*
 * Wraps the account-details change-info layout. inflate creates the view tree without attaching
 * it, adds it to the parent if asked, then calls bind. bind finds the progress bar, save button,
 * text field, title and toolbar by id, in that order, and throws a NullPointerException naming the
 * first id that is absent. The toolbar view is passed to BasicToolbarBinding.bind, whose result
 * goes to the constructor. The constructor keeps the root and four widgets as final fields, with
 * the root exposed through getRoot.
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

public final class AccountDetailsChangeInfoLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button save;

  @NonNull
  public final TextInputLayout textField;

  @NonNull
  public final TextView title;

  private AccountDetailsChangeInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull Button save, @NonNull TextInputLayout textField,
      @NonNull TextView title, @NonNull BasicToolbarBinding toolbar) {
    this.rootView = rootView;
    this.progress = progress;
    this.save = save;
    this.textField = textField;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDetailsChangeInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, inflating unattached still lets the parent create layout params for
    // the root; the view is then added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.account_details_change_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailsChangeInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.textField;
      TextInputLayout textField = rootView.findViewById(id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Delegates to the nested binding; any exception it throws for the toolbar view passes out
      // of this bind unchanged.
      BasicToolbarBinding binding_toolbar = BasicToolbarBinding.bind(toolbar);

      return new AccountDetailsChangeInfoLayoutBinding((ConstraintLayout) rootView, progress, save,
          textField, title, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
