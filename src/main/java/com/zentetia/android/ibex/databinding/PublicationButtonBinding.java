/*
 * Binds a button layout rooted in a FrameLayout by finding an icon ImageView and a TextView by ID.
 * bind returns the binding only when both are found, and otherwise throws a NullPointerException
 * naming the first missing ID.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;

public final class PublicationButtonBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView text;

  private PublicationButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.text = text;
  }

  @NonNull
  public static PublicationButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new PublicationButtonBinding((FrameLayout) rootView, iconImage, text);
    }
    // If iconImage is missing, the text lookup never runs, so the message names iconImage even
    // when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
