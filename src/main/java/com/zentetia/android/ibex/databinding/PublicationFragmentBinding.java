/*
 * Binds the publication screen layout rooted in a ConstraintLayout and exposes eleven typed
 * children: two FadeFrameLayout containers with their TextViews, three floating action buttons, a
 * LinearLayout, a PublicationOverlay, a progress bar and a FrameLayout. bind resolves them in the
 * order the fields are declared. Any null lookup sends control to a shared error path that reports
 * that ID. getRoot hands back the root the binding was made from.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zentetia.android.ibex.pagedpublication.PublicationOverlay;
import com.zentetia.android.ibex.widgets.FadeFrameLayout;

public final class PublicationFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * FadeFrameLayout is a project widget; the lookup casts to it, so a plain FrameLayout with this
   * ID would fail with ClassCastException.
   */
  @NonNull
  public final FadeFrameLayout availabilityContainer;

  @NonNull
  public final TextView availabilityText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout fabsLayout;

  @NonNull
  public final FloatingActionButton incitoFab;

  /**
   * Typed as the project's PublicationOverlay view, so callers reach that class's own methods
   * without a cast.
   */
  @NonNull
  public final PublicationOverlay overlay;

  @NonNull
  public final FadeFrameLayout pageCountContainer;

  @NonNull
  public final TextView pageCountText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout publicationContainer;

  @NonNull
  public final FloatingActionButton shoppinglistFab;

  private PublicationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FadeFrameLayout availabilityContainer, @NonNull TextView availabilityText,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout fabsLayout,
      @NonNull FloatingActionButton incitoFab, @NonNull PublicationOverlay overlay,
      @NonNull FadeFrameLayout pageCountContainer, @NonNull TextView pageCountText,
      @NonNull ProgressBar progress, @NonNull FrameLayout publicationContainer,
      @NonNull FloatingActionButton shoppinglistFab) {
    this.rootView = rootView;
    this.availabilityContainer = availabilityContainer;
    this.availabilityText = availabilityText;
    this.fab = fab;
    this.fabsLayout = fabsLayout;
    this.incitoFab = incitoFab;
    this.overlay = overlay;
    this.pageCountContainer = pageCountContainer;
    this.pageCountText = pageCountText;
    this.progress = progress;
    this.publicationContainer = publicationContainer;
    this.shoppinglistFab = shoppinglistFab;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicationFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.availability_container;
      // Each lookup searches rootView's descendants for one ID; a null result, not an exception,
      // is what sends control to the error path.
      FadeFrameLayout availabilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (availabilityContainer == null) {
        break missingId;
      }

      id = R.id.availability_text;
      TextView availabilityText = ViewBindings.findChildViewById(rootView, id);
      if (availabilityText == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabs_layout;
      LinearLayout fabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabsLayout == null) {
        break missingId;
      }

      id = R.id.incito_fab;
      FloatingActionButton incitoFab = ViewBindings.findChildViewById(rootView, id);
      if (incitoFab == null) {
        break missingId;
      }

      id = R.id.overlay;
      PublicationOverlay overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.page_count_container;
      FadeFrameLayout pageCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageCountContainer == null) {
        break missingId;
      }

      id = R.id.page_count_text;
      TextView pageCountText = ViewBindings.findChildViewById(rootView, id);
      if (pageCountText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.publication_container;
      FrameLayout publicationContainer = ViewBindings.findChildViewById(rootView, id);
      if (publicationContainer == null) {
        break missingId;
      }

      id = R.id.shoppinglist_fab;
      FloatingActionButton shoppinglistFab = ViewBindings.findChildViewById(rootView, id);
      if (shoppinglistFab == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root cast here is the last
      // check and throws ClassCastException for a root of another type.
      return new PublicationFragmentBinding((ConstraintLayout) rootView, availabilityContainer,
          availabilityText, fab, fabsLayout, incitoFab, overlay, pageCountContainer, pageCountText,
          progress, publicationContainer, shoppinglistFab);
    }
    // Example: with overlay missing, five lookups succeed, id is R.id.overlay at the break, and
    // the NullPointerException message ends in id/overlay; the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
