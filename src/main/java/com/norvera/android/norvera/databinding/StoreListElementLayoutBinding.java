/*
 * Binds a store list row under a ConstraintLayout root: two image views (checkBox and image), a
 * FrameLayout container, a text view and a LinearLayout with ID item. bind looks up these five IDs
 * in a fixed order and builds the binding only when all five exist. Otherwise it throws with the
 * resource name of the first one missing.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneLor.garneLor.R;

public final class StoreListElementLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView text;

  private StoreListElementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkBox, @NonNull ImageView image,
      @NonNull FrameLayout imageContainer, @NonNull LinearLayout item,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.image = image;
    this.imageContainer = imageContainer;
    this.text = text;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreListElementLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block with id already set to that view's ID; for
    // example, a row without R.id.image jumps out before imageContainer is searched.
    missingId: {
      id = R.id.checkBox;
      ImageView checkBox = rootView.findViewById(R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = rootView.findViewById(R.id.imageContainer);
      if (imageContainer == null) {
        break missingId;
      }

      // item is required too, so a row without it fails even though the other four views were
      // found.
      id = R.id.item;
      LinearLayout item = rootView.findViewById(R.id.item);
      if (item == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new StoreListElementLayoutBinding((ConstraintLayout) rootView, checkBox, image,
          imageContainer, item, text);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
