/*
 * Wraps an inflated pair of login and sign-up buttons. bind finds both by id, names the first
 * missing one in a NullPointerException, and requires a LinearLayout root.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.garneLor.garneLor.R;

public final class LoginButtonGroupBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSignup;

  private LoginButtonGroupBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnSignup) {
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
  }

  @NonNull
  public static LoginButtonGroupBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the view that was not found.
    int id;
    missingId: {
      // Login is checked first, so if both buttons are absent, the login id is named.
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSignup;
      Button btnSignup = rootView.findViewById(id);
      if (btnSignup == null) {
        break missingId;
      }

      return new LoginButtonGroupBinding((LinearLayout) rootView, btnLogin, btnSignup);
    }
    // getResourceName turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
