/*
 * Binds the views of a compact offer row. bind checks each required ID under the root in a fixed
 * order and throws at the first missing one. Otherwise it returns a holder exposing the row's
 * views, with the root itself available as offerModel.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.widgets.DealerLabel;
import com.norvera.android.norvera.widgets.PriceLabel;

public final class OfferLayoutMiniBinding {
  @NonNull
  public final DealerLabel offerDealer;

  @NonNull
  public final TextView offerHeading;

  @NonNull
  public final ImageView offerImage;

  /**
   * The same object as the root passed to bind. It is taken by casting rather than by lookup, so
   * it is never the view reported missing.
   */
  @NonNull
  public final ConstraintLayout offerModel;

  @NonNull
  public final PriceLabel offerPrice;

  /**
   * In this layout offer_separator must be a FrameLayout, because the lookup assigns it to a
   * FrameLayout variable and any other type throws ClassCastException.
   */
  @NonNull
  public final FrameLayout offerSeparator;

  private OfferLayoutMiniBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier offerBottomBarrier, @NonNull DealerLabel offerDealer,
      @NonNull LinearLayout offerDescriptionLayout, @NonNull TextView offerHeading,
      @NonNull ImageView offerImage, @NonNull ConstraintLayout offerModel,
      @NonNull PriceLabel offerPrice, @NonNull FrameLayout offerSeparator) {
    this.offerDealer = offerDealer;
    this.offerHeading = offerHeading;
    this.offerImage = offerImage;
    this.offerModel = offerModel;
    this.offerPrice = offerPrice;
    this.offerSeparator = offerSeparator;
  }

  @NonNull
  public static OfferLayoutMiniBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks past the return with id holding that view's ID, so the earliest missing
    // view in this order is named in the exception.
    missingId: {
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

      // Not looked up: the root doubles as the offer model. The cast throws ClassCastException
      // when the root is not a ConstraintLayout.
      ConstraintLayout offerModel = (ConstraintLayout) rootView;

      id = R.id.offer_price;
      PriceLabel offerPrice = rootView.findViewById(id);
      if (offerPrice == null) {
        break missingId;
      }

      id = R.id.offer_separator;
      FrameLayout offerSeparator = rootView.findViewById(id);
      if (offerSeparator == null) {
        break missingId;
      }

      return new OfferLayoutMiniBinding((ConstraintLayout) rootView, offerBottomBarrier, offerDealer,
          offerDescriptionLayout, offerHeading, offerImage, offerModel, offerPrice, offerSeparator);
    }
    // Resolves the ID left in id to its resource name, so the error names the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
