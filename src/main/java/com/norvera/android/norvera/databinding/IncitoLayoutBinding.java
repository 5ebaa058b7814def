/*
 * Looks up the views of an already inflated layout by id and keeps them in final fields, so
 * callers reach them without repeated lookups. bind checks eight required ids in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names it. When every
 * lookup succeeds, bind calls the private constructor once. The error area is a nested layout, so
 * its view is wrapped by its own binding before the remaining lookups run.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.garneLor.garneLor.R;

public final class IncitoLayoutBinding {
  @NonNull
  public final FragmentUnknownErrorBinding errorLayout;

  @NonNull
  public final FrameLayout incitoContainer;

  @NonNull
  public final ProgressBar incitoLoader;

  @NonNull
  public final FrameLayout incitoLoaderFrame;

  @NonNull
  public final ProgressBar incitoOfferLoader;

  @NonNull
  public final FrameLayout incitoOfferLoaderFrame;

  @NonNull
  public final ProgressBar incitoProgress;

  /**
   * Only bind calls this, after all eight lookups have succeeded, so each stored field is non-null
   * once construction returns.
   */
  private IncitoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentUnknownErrorBinding errorLayout, @NonNull FrameLayout incitoContainer,
      @NonNull ProgressBar incitoLoader, @NonNull FrameLayout incitoLoaderFrame,
      @NonNull ProgressBar incitoOfferLoader, @NonNull FrameLayout incitoOfferLoaderFrame,
      @NonNull ProgressBar incitoProgress, @NonNull WebView incitoWebview) {
    this.errorLayout = errorLayout;
    this.incitoContainer = incitoContainer;
    this.incitoLoader = incitoLoader;
    this.incitoLoaderFrame = incitoLoaderFrame;
    this.incitoOfferLoader = incitoOfferLoader;
    this.incitoOfferLoaderFrame = incitoOfferLoaderFrame;
    this.incitoProgress = incitoProgress;
  }

  @NonNull
  public static IncitoLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the view that was not found.
    int id;
    missingId: {
      View errorLayout;
      // id is assigned before each lookup so that a break always leaves behind the id of the
      // lookup that just failed.
      id = R.id.error_layout;
      errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }
      // The error view is handed to its own binding at once, before any later id of this layout is
      // checked.
      FragmentUnknownErrorBinding binding_errorLayout = FragmentUnknownErrorBinding.bind(errorLayout);

      id = R.id.incito_container;
      FrameLayout incitoContainer = rootView.findViewById(id);
      if (incitoContainer == null) {
        break missingId;
      }

      id = R.id.incito_loader;
      ProgressBar incitoLoader = rootView.findViewById(id);
      if (incitoLoader == null) {
        break missingId;
      }

      id = R.id.incito_loader_frame;
      FrameLayout incitoLoaderFrame = rootView.findViewById(id);
      if (incitoLoaderFrame == null) {
        break missingId;
      }

      id = R.id.incito_offer_loader;
      ProgressBar incitoOfferLoader = rootView.findViewById(id);
      if (incitoOfferLoader == null) {
        break missingId;
      }

      id = R.id.incito_offer_loader_frame;
      FrameLayout incitoOfferLoaderFrame = rootView.findViewById(id);
      if (incitoOfferLoaderFrame == null) {
        break missingId;
      }

      id = R.id.incito_progress;
      ProgressBar incitoProgress = rootView.findViewById(id);
      if (incitoProgress == null) {
        break missingId;
      }

      id = R.id.incito_webview;
      WebView incitoWebview = rootView.findViewById(id);
      if (incitoWebview == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A root of another type fails here with a
      // ClassCastException, not with the missing-id error.
      return new IncitoLayoutBinding((LinearLayout) rootView, binding_errorLayout, incitoContainer,
          incitoLoader, incitoLoaderFrame, incitoOfferLoader, incitoOfferLoaderFrame, incitoProgress,
          incitoWebview);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // incito_progress view is reported by that name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
