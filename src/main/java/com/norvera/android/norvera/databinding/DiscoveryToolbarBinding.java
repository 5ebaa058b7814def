/*
 * Wraps a toolbar layout in a holder of seven child views, which bind finds by id under a given
 * root. The views are checked in a fixed order, and the first one missing aborts with a
 * NullPointerException naming its resource id. Otherwise the holder keeps a final reference to
 * each view.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneLor.garneLor.R;

public final class DiscoveryToolbarBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressArea;

  @NonNull
  public final FrameLayout addressIcon;

  @NonNull
  public final TextView range;

  @NonNull
  public final LinearLayout userArea;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userText;

  private DiscoveryToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout addressArea, @NonNull FrameLayout addressIcon, @NonNull TextView range,
      @NonNull LinearLayout userArea, @NonNull ImageView userIcon, @NonNull TextView userText) {
    this.address = address;
    this.addressArea = addressArea;
    this.addressIcon = addressIcon;
    this.range = range;
    this.userArea = userArea;
    this.userIcon = userIcon;
    this.userText = userText;
  }

  /**
   * Precondition: rootView must be a LinearLayout, since the constructor call casts it.
   */
  @NonNull
  public static DiscoveryToolbarBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_area;
      LinearLayout addressArea = rootView.findViewById(id);
      if (addressArea == null) {
        break missingId;
      }

      id = R.id.address_icon;
      FrameLayout addressIcon = rootView.findViewById(id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.range;
      TextView range = rootView.findViewById(id);
      if (range == null) {
        break missingId;
      }

      id = R.id.user_area;
      LinearLayout userArea = rootView.findViewById(id);
      if (userArea == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_text;
      TextView userText = rootView.findViewById(id);
      if (userText == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root of another type gives a
      // ClassCastException rather than the missing-view error.
      return new DiscoveryToolbarBinding((LinearLayout) rootView, address, addressArea, addressIcon,
          range, userArea, userIcon, userText);
    }
    // id still holds the id of the lookup that failed; getResourceName turns the number into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
