/*
 * Binds a catalog page layout whose root is a FrameLayout. It finds an image child and a page text
 * child by id and exposes them as final fields, and the root itself doubles as catalogView. The
 * private constructor is reached only through bind, which either returns a complete binding or
 * throws.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;

public final class PublicationOverviewCatalogPageBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView catalogImage;

  @NonNull
  public final TextView catalogPage;

  @NonNull
  public final FrameLayout catalogView;

  private PublicationOverviewCatalogPageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView catalogImage, @NonNull TextView catalogPage,
      @NonNull FrameLayout catalogView) {
    this.rootView = rootView;
    this.catalogImage = catalogImage;
    this.catalogPage = catalogPage;
    this.catalogView = catalogView;
  }

  @NonNull
  public static PublicationOverviewCatalogPageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared error path, with id still
    // holding the resource that was not found.
    missingId: {
      id = R.id.catalog_image;
      ImageView catalogImage = ViewBindings.findChildViewById(rootView, id);
      if (catalogImage == null) {
        break missingId;
      }

      id = R.id.catalog_page;
      TextView catalogPage = ViewBindings.findChildViewById(rootView, id);
      if (catalogPage == null) {
        break missingId;
      }

      // catalogView needs no lookup because the root is reused, so the root must be a FrameLayout
      // or this cast throws ClassCastException.
      FrameLayout catalogView = (FrameLayout) rootView;

      return new PublicationOverviewCatalogPageBinding((FrameLayout) rootView, catalogImage,
          catalogPage, catalogView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
