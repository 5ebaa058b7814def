/*
 * Binds a privacy consent row. bind finds the checkbox and its text under the root, throws at the
 * first one missing, and otherwise returns a holder exposing both.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.garneLor.garneLor.R;

public final class PrivacyCheckboxBinding {
  @NonNull
  public final AppCompatCheckBox privacyCheckBox;

  @NonNull
  public final TextView privacyText;

  private PrivacyCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox privacyCheckBox, @NonNull TextView privacyText) {
    this.privacyCheckBox = privacyCheckBox;
    this.privacyText = privacyText;
  }

  @NonNull
  public static PrivacyCheckboxBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break reports the checkbox if it is absent and otherwise
    // the text view.
    int id;
    missingId: {
      id = R.id.privacyCheckBox;
      AppCompatCheckBox privacyCheckBox = rootView.findViewById(id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextView privacyText = rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new PrivacyCheckboxBinding((LinearLayout) rootView, privacyCheckBox, privacyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
