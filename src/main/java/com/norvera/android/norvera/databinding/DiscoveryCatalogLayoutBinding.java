/*
 * Collects the image, image frame, info text, tick icon and validity text of a
 * RelativeLayout-rooted catalog item and exposes the ones callers use as final fields. The static
 * bind method looks up each child in order and throws an exception naming the first missing ID.
 * The root view itself doubles as catalogLayout.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.widgets.IconTextView;

public final class DiscoveryCatalogLayoutBinding {
  @NonNull
  public final ImageView catalogImage;

  @NonNull
  public final TextView catalogInfo;

  @NonNull
  public final RelativeLayout catalogLayout;

  @NonNull
  public final IconTextView catalogTick;

  @NonNull
  public final TextView catalogValidity;

  private DiscoveryCatalogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView catalogImage, @NonNull FrameLayout catalogImageFrame,
      @NonNull TextView catalogInfo, @NonNull RelativeLayout catalogLayout,
      @NonNull IconTextView catalogTick, @NonNull TextView catalogValidity) {
    this.catalogImage = catalogImage;
    this.catalogInfo = catalogInfo;
    this.catalogLayout = catalogLayout;
    this.catalogTick = catalogTick;
    this.catalogValidity = catalogValidity;
  }

  /**
   * Lookups run in declaration order, so when several views are absent the exception names the
   * earliest; for example, catalog_image is reported before catalog_info.
   */
  @NonNull
  public static DiscoveryCatalogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.catalog_image;
      ImageView catalogImage = rootView.findViewById(id);
      if (catalogImage == null) {
        break missingId;
      }

      id = R.id.catalog_image_frame;
      FrameLayout catalogImageFrame = rootView.findViewById(id);
      if (catalogImageFrame == null) {
        break missingId;
      }

      id = R.id.catalog_info;
      TextView catalogInfo = rootView.findViewById(id);
      if (catalogInfo == null) {
        break missingId;
      }

      // The root needs no lookup, so it has no missing-ID check. If the root is not a
      // RelativeLayout, this cast throws ClassCastException after the first three lookups have
      // already passed.
      RelativeLayout catalogLayout = (RelativeLayout) rootView;

      id = R.id.catalog_tick;
      IconTextView catalogTick = rootView.findViewById(id);
      if (catalogTick == null) {
        break missingId;
      }

      id = R.id.catalog_validity;
      TextView catalogValidity = rootView.findViewById(id);
      if (catalogValidity == null) {
        break missingId;
      }

      return new DiscoveryCatalogLayoutBinding((RelativeLayout) rootView, catalogImage,
          catalogImageFrame, catalogInfo, catalogLayout, catalogTick, catalogValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
