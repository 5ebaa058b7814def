/*
 * Binds the views of a single offer row. bind looks up each required ID under the given root in a
 * fixed order and throws at the first one that is missing. Otherwise it builds a holder that
 * exposes the row's views, including the root itself, through public final fields.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.widgets.DealerLabel;
import com.norvera.android.norvera.widgets.IconTextView;
import com.norvera.android.norvera.widgets.PriceLabel;

public final class OfferLayoutBinding {
  @NonNull
  public final IconTextView offerAddToShoppinglist;

  @NonNull
  public final DealerLabel offerDealer;

  @NonNull
  public final TextView offerHeading;

  @NonNull
  public final ImageView offerImage;

  /**
   * The row's root, not a child view. bind assigns it from the passed view instead of a lookup, so
   * it is never reported missing and is the same object given to bind.
   */
  @NonNull
  public final ConstraintLayout offerModel;

  @NonNull
  public final PriceLabel offerPrice;

  @NonNull
  public final TextView offerQuantityAndUnitPrice;

  /**
   * The root arrives twice, as rootView and as offerModel, and only offerModel is stored. Callers
   * reach the root through that field.
   */
  private OfferLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView offerAddToShoppinglist, @NonNull Barrier offerBottomBarrier,
      @NonNull DealerLabel offerDealer, @NonNull LinearLayout offerDescriptionLayout,
      @NonNull TextView offerHeading, @NonNull ImageView offerImage,
      @NonNull ConstraintLayout offerModel, @NonNull PriceLabel offerPrice,
      @NonNull TextView offerQuantityAndUnitPrice, @NonNull View offerSeparator) {
    this.offerAddToShoppinglist = offerAddToShoppinglist;
    this.offerDealer = offerDealer;
    this.offerHeading = offerHeading;
    this.offerImage = offerImage;
    this.offerModel = offerModel;
    this.offerPrice = offerPrice;
    this.offerQuantityAndUnitPrice = offerQuantityAndUnitPrice;
  }

  @NonNull
  public static OfferLayoutBinding bind(@NonNull View rootView) {
    int id;
    // As in every bind here, a null lookup breaks to the throw below with id still set to the
    // missing view's ID, so the first absent view in this order is the one reported.
    missingId: {
      id = R.id.offer_add_to_shoppinglist;
      IconTextView offerAddToShoppinglist = rootView.findViewById(id);
      if (offerAddToShoppinglist == null) {
        break missingId;
      }

      id = R.id.offer_bottom_barrier;
      Barrier offerBottomBarrier = rootView.findViewById(id);
      if (offerBottomBarrier == null) {
        break missingId;
      }

      id = R.id.offer_dealer;
      DealerLabel offerDealer = rootView.findViewById(id);
      if (offerDealer == null) {
        break missingId;
      }

      id = R.id.offer_description_layout;
      LinearLayout offerDescriptionLayout = rootView.findViewById(id);
      if (offerDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.offer_heading;
      TextView offerHeading = rootView.findViewById(id);
      if (offerHeading == null) {
        break missingId;
      }

      id = R.id.offer_image;
      ImageView offerImage = rootView.findViewById(id);
      if (offerImage == null) {
        break missingId;
      }

      // No lookup and no null check here. The cast throws ClassCastException if the root is not a
      // ConstraintLayout, and id keeps offer_image's value in the meantime.
      ConstraintLayout offerModel = (ConstraintLayout) rootView;

      id = R.id.offer_price;
      PriceLabel offerPrice = rootView.findViewById(id);
      if (offerPrice == null) {
        break missingId;
      }

      id = R.id.offer_quantity_and_unit_price;
      TextView offerQuantityAndUnitPrice = rootView.findViewById(id);
      if (offerQuantityAndUnitPrice == null) {
        break missingId;
      }

      // Fetched as a plain View, so this check accepts any view type under offer_separator and
      // only requires that it exists.
      id = R.id.offer_separator;
      View offerSeparator = rootView.findViewById(id);
      if (offerSeparator == null) {
        break missingId;
      }

      return new OfferLayoutBinding((ConstraintLayout) rootView, offerAddToShoppinglist,
          offerBottomBarrier, offerDealer, offerDescriptionLayout, offerHeading, offerImage,
          offerModel, offerPrice, offerQuantityAndUnitPrice, offerSeparator);
    }
    // Uses the ID left in id, so the message names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
