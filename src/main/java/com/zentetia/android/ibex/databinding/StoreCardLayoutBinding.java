/*
 * Caches the views of a store card layout rooted in a MaterialCardView, so code that fills a card
 * can set its labels and icon directly. bind looks up eight required children by id in a fixed
 * order, then casts the root and hands everything to the private constructor. getRoot returns that
 * root. A missing child ends bind with an exception naming it, so no instance holds a null view.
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
import com.zentetia.android.ibex.widgets.DealerLabel;
import com.zentetia.android.ibex.widgets.OpenHoursLabel;
import com.zentetia.android.ibex.widgets.OpenStateLabel;

public final class StoreCardLayoutBinding {
  /**
   * Returned by getRoot; it is the same object stored in cardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final DealerLabel cardStoreDealer;

  @NonNull
  public final TextView cardStoreDistance;

  @NonNull
  public final ImageView cardStoreIcon;

  @NonNull
  public final OpenHoursLabel cardStoreOpenHours;

  @NonNull
  public final OpenStateLabel cardStoreOpenState;

  @NonNull
  public final TextView cardStoreStreet;

  @NonNull
  public final TextView cardStoreZipcode;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private StoreCardLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull DealerLabel cardStoreDealer,
      @NonNull TextView cardStoreDistance, @NonNull ImageView cardStoreIcon,
      @NonNull OpenHoursLabel cardStoreOpenHours, @NonNull OpenStateLabel cardStoreOpenState,
      @NonNull TextView cardStoreStreet, @NonNull TextView cardStoreZipcode,
      @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.cardStoreDealer = cardStoreDealer;
    this.cardStoreDistance = cardStoreDistance;
    this.cardStoreIcon = cardStoreIcon;
    this.cardStoreOpenHours = cardStoreOpenHours;
    this.cardStoreOpenState = cardStoreOpenState;
    this.cardStoreStreet = cardStoreStreet;
    this.cardStoreZipcode = cardStoreZipcode;
    this.cardView = cardView;
  }

  /**
   * Returns the view bind was given, which is also cardView, so either reference reaches the same
   * card.
   */
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches under rootView for one id, and the result is cast to the field's type at
   * assignment. A layout that puts a different class under an id, for example a plain TextView
   * where DealerLabel is expected, fails with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public static StoreCardLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_store_dealer;
      DealerLabel cardStoreDealer = ViewBindings.findChildViewById(rootView, id);
      if (cardStoreDealer == null) {
        break missingId;
      }

      id = R.id.card_store_distance;
      TextView cardStoreDistance = ViewBindings.findChildViewById(rootView, id);
      if (cardStoreDistance == null) {
        break missingId;
      }

      id = R.id.card_store_icon;
      ImageView cardStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardStoreIcon == null) {
        break missingId;
      }

      id = R.id.cardStore_open_hours;
      OpenHoursLabel cardStoreOpenHours = ViewBindings.findChildViewById(rootView, id);
      if (cardStoreOpenHours == null) {
        break missingId;
      }

      id = R.id.card_store_open_state;
      OpenStateLabel cardStoreOpenState = ViewBindings.findChildViewById(rootView, id);
      if (cardStoreOpenState == null) {
        break missingId;
      }

      id = R.id.card_store_street;
      TextView cardStoreStreet = ViewBindings.findChildViewById(rootView, id);
      if (cardStoreStreet == null) {
        break missingId;
      }

      id = R.id.card_store_zipcode;
      TextView cardStoreZipcode = ViewBindings.findChildViewById(rootView, id);
      if (cardStoreZipcode == null) {
        break missingId;
      }

      // The card root doubles as cardView. A root that is not a MaterialCardView fails here only
      // after all eight children were found.
      MaterialCardView cardView = (MaterialCardView) rootView;

      return new StoreCardLayoutBinding((MaterialCardView) rootView, cardLayout, cardStoreDealer,
          cardStoreDistance, cardStoreIcon, cardStoreOpenHours, cardStoreOpenState, cardStoreStreet,
          cardStoreZipcode, cardView);
    }
    // id still holds the last attempted lookup, so the message names that view, for example one
    // ending in id/card_store_street when the street label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
