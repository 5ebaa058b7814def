/*
 * Gives typed access to a publication overlay rooted in a FrameLayout, with fourteen descendants:
 * a RecyclerView, four PublicationButton views, a RevealFrameLayout from the codetail widget
 * library, text views and several containers. bind looks up each ID in declaration order and stops
 * at the first null, throwing a NullPointerException that names the missing resource. When all
 * fourteen are found, it casts the root and builds the binding, and getRoot returns that root.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.pagedpublication.PublicationButton;

import io.codetail.widget.RevealFrameLayout;

public final class PublicationOverlayBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ConstraintLayout catalogInfoContainer;

  @NonNull
  public final RevealFrameLayout catalogInfoContainerReveal;

  @NonNull
  public final ImageView close;

  /**
   * Declared as plain View, so a view of any type with this ID is accepted without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout durationLayout;

  @NonNull
  public final TextView durationTogo;

  @NonNull
  public final RecyclerView list;

  /**
   * The four PublicationButton fields share the project's button type; each is found by its own
   * ID, and a view of another class fails the assignment with ClassCastException.
   */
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

  private PublicationOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull ConstraintLayout catalogInfoContainer,
      @NonNull RevealFrameLayout catalogInfoContainerReveal, @NonNull ImageView close,
      @NonNull View divider, @NonNull TextView duration, @NonNull LinearLayout durationLayout,
      @NonNull TextView durationTogo, @NonNull RecyclerView list, @NonNull PublicationButton offers,
      @NonNull PublicationButton share, @NonNull PublicationButton store,
      @NonNull PublicationButton subscribe, @NonNull FrameLayout thumbnailContainer) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.catalogInfoContainer = catalogInfoContainer;
    this.catalogInfoContainerReveal = catalogInfoContainerReveal;
    this.close = close;
    this.divider = divider;
    this.duration = duration;
    this.durationLayout = durationLayout;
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
    // A break skips the constructor call and lands on the error lines below, with id naming the
    // failed lookup.
    missingId: {
      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.catalog_info_container;
      ConstraintLayout catalogInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (catalogInfoContainer == null) {
        break missingId;
      }

      id = R.id.catalog_info_container_reveal;
      // The lookup only needs the view with this ID to be a RevealFrameLayout; the class itself
      // comes from the codetail library.
      RevealFrameLayout catalogInfoContainerReveal = ViewBindings.findChildViewById(rootView, id);
      if (catalogInfoContainerReveal == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationLayout;
      LinearLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.duration_togo;
      TextView durationTogo = ViewBindings.findChildViewById(rootView, id);
      if (durationTogo == null) {
        break missingId;
      }

      id = R.id.list;
      // The RecyclerView is only located here; this class sets neither its adapter nor its layout
      // manager.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.offers;
      PublicationButton offers = ViewBindings.findChildViewById(rootView, id);
      if (offers == null) {
        break missingId;
      }

      id = R.id.share;
      PublicationButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.store;
      PublicationButton store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.subscribe;
      PublicationButton subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.thumbnail_container;
      FrameLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      // All fourteen lookups must succeed before this runs; the FrameLayout cast of the root is
      // the final check.
      return new PublicationOverlayBinding((FrameLayout) rootView, buttonsLayout,
          catalogInfoContainer, catalogInfoContainerReveal, close, divider, duration, durationLayout,
          durationTogo, list, offers, share, store, subscribe, thumbnailContainer);
    }
    // Example: with close missing, three lookups succeed, id holds R.id.close at the break, and
    // the message ends in id/close; the remaining ten IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
