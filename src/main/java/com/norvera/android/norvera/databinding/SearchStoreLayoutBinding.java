/*
 * Binds a store result card whose root is a CardView, checking four children by ID: a DealerLabel
 * and three text views. bind returns a binding only when all four exist. The root doubles as the
 * cardView field. No inflate method is offered, so the caller supplies an already-inflated
 * hierarchy.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.widgets.DealerLabel;

public final class SearchStoreLayoutBinding {

  @NonNull
  public final DealerLabel cardStoreDealer;

  @NonNull
  public final TextView cardStoreDistance;

  @NonNull
  public final TextView cardStoreStreet;

  @NonNull
  public final TextView cardStoreZipcode;

  @NonNull
  public final CardView cardView;

  private SearchStoreLayoutBinding(@NonNull CardView rootView,
      @NonNull DealerLabel cardStoreDealer, @NonNull TextView cardStoreDistance,
      @NonNull TextView cardStoreStreet, @NonNull TextView cardStoreZipcode,
      @NonNull CardView cardView) {
    this.cardStoreDealer = cardStoreDealer;
    this.cardStoreDistance = cardStoreDistance;
    this.cardStoreStreet = cardStoreStreet;
    this.cardStoreZipcode = cardStoreZipcode;
    this.cardView = cardView;
  }

  @NonNull
  public static SearchStoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run dealer, distance, street, zipcode. Whichever is missing first leaves its ID in
    // id, for example R.id.card_store_street when only the dealer label and distance were found.
    missingId: {
      id = R.id.card_store_dealer;
      DealerLabel cardStoreDealer = rootView.findViewById(R.id.card_store_dealer);
      if (cardStoreDealer == null) {
        break missingId;
      }

      id = R.id.card_store_distance;
      TextView cardStoreDistance = rootView.findViewById(R.id.card_store_distance);
      if (cardStoreDistance == null) {
        break missingId;
      }

      id = R.id.card_store_street;
      TextView cardStoreStreet = rootView.findViewById(R.id.card_store_street);
      if (cardStoreStreet == null) {
        break missingId;
      }

      id = R.id.card_store_zipcode;
      TextView cardStoreZipcode = rootView.findViewById(R.id.card_store_zipcode);
      if (cardStoreZipcode == null) {
        break missingId;
      }

      // The root is cast instead of looked up. A root that is not a CardView throws
      // ClassCastException here even when all four children exist.
      CardView cardView = (CardView) rootView;

      return new SearchStoreLayoutBinding((CardView) rootView, cardStoreDealer, cardStoreDistance,
          cardStoreStreet, cardStoreZipcode, cardView);
    }
    // The resource name of the missing ID, such as the one ending in id/card_store_zipcode,
    // completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
