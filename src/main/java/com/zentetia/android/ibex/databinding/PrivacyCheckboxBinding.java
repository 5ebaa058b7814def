/*
 * View binding for a LinearLayout holding a privacy AppCompatCheckBox and a TextView. bind looks
 * up both children by id and throws NullPointerException naming the first one missing, so a caller
 * gets either a complete binding or an exception.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;

public final class PrivacyCheckboxBinding {
  private final LinearLayout rootView;

  public final AppCompatCheckBox privacyCheckBox;

  public final TextView privacyText;

  private PrivacyCheckboxBinding(LinearLayout rootView,
      AppCompatCheckBox privacyCheckBox, TextView privacyText) {
    this.rootView = rootView;
    this.privacyCheckBox = privacyCheckBox;
    this.privacyText = privacyText;
  }

  public static PrivacyCheckboxBinding bind(View rootView) {
    int id;
    // Lookups run in order, so when both views are missing the message names privacyCheckBox.
    missingId: {
      id = R.id.privacyCheckBox;
      AppCompatCheckBox privacyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new PrivacyCheckboxBinding((LinearLayout) rootView, privacyCheckBox, privacyText);
    }
    // getResourceName turns the id that was not found into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
