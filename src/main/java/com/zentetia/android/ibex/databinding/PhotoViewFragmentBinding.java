/*
 * View binding for a layout with a FrameLayout root, a PhotoView and a share button. bind looks up
 * both children by id and throws if either one is missing.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;

public final class PhotoViewFragmentBinding {
  private final FrameLayout rootView;

  public final PhotoView photoView;

  public final MaterialButton share;

  private PhotoViewFragmentBinding(FrameLayout rootView, PhotoView photoView,
      MaterialButton share) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.share = share;
  }

  public static PhotoViewFragmentBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; another root type throws ClassCastException.
      return new PhotoViewFragmentBinding((FrameLayout) rootView, photoView, share);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
