/*
 * Binds a layout whose root is a FrameLayout holding a PhotoView, from the PhotoView library,
 * under photo_view. bind throws if that view is absent and otherwise exposes it as photoView.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.garneLor.garneLor.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoViewFragmentBinding {
  @NonNull
  public final PhotoView photoView;

  private PhotoViewFragmentBinding(@NonNull FrameLayout rootView, @NonNull PhotoView photoView) {
    this.photoView = photoView;
  }

  @NonNull
  public static PhotoViewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo_view;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after the lookup
      // has succeeded.
      return new PhotoViewFragmentBinding((FrameLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
