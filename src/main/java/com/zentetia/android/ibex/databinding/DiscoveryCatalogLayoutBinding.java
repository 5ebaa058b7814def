/*
 * Holds references to a catalog item's views: the image, its frame, the info text, the tick image,
 * the validity text and the RelativeLayout root. bind looks up each child by ID inside a labeled
 * block. On the first miss it throws a NullPointerException naming the missing ID's resource name;
 * otherwise it constructs the holder. Unlike the dialog binding there is no inflate method, so
 * callers must pass a view that is already inflated.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;

public final class DiscoveryCatalogLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView catalogImage;

  @NonNull
  public final FrameLayout catalogImageFrame;

  @NonNull
  public final TextView catalogInfo;

  @NonNull
  public final RelativeLayout catalogLayout;

  @NonNull
  public final ImageView catalogTick;

  @NonNull
  public final TextView catalogValidity;

  private DiscoveryCatalogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView catalogImage, @NonNull FrameLayout catalogImageFrame,
      @NonNull TextView catalogInfo, @NonNull RelativeLayout catalogLayout,
      @NonNull ImageView catalogTick, @NonNull TextView catalogValidity) {
    this.rootView = rootView;
    this.catalogImage = catalogImage;
    this.catalogImageFrame = catalogImageFrame;
    this.catalogInfo = catalogInfo;
    this.catalogLayout = catalogLayout;
    this.catalogTick = catalogTick;
    this.catalogValidity = catalogValidity;
  }

  @NonNull
  public static DiscoveryCatalogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.catalog_image;
      ImageView catalogImage = ViewBindings.findChildViewById(rootView, id);
      if (catalogImage == null) {
        break missingId;
      }

      id = R.id.catalog_image_frame;
      FrameLayout catalogImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (catalogImageFrame == null) {
        break missingId;
      }

      id = R.id.catalog_info;
      TextView catalogInfo = ViewBindings.findChildViewById(rootView, id);
      if (catalogInfo == null) {
        break missingId;
      }

      // The root itself serves as catalogLayout, so it needs no lookup or null check. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout catalogLayout = (RelativeLayout) rootView;

      id = R.id.catalog_tick;
      ImageView catalogTick = ViewBindings.findChildViewById(rootView, id);
      if (catalogTick == null) {
        break missingId;
      }

      id = R.id.catalog_validity;
      TextView catalogValidity = ViewBindings.findChildViewById(rootView, id);
      if (catalogValidity == null) {
        break missingId;
      }

      // catalogLayout and rootView are the same object.
      return new DiscoveryCatalogLayoutBinding((RelativeLayout) rootView, catalogImage,
          catalogImageFrame, catalogInfo, catalogLayout, catalogTick, catalogValidity);
    }
    // id still holds the ID of the lookup that broke out, since each step sets id before
    // searching. For example, a missing tick image reports catalog_tick even though three earlier
    // lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
