/*
 * Binds a FrameLayout root that holds one ImageView; bind finds the image by id and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;

public final class CatalogOutroThumbBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView catalogThumb;

  @NonNull
  public final FrameLayout catalogThumbContainer;

  private CatalogOutroThumbBinding(@NonNull FrameLayout rootView, @NonNull ImageView catalogThumb,
      @NonNull FrameLayout catalogThumbContainer) {
    this.rootView = rootView;
    this.catalogThumb = catalogThumb;
    this.catalogThumbContainer = catalogThumbContainer;
  }

  @NonNull
  public static CatalogOutroThumbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.catalog_thumb;
      ImageView catalogThumb = ViewBindings.findChildViewById(rootView, id);
      if (catalogThumb == null) {
        break missingId;
      }

      // The container is the root itself, not a child, so it needs no lookup; rootView and
      // catalogThumbContainer hold the same object.
      FrameLayout catalogThumbContainer = (FrameLayout) rootView;

      return new CatalogOutroThumbBinding((FrameLayout) rootView, catalogThumb,
          catalogThumbContainer);
    }
    // A root that is not a ViewGroup has no children to search, so the lookup returns null and
    // this error follows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
