/*
 * Finds the email, message and name input fields, the send button and an included toolbar inside a
 * ConstraintLayout-rooted view, and returns them as one binding. Callers build it through the
 * static bind method, and getRoot hands back the root layout.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.databinding.BasicToolbarBinding;

public final class ContactUsFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText message;

  @NonNull
  public final EditText name;

  @NonNull
  public final Button send;

  private ContactUsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull EditText email,
      @NonNull EditText message, @NonNull EditText name, @NonNull Button send,
      @NonNull BasicToolbarBinding toolbar) {
    this.rootView = rootView;
    this.email = email;
    this.message = message;
    this.name = name;
    this.send = send;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the five views in order and throws on the first missing one, naming its resource. The
   * root must also be a ConstraintLayout, or the cast on return fails.
   */
  @NonNull
  public static ContactUsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      // The toolbar is required like the other views. Once found it is passed to
      // BasicToolbarBinding.bind, so any exception from that nested binding propagates out of this
      // call.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      BasicToolbarBinding binding_toolbar = BasicToolbarBinding.bind(toolbar);

      return new ContactUsFragmentBinding((ConstraintLayout) rootView, email, message, name, send,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
