/*
 * Gives the publication screen typed access to its progress bar, publication container, overlay,
 * page count and availability indicators, and three floating action buttons. bind resolves eleven
 * views under the given root in a fixed order inside a labeled block and breaks on the first null
 * so the failing id can be reported. On success it casts the root to ConstraintLayout and passes
 * everything to the private constructor. getRoot later hands back that same root.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneLor.garneLor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvera.android.norvera.pagedpublication.PublicationOverlay;
import com.norvera.android.norvera.widgets.FadeFrameLayout;

public final class PublicationFragmentBinding {
  /**
   * The same object bind received, only cast; exposed solely through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Non-null for any constructed binding, because bind creates one only after casting a non-null
   * root.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicationFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the one that returned
    // null.
    int id;
    missingId: {
      // Order matters only for error reporting: if both the availability container and the fab are
      // missing, the message names the availability container.
      id = R.id.availability_container;
      FadeFrameLayout availabilityContainer = rootView.findViewById(id);
      if (availabilityContainer == null) {
        break missingId;
      }

      id = R.id.availability_text;
      TextView availabilityText = rootView.findViewById(id);
      if (availabilityText == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabs_layout;
      LinearLayout fabsLayout = rootView.findViewById(id);
      if (fabsLayout == null) {
        break missingId;
      }

      id = R.id.incito_fab;
      FloatingActionButton incitoFab = rootView.findViewById(id);
      if (incitoFab == null) {
        break missingId;
      }

      // findViewById's result is cast to the declared type at this assignment, so a view of
      // another class carrying this id throws ClassCastException instead of reaching the null
      // check.
      id = R.id.overlay;
      PublicationOverlay overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.page_count_container;
      FadeFrameLayout pageCountContainer = rootView.findViewById(id);
      if (pageCountContainer == null) {
        break missingId;
      }

      id = R.id.page_count_text;
      TextView pageCountText = rootView.findViewById(id);
      if (pageCountText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.publication_container;
      FrameLayout publicationContainer = rootView.findViewById(id);
      if (publicationContainer == null) {
        break missingId;
      }

      id = R.id.shoppinglist_fab;
      FloatingActionButton shoppinglistFab = rootView.findViewById(id);
      if (shoppinglistFab == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the ConstraintLayout cast is the final
      // check.
      return new PublicationFragmentBinding((ConstraintLayout) rootView, availabilityContainer,
          availabilityText, fab, fabsLayout, incitoFab, overlay, pageCountContainer,
          pageCountText, progress, publicationContainer, shoppinglistFab);
    }
    // Turns the numeric id into a readable name, so an absent shopping-list button gives a message
    // ending in ':id/shoppinglist_fab'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
