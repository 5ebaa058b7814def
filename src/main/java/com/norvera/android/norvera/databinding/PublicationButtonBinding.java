/*
 * Resolves the publication button's image, icon text and label from a root that must be a
 * FrameLayout. bind looks them up in that order and throws NullPointerException naming the first
 * missing id.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.widgets.IconTextView;

public final class PublicationButtonBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final TextView text;

  private PublicationButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage,
      @NonNull IconTextView iconText, @NonNull TextView text) {
    this.iconImage = iconImage;
    this.iconText = iconText;
    this.text = text;
  }

  @NonNull
  public static PublicationButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iconText;
      IconTextView iconText = rootView.findViewById(id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three lookups pass, so a wrong root type surfaces
      // as ClassCastException rather than as a missing-id error.
      return new PublicationButtonBinding((FrameLayout) rootView, iconImage, iconText, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
