/*
 * Gives row code direct references to a catalog entry layout rooted in a ConstraintLayout. bind
 * finds each required child by id in a fixed order, casts the root once for catalogLayout and
 * again for the private root field, and builds the instance through the private constructor. Any
 * absent child stops bind with an exception naming it, so an instance never holds a null view.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;
import com.google.android.material.card.MaterialCardView;
import com.zentetia.android.ibex.widgets.DurationTextView;

public final class StoreDetailsCatalogLayoutBinding {
  /**
   * Holds the same object as catalogLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final MaterialCardView cardCatalog;

  @NonNull
  public final DurationTextView catalogDuration;

  @NonNull
  public final ImageView catalogImage;

  @NonNull
  public final TextView catalogLabel;

  @NonNull
  public final ConstraintLayout catalogLayout;

  @NonNull
  public final ImageView catalogTick;

  /**
   * Typed as plain View, so any view class carrying the separator id is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final Space space;

  private StoreDetailsCatalogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull MaterialCardView cardCatalog,
      @NonNull DurationTextView catalogDuration, @NonNull ImageView catalogImage,
      @NonNull TextView catalogLabel, @NonNull ConstraintLayout catalogLayout,
      @NonNull ImageView catalogTick, @NonNull View separator, @NonNull Space space) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.cardCatalog = cardCatalog;
    this.catalogDuration = catalogDuration;
    this.catalogImage = catalogImage;
    this.catalogLabel = catalogLabel;
    this.catalogLayout = catalogLayout;
    this.catalogTick = catalogTick;
    this.separator = separator;
    this.space = space;
  }

  /**
   * Child ids are checked in the order written, so if both catalog_tick and space are absent the
   * error names catalog_tick.
   */
  @NonNull
  public static StoreDetailsCatalogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.card_catalog;
      MaterialCardView cardCatalog = ViewBindings.findChildViewById(rootView, id);
      if (cardCatalog == null) {
        break missingId;
      }

      id = R.id.catalog_duration;
      DurationTextView catalogDuration = ViewBindings.findChildViewById(rootView, id);
      if (catalogDuration == null) {
        break missingId;
      }

      id = R.id.catalog_image;
      ImageView catalogImage = ViewBindings.findChildViewById(rootView, id);
      if (catalogImage == null) {
        break missingId;
      }

      id = R.id.catalog_label;
      TextView catalogLabel = ViewBindings.findChildViewById(rootView, id);
      if (catalogLabel == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root of another type fails here with a
      // ClassCastException before catalog_tick, separator and space are checked, while missing
      // earlier children are still reported by name.
      ConstraintLayout catalogLayout = (ConstraintLayout) rootView;

      id = R.id.catalog_tick;
      ImageView catalogTick = ViewBindings.findChildViewById(rootView, id);
      if (catalogTick == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root is cast again for the private field, and the cast above guarantees this one
      // succeeds.
      return new StoreDetailsCatalogLayoutBinding((ConstraintLayout) rootView, bottomBarrier,
          cardCatalog, catalogDuration, catalogImage, catalogLabel, catalogLayout, catalogTick,
          separator, space);
    }
    // id still holds the failing lookup, so a missing separator gives a message ending in
    // id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
