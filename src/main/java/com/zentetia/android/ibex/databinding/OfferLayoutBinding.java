/*
 * Wraps the offer layout. bind takes an already inflated view whose root is a ConstraintLayout and
 * looks up eleven required child views by resource id, in a fixed order. It passes them with the
 * root to the private constructor, so callers get every view as a non-null public final field. The
 * root itself also serves as offerModel. At the first absent id the lookup stops, and that id is
 * reported by resource name in a NullPointerException, so no partly built binding is ever
 * returned.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;
import com.google.android.material.card.MaterialCardView;
import com.zentetia.android.ibex.widgets.DealerLabel;
import com.zentetia.android.ibex.widgets.PriceLabel;

public final class OfferLayoutBinding {
  /**
   * Root passed to bind, held for the binding's lifetime; it is the same object that offerModel
   * refers to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView offerAddToShoppinglist;

  @NonNull
  public final Barrier offerBottomBarrier;

  @NonNull
  public final DealerLabel offerDealer;

  @NonNull
  public final LinearLayout offerDescriptionLayout;

  @NonNull
  public final TextView offerHeading;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final MaterialCardView offerImageCard;

  /**
   * Not found by a child lookup: bind fills this with the root view itself, so it is the same
   * ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout offerModel;

  @NonNull
  public final TextView offerNewBadge;

  @NonNull
  public final PriceLabel offerPrice;

  @NonNull
  public final TextView offerQuantityAndUnitPrice;

  @NonNull
  public final View offerSeparator;

  private OfferLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView offerAddToShoppinglist, @NonNull Barrier offerBottomBarrier,
      @NonNull DealerLabel offerDealer, @NonNull LinearLayout offerDescriptionLayout,
      @NonNull TextView offerHeading, @NonNull ImageView offerImage,
      @NonNull MaterialCardView offerImageCard, @NonNull ConstraintLayout offerModel,
      @NonNull TextView offerNewBadge, @NonNull PriceLabel offerPrice,
      @NonNull TextView offerQuantityAndUnitPrice, @NonNull View offerSeparator) {
    this.rootView = rootView;
    this.offerAddToShoppinglist = offerAddToShoppinglist;
    this.offerBottomBarrier = offerBottomBarrier;
    this.offerDealer = offerDealer;
    this.offerDescriptionLayout = offerDescriptionLayout;
    this.offerHeading = offerHeading;
    this.offerImage = offerImage;
    this.offerImageCard = offerImageCard;
    this.offerModel = offerModel;
    this.offerNewBadge = offerNewBadge;
    this.offerPrice = offerPrice;
    this.offerQuantityAndUnitPrice = offerQuantityAndUnitPrice;
    this.offerSeparator = offerSeparator;
  }

  /**
   * findChildViewById returns null when the id is not under rootView, and the first null ends the
   * search. Example: if offer_heading and offer_price were both absent, the error names
   * offer_heading, because heading is checked fifth and price ninth.
   */
  @NonNull
  public static OfferLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that could not be found.
    int id;
    missingId: {
      id = R.id.offer_add_to_shoppinglist;
      ImageView offerAddToShoppinglist = ViewBindings.findChildViewById(rootView, id);
      if (offerAddToShoppinglist == null) {
        break missingId;
      }

      id = R.id.offer_bottom_barrier;
      Barrier offerBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (offerBottomBarrier == null) {
        break missingId;
      }

      id = R.id.offer_dealer;
      DealerLabel offerDealer = ViewBindings.findChildViewById(rootView, id);
      if (offerDealer == null) {
        break missingId;
      }

      id = R.id.offer_description_layout;
      LinearLayout offerDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.offer_heading;
      TextView offerHeading = ViewBindings.findChildViewById(rootView, id);
      if (offerHeading == null) {
        break missingId;
      }

      id = R.id.offer_image;
      ImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      id = R.id.offer_image_card;
      MaterialCardView offerImageCard = ViewBindings.findChildViewById(rootView, id);
      if (offerImageCard == null) {
        break missingId;
      }

      // The root is taken as offerModel instead of being searched for. A root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-view error.
      ConstraintLayout offerModel = (ConstraintLayout) rootView;

      id = R.id.offer_new_badge;
      TextView offerNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (offerNewBadge == null) {
        break missingId;
      }

      id = R.id.offer_price;
      PriceLabel offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }

      id = R.id.offer_quantity_and_unit_price;
      TextView offerQuantityAndUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerQuantityAndUnitPrice == null) {
        break missingId;
      }

      id = R.id.offer_separator;
      View offerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (offerSeparator == null) {
        break missingId;
      }

      return new OfferLayoutBinding((ConstraintLayout) rootView, offerAddToShoppinglist,
          offerBottomBarrier, offerDealer, offerDescriptionLayout, offerHeading, offerImage,
          offerImageCard, offerModel, offerNewBadge, offerPrice, offerQuantityAndUnitPrice,
          offerSeparator);
    }
    // Reached only through a break. It turns the numeric id into its package:type/entry resource
    // name, so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
