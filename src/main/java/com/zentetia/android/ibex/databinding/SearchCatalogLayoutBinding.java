/*
 * Binds a search result card layout whose root is a MaterialCardView. Six children are found by
 * id, including a second card, cardCatalog, inside the root, and the root itself is exposed as
 * cardView. bind returns the filled binding or throws, naming the first required view it could not
 * find.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;
import com.google.android.material.card.MaterialCardView;
import com.zentetia.android.ibex.widgets.DurationTextView;

public final class SearchCatalogLayoutBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardCatalog;

  @NonNull
  public final TextView cardCatalogDealer;

  @NonNull
  public final DurationTextView cardCatalogDuration;

  @NonNull
  public final TextView cardCatalogLabel;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView catalogImage;

  @NonNull
  public final ImageView catalogTick;

  private SearchCatalogLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardCatalog, @NonNull TextView cardCatalogDealer,
      @NonNull DurationTextView cardCatalogDuration, @NonNull TextView cardCatalogLabel,
      @NonNull ConstraintLayout cardLayout, @NonNull MaterialCardView cardView,
      @NonNull ImageView catalogImage, @NonNull ImageView catalogTick) {
    this.rootView = rootView;
    this.cardCatalog = cardCatalog;
    this.cardCatalogDealer = cardCatalogDealer;
    this.cardCatalogDuration = cardCatalogDuration;
    this.cardCatalogLabel = cardCatalogLabel;
    this.cardLayout = cardLayout;
    this.cardView = cardView;
    this.catalogImage = catalogImage;
    this.catalogTick = catalogTick;
  }

  @NonNull
  public static SearchCatalogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the resource being searched,
    // which the code after the block reports.
    missingId: {
      id = R.id.card_catalog;
      MaterialCardView cardCatalog = ViewBindings.findChildViewById(rootView, id);
      if (cardCatalog == null) {
        break missingId;
      }

      id = R.id.card_catalog_dealer;
      TextView cardCatalogDealer = ViewBindings.findChildViewById(rootView, id);
      if (cardCatalogDealer == null) {
        break missingId;
      }

      id = R.id.card_catalog_duration;
      // The result is assigned to the app's DurationTextView type, so the view with this id must
      // be that widget for the assignment to succeed.
      DurationTextView cardCatalogDuration = ViewBindings.findChildViewById(rootView, id);
      if (cardCatalogDuration == null) {
        break missingId;
      }

      id = R.id.card_catalog_label;
      TextView cardCatalogLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCatalogLabel == null) {
        break missingId;
      }

      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // cardView is the root cast to MaterialCardView and needs no id check. A root of another
      // type throws ClassCastException here, before the image lookups run.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.catalog_image;
      ImageView catalogImage = ViewBindings.findChildViewById(rootView, id);
      if (catalogImage == null) {
        break missingId;
      }

      id = R.id.catalog_tick;
      ImageView catalogTick = ViewBindings.findChildViewById(rootView, id);
      if (catalogTick == null) {
        break missingId;
      }

      // cardView and the private rootView hold the same root instance, while cardCatalog is a
      // separate child card.
      return new SearchCatalogLayoutBinding((MaterialCardView) rootView, cardCatalog,
          cardCatalogDealer, cardCatalogDuration, cardCatalogLabel, cardLayout, cardView,
          catalogImage, catalogTick);
    }
    // This line is reached only through a break, so id here is the last one assigned in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
