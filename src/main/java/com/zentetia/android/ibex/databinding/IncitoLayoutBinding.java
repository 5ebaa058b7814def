/*
 * Wraps a layout made of a web view, two progress bars, two frames and an included error screen.
 * Only bind is provided, so the caller supplies an inflated tree. bind looks up each child by id,
 * wraps the error include through FragmentUnknownErrorWithRetryBinding.bind and builds the
 * instance through the private constructor. A missing view ends binding with an exception that
 * names its id.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;

public final class IncitoLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included error screen. Its root, message, title and retry button come
   * from FragmentUnknownErrorWithRetryBinding.bind.
   */
  @NonNull
  public final FragmentUnknownErrorWithRetryBinding errorLayout;

  @NonNull
  public final FrameLayout incitoContainer;

  @NonNull
  public final ProgressBar incitoLoader;

  @NonNull
  public final FrameLayout incitoLoaderFrame;

  @NonNull
  public final ProgressBar incitoProgress;

  @NonNull
  public final WebView incitoWebview;

  private IncitoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentUnknownErrorWithRetryBinding errorLayout,
      @NonNull FrameLayout incitoContainer, @NonNull ProgressBar incitoLoader,
      @NonNull FrameLayout incitoLoaderFrame, @NonNull ProgressBar incitoProgress,
      @NonNull WebView incitoWebview) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.incitoContainer = incitoContainer;
    this.incitoLoader = incitoLoader;
    this.incitoLoaderFrame = incitoLoaderFrame;
    this.incitoProgress = incitoProgress;
    this.incitoWebview = incitoWebview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncitoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_layout;
      // Only the include's root is checked here, typed as View; its inner views are checked by the
      // nested bind.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a broken error include, for example one missing
      // unknown_retry, throws from the nested bind and names that inner id even if views checked
      // later here are also missing. The nested bind also requires this root to be a
      // ConstraintLayout.
      FragmentUnknownErrorWithRetryBinding binding_errorLayout = FragmentUnknownErrorWithRetryBinding.bind(errorLayout);

      id = R.id.incito_container;
      FrameLayout incitoContainer = ViewBindings.findChildViewById(rootView, id);
      if (incitoContainer == null) {
        break missingId;
      }

      id = R.id.incito_loader;
      ProgressBar incitoLoader = ViewBindings.findChildViewById(rootView, id);
      if (incitoLoader == null) {
        break missingId;
      }

      id = R.id.incito_loader_frame;
      FrameLayout incitoLoaderFrame = ViewBindings.findChildViewById(rootView, id);
      if (incitoLoaderFrame == null) {
        break missingId;
      }

      id = R.id.incito_progress;
      ProgressBar incitoProgress = ViewBindings.findChildViewById(rootView, id);
      if (incitoProgress == null) {
        break missingId;
      }

      id = R.id.incito_webview;
      WebView incitoWebview = ViewBindings.findChildViewById(rootView, id);
      if (incitoWebview == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // shows up here as ClassCastException.
      return new IncitoLayoutBinding((LinearLayout) rootView, binding_errorLayout, incitoContainer,
          incitoLoader, incitoLoaderFrame, incitoProgress, incitoWebview);
    }
    // For example, with no incito_progress in the tree, id is left as R.id.incito_progress and the
    // later incito_webview lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
