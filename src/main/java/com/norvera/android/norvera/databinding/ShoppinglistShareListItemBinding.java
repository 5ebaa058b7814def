/*
 * Binds one entry of a share list, showing an email, a name and a state text. bind requires a
 * container LinearLayout and those three TextViews, casts the root to LinearLayout, and throws a
 * NullPointerException naming the first missing id.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneLor.garneLor.R;

/**
 * Exposes only the three text views. The container must still exist for bind to succeed.
 */
public final class ShoppinglistShareListItemBinding {
  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView state;

  private ShoppinglistShareListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView email, @NonNull TextView name,
      @NonNull TextView state) {
    this.email = email;
    this.name = name;
    this.state = state;
  }

  @NonNull
  public static ShoppinglistShareListItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    missingId: {
      // Because container is checked first, a layout without it fails at once, and email, name and
      // state are never searched for.
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ShoppinglistShareListItemBinding((LinearLayout) rootView, container, email, name,
          state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
