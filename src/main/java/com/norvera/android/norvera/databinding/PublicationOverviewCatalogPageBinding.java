/*
 * Binds one catalog page cell of the publication overview: an image and a page-label text inside a
 * FrameLayout root. bind finds the two children and then uses the root itself as the page
 * container instead of looking it up, so the root and the last constructor argument are one
 * object.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneLor.garneLor.R;

public final class PublicationOverviewCatalogPageBinding {
  @NonNull
  public final ImageView catalogImage;

  @NonNull
  public final TextView catalogPage;

  private PublicationOverviewCatalogPageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView catalogImage, @NonNull TextView catalogPage,
      @NonNull FrameLayout publicationOverviewCatalogPage) {
    this.catalogImage = catalogImage;
    this.catalogPage = catalogPage;
  }

  @NonNull
  public static PublicationOverviewCatalogPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.catalog_image;
      ImageView catalogImage = rootView.findViewById(id);
      if (catalogImage == null) {
        break missingId;
      }

      id = R.id.catalog_page;
      TextView catalogPage = rootView.findViewById(id);
      if (catalogPage == null) {
        break missingId;
      }

      // Cast rather than searched for; a root that is not a FrameLayout throws ClassCastException
      // here, after both child lookups have passed.
      FrameLayout publicationOverviewCatalogPage = (FrameLayout) rootView;

      return new PublicationOverviewCatalogPageBinding(publicationOverviewCatalogPage, catalogImage,
          catalogPage, publicationOverviewCatalogPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
