/*
 * Binds a FrameLayout root to its single catalog_thumb ImageView and throws a NullPointerException
 * with the resource name when that child is absent; the root is cast, so a root of another type
 * throws ClassCastException instead.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.garneLor.garneLor.R;

public final class CatalogOutroThumbBinding {
  @NonNull
  public final ImageView catalogThumb;

  private CatalogOutroThumbBinding(@NonNull FrameLayout rootView, @NonNull ImageView catalogThumb,
      @NonNull FrameLayout rootView1) {
    this.catalogThumb = catalogThumb;
  }

  @NonNull
  public static CatalogOutroThumbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.catalog_thumb;
      ImageView catalogThumb = rootView.findViewById(id);
      if (catalogThumb == null) {
        break missingId;
      }

      FrameLayout rootView2 = (FrameLayout) rootView;

      // The root is passed twice as the same object, and only the image becomes a field.
      return new CatalogOutroThumbBinding((FrameLayout) rootView, catalogThumb, rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
