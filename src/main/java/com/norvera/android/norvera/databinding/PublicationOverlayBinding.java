/*
 * Binds the publication overlay: a close control, a catalog info area with its reveal wrapper,
 * duration texts, a RecyclerView list, a thumbnail container and four PublicationButton actions.
 * bind looks up fourteen ids under a FrameLayout root and stops at the first missing one,
 * reporting its resource name in a NullPointerException. The found views go to the private
 * constructor, and getRoot returns the root itself.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.pagedpublication.PublicationButton;
import com.norvera.android.norvera.widgets.IconTextView;

import io.codetail.widget.RevealFrameLayout;

public final class PublicationOverlayBinding {
  /**
   * The root passed to bind, cast to FrameLayout; returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout catalogInfoContainer;

  /**
   * A RevealFrameLayout from the io.codetail widget library, found separately from
   * catalogInfoContainer; both ids must be present.
   */
  @NonNull
  public final RevealFrameLayout catalogInfoContainerReveal;

  @NonNull
  public final IconTextView close;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationTogo;

  /**
   * This binding only finds the list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final PublicationButton offers;

  @NonNull
  public final PublicationButton share;

  @NonNull
  public final PublicationButton store;

  @NonNull
  public final PublicationButton subscribe;

  @NonNull
  public final FrameLayout thumbnailContainer;

  /**
   * Private; bind is the only way to build one, and it passes views only after all fourteen
   * lookups have succeeded.
   */
  private PublicationOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull ConstraintLayout catalogInfoContainer,
      @NonNull RevealFrameLayout catalogInfoContainerReveal, @NonNull IconTextView close,
      @NonNull View divider, @NonNull TextView duration, @NonNull LinearLayout durationLayout,
      @NonNull TextView durationTogo, @NonNull RecyclerView list, @NonNull PublicationButton offers,
      @NonNull PublicationButton share, @NonNull PublicationButton store,
      @NonNull PublicationButton subscribe, @NonNull FrameLayout thumbnailContainer) {
    this.rootView = rootView;
    this.catalogInfoContainer = catalogInfoContainer;
    this.catalogInfoContainerReveal = catalogInfoContainerReveal;
    this.close = close;
    this.divider = divider;
    this.duration = duration;
    this.durationTogo = durationTogo;
    this.list = list;
    this.offers = offers;
    this.share = share;
    this.store = store;
    this.subscribe = subscribe;
    this.thumbnailContainer = thumbnailContainer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicationOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button row and the duration row have no public fields, but their absence still aborts
      // the bind.
      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.catalog_info_container;
      ConstraintLayout catalogInfoContainer = rootView.findViewById(id);
      if (catalogInfoContainer == null) {
        break missingId;
      }

      id = R.id.catalog_info_container_reveal;
      RevealFrameLayout catalogInfoContainerReveal = rootView.findViewById(id);
      if (catalogInfoContainerReveal == null) {
        break missingId;
      }

      id = R.id.close;
      IconTextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationLayout;
      LinearLayout durationLayout = rootView.findViewById(id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.duration_togo;
      TextView durationTogo = rootView.findViewById(id);
      if (durationTogo == null) {
        break missingId;
      }

      // A view of another type carrying this id throws ClassCastException at this assignment
      // instead of being reported as missing.
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.offers;
      PublicationButton offers = rootView.findViewById(id);
      if (offers == null) {
        break missingId;
      }

      id = R.id.share;
      PublicationButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.store;
      PublicationButton store = rootView.findViewById(id);
      if (store == null) {
        break missingId;
      }

      id = R.id.subscribe;
      PublicationButton subscribe = rootView.findViewById(id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.thumbnail_container;
      FrameLayout thumbnailContainer = rootView.findViewById(id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      // The FrameLayout cast matches getRoot's return type and throws ClassCastException for any
      // other root.
      return new PublicationOverlayBinding((FrameLayout) rootView, buttonsLayout,
          catalogInfoContainer, catalogInfoContainerReveal, close, divider, duration,
          durationLayout, durationTogo, list, offers, share, store, subscribe, thumbnailContainer);
    }
    // Only a break lands here, so id still names the failed lookup; a missing thumbnail container
    // gives a message ending ':id/thumbnail_container'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
