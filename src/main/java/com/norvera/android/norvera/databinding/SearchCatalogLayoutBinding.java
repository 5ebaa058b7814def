/*
 * Binds an already-inflated card hierarchy whose root is a CardView. It looks up seven child views
 * by ID and holds them, together with the root, as final fields. The static bind method is the
 * only way to build an instance. It either returns a binding with every field non-null or throws
 * before the constructor runs. No inflate method is offered, so the caller inflates the layout and
 * passes its root in.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.widgets.DurationTextView;

public final class SearchCatalogLayoutBinding {

  @NonNull
  public final TextView cardCatalogDealer;

  @NonNull
  public final TextView cardCatalogDistance;

  @NonNull
  public final DurationTextView cardCatalogDuration;

  @NonNull
  public final ImageView cardCatalogFold;

  @NonNull
  public final ImageView cardCatalogLogo;

  @NonNull
  public final TextView cardCatalogStreet;

  @NonNull
  public final TextView cardCatalogZipcode;

  /**
   * Holds the root itself, which bind casts to CardView; the constructor's separate rootView
   * parameter is not stored.
   */
  @NonNull
  public final CardView cardView;

  private SearchCatalogLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView cardCatalogDealer, @NonNull TextView cardCatalogDistance,
      @NonNull DurationTextView cardCatalogDuration, @NonNull ImageView cardCatalogFold,
      @NonNull ImageView cardCatalogLogo, @NonNull TextView cardCatalogStreet,
      @NonNull TextView cardCatalogZipcode, @NonNull CardView cardView) {
    this.cardCatalogDealer = cardCatalogDealer;
    this.cardCatalogDistance = cardCatalogDistance;
    this.cardCatalogDuration = cardCatalogDuration;
    this.cardCatalogFold = cardCatalogFold;
    this.cardCatalogLogo = cardCatalogLogo;
    this.cardCatalogStreet = cardCatalogStreet;
    this.cardCatalogZipcode = cardCatalogZipcode;
    this.cardView = cardView;
  }

  @NonNull
  public static SearchCatalogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id is overwritten
    // before each lookup, so after a break it names exactly the view that was not found. For
    // example, if the first six lookups succeed and card_catalog_zipcode is absent, id still holds
    // R.id.card_catalog_zipcode when the throw runs.
    missingId: {
      id = R.id.card_catalog_dealer;
      TextView cardCatalogDealer = rootView.findViewById(R.id.card_catalog_dealer);
      if (cardCatalogDealer == null) {
        break missingId;
      }

      id = R.id.card_catalog_distance;
      TextView cardCatalogDistance = rootView.findViewById(R.id.card_catalog_distance);
      if (cardCatalogDistance == null) {
        break missingId;
      }

      id = R.id.card_catalog_duration;
      DurationTextView cardCatalogDuration = rootView.findViewById(R.id.card_catalog_duration);
      if (cardCatalogDuration == null) {
        break missingId;
      }

      id = R.id.card_catalog_fold;
      ImageView cardCatalogFold = rootView.findViewById(R.id.card_catalog_fold);
      if (cardCatalogFold == null) {
        break missingId;
      }

      id = R.id.card_catalog_logo;
      ImageView cardCatalogLogo = rootView.findViewById(R.id.card_catalog_logo);
      if (cardCatalogLogo == null) {
        break missingId;
      }

      id = R.id.card_catalog_street;
      TextView cardCatalogStreet = rootView.findViewById(R.id.card_catalog_street);
      if (cardCatalogStreet == null) {
        break missingId;
      }

      id = R.id.card_catalog_zipcode;
      TextView cardCatalogZipcode = rootView.findViewById(R.id.card_catalog_zipcode);
      if (cardCatalogZipcode == null) {
        break missingId;
      }

      // The root is cast rather than looked up by ID. A root that is not a CardView therefore
      // fails here with a ClassCastException instead of the missing-ID message.
      CardView cardView = (CardView) rootView;

      return new SearchCatalogLayoutBinding((CardView) rootView, cardCatalogDealer,
          cardCatalogDistance, cardCatalogDuration, cardCatalogFold, cardCatalogLogo,
          cardCatalogStreet, cardCatalogZipcode, cardView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // ends in something like id/card_catalog_street.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
