/*
 * Binds the compact offer layout. bind receives an inflated view whose root must be a FrameLayout,
 * finds six required child views by id in order, and stores them as non-null public fields through
 * the private constructor. Unlike the full offer layout, offerModel here is a MaterialCardView
 * found by its own id beneath the root, not the root itself. A missing child stops the search at
 * the first absent id, which is reported by name in a NullPointerException.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;
import com.google.android.material.card.MaterialCardView;
import com.zentetia.android.ibex.widgets.DealerLabel;
import com.zentetia.android.ibex.widgets.PriceLabel;

public final class OfferLayoutMiniBinding {
  /**
   * Typed as FrameLayout. bind casts the incoming view only after all six lookups succeed, so a
   * root of another type shows up as a ClassCastException at the return.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DealerLabel offerDealer;

  @NonNull
  public final LinearLayout offerDescriptionLayout;

  @NonNull
  public final TextView offerHeading;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final MaterialCardView offerModel;

  @NonNull
  public final PriceLabel offerPrice;

  private OfferLayoutMiniBinding(@NonNull FrameLayout rootView, @NonNull DealerLabel offerDealer,
      @NonNull LinearLayout offerDescriptionLayout, @NonNull TextView offerHeading,
      @NonNull ImageView offerImage, @NonNull MaterialCardView offerModel,
      @NonNull PriceLabel offerPrice) {
    this.rootView = rootView;
    this.offerDealer = offerDealer;
    this.offerDescriptionLayout = offerDescriptionLayout;
    this.offerHeading = offerHeading;
    this.offerImage = offerImage;
    this.offerModel = offerModel;
    this.offerPrice = offerPrice;
  }

  @NonNull
  public static OfferLayoutMiniBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that could not be found.
    int id;
    missingId: {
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

      // offer_model is searched for under the root here, so the card must be a descendant of the
      // view passed in, not that view itself.
      id = R.id.offer_model;
      MaterialCardView offerModel = ViewBindings.findChildViewById(rootView, id);
      if (offerModel == null) {
        break missingId;
      }

      id = R.id.offer_price;
      PriceLabel offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }

      return new OfferLayoutMiniBinding((FrameLayout) rootView, offerDealer, offerDescriptionLayout,
          offerHeading, offerImage, offerModel, offerPrice);
    }
    // Only reached via break, with id still holding the failed lookup. For example, it is
    // offer_image when the first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
