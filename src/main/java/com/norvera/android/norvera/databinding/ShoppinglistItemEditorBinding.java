/*
 * Binds an already inflated item-editor view whose root is a LinearLayout by checking nineteen
 * child views by ID, and keeps sixteen of them as public final fields. bind walks the IDs in a
 * fixed order and jumps to one shared exception at the first null, so a binding exists only when
 * every view was found. The divider, the price-and-validity container and the properties layout
 * are only checked for presence.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;
import com.norvera.android.norvera.widgets.DealerLabel;
import com.norvera.android.norvera.widgets.DurationTextView;

public final class ShoppinglistItemEditorBinding {
  /**
   * Each field is assigned once from bind, and since bind returns only after every lookup
   * succeeds, none is null.
   */
  @NonNull
  public final EditText itemComment;

  @NonNull
  public final LinearLayout itemFindOffer;

  @NonNull
  public final EditText itemName;

  @NonNull
  public final TextView itemOfferDays;

  /**
   * The casts in bind require the layout to declare DealerLabel and DurationTextView, or
   * subclasses of them, under these IDs.
   */
  @NonNull
  public final DealerLabel itemOfferDealer;

  @NonNull
  public final TextView itemOfferDescription;

  @NonNull
  public final DurationTextView itemOfferDuration;

  @NonNull
  public final TextView itemOfferHeadline;

  @NonNull
  public final ImageView itemOfferImage;

  @NonNull
  public final ConstraintLayout itemOfferLayout;

  @NonNull
  public final TextView itemOfferPrice;

  @NonNull
  public final TextView itemOfferPriceUnit;

  @NonNull
  public final TextView itemOfferQuantity;

  @NonNull
  public final ImageView itemOfferRemove;

  @NonNull
  public final Button itemSaveBtn;

  /**
   * bind only finds this Epoxy list and sets nothing on it.
   */
  @NonNull
  public final EpoxyRecyclerView quantityCarousel;

  /**
   * Several parameters share a type (six TextViews, three LinearLayouts, two each of EditText,
   * ImageView and ConstraintLayout). A swapped argument would therefore compile and wire the wrong
   * view into a field, so the call in bind must keep this order.
   */
  private ShoppinglistItemEditorBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull EditText itemComment, @NonNull LinearLayout itemFindOffer,
      @NonNull EditText itemName, @NonNull TextView itemOfferDays,
      @NonNull DealerLabel itemOfferDealer, @NonNull TextView itemOfferDescription,
      @NonNull DurationTextView itemOfferDuration, @NonNull TextView itemOfferHeadline,
      @NonNull ImageView itemOfferImage, @NonNull ConstraintLayout itemOfferLayout,
      @NonNull TextView itemOfferPrice, @NonNull ConstraintLayout itemOfferPriceAndValidity,
      @NonNull TextView itemOfferPriceUnit, @NonNull TextView itemOfferQuantity,
      @NonNull ImageView itemOfferRemove, @NonNull LinearLayout itemProperties,
      @NonNull Button itemSaveBtn, @NonNull EpoxyRecyclerView quantityCarousel) {
    this.itemComment = itemComment;
    this.itemFindOffer = itemFindOffer;
    this.itemName = itemName;
    this.itemOfferDays = itemOfferDays;
    this.itemOfferDealer = itemOfferDealer;
    this.itemOfferDescription = itemOfferDescription;
    this.itemOfferDuration = itemOfferDuration;
    this.itemOfferHeadline = itemOfferHeadline;
    this.itemOfferImage = itemOfferImage;
    this.itemOfferLayout = itemOfferLayout;
    this.itemOfferPrice = itemOfferPrice;
    this.itemOfferPriceUnit = itemOfferPriceUnit;
    this.itemOfferQuantity = itemOfferQuantity;
    this.itemOfferRemove = itemOfferRemove;
    this.itemSaveBtn = itemSaveBtn;
    this.quantityCarousel = quantityCarousel;
  }

  @NonNull
  public static ShoppinglistItemEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is fetched as a plain View, so any view class passes; only its presence
      // matters.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Order decides the reported ID: if both item_comment and item_name are absent, the
      // exception names item_comment, which is looked up first.
      id = R.id.item_comment;
      EditText itemComment = (EditText) rootView.findViewById(id);
      if (itemComment == null) {
        break missingId;
      }

      id = R.id.item_find_offer;
      LinearLayout itemFindOffer = (LinearLayout) rootView.findViewById(id);
      if (itemFindOffer == null) {
        break missingId;
      }

      id = R.id.item_name;
      EditText itemName = (EditText) rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_offer_days;
      TextView itemOfferDays = (TextView) rootView.findViewById(id);
      if (itemOfferDays == null) {
        break missingId;
      }

      id = R.id.item_offer_dealer;
      // If this ID resolves to a view of another class, the cast throws ClassCastException instead
      // of reaching the missing-view exception.
      DealerLabel itemOfferDealer = (DealerLabel) rootView.findViewById(id);
      if (itemOfferDealer == null) {
        break missingId;
      }

      id = R.id.item_offer_description;
      TextView itemOfferDescription = (TextView) rootView.findViewById(id);
      if (itemOfferDescription == null) {
        break missingId;
      }

      id = R.id.item_offer_duration;
      DurationTextView itemOfferDuration = (DurationTextView) rootView.findViewById(id);
      if (itemOfferDuration == null) {
        break missingId;
      }

      id = R.id.item_offer_headline;
      TextView itemOfferHeadline = (TextView) rootView.findViewById(id);
      if (itemOfferHeadline == null) {
        break missingId;
      }

      id = R.id.item_offer_image;
      ImageView itemOfferImage = (ImageView) rootView.findViewById(id);
      if (itemOfferImage == null) {
        break missingId;
      }

      id = R.id.item_offer_layout;
      ConstraintLayout itemOfferLayout = (ConstraintLayout) rootView.findViewById(id);
      if (itemOfferLayout == null) {
        break missingId;
      }

      id = R.id.item_offer_price;
      TextView itemOfferPrice = (TextView) rootView.findViewById(id);
      if (itemOfferPrice == null) {
        break missingId;
      }

      // This view is required to exist and is passed to the constructor, but no field keeps it.
      id = R.id.item_offer_price_and_validity;
      ConstraintLayout itemOfferPriceAndValidity = (ConstraintLayout) rootView.findViewById(id);
      if (itemOfferPriceAndValidity == null) {
        break missingId;
      }

      id = R.id.item_offer_price_unit;
      TextView itemOfferPriceUnit = (TextView) rootView.findViewById(id);
      if (itemOfferPriceUnit == null) {
        break missingId;
      }

      id = R.id.item_offer_quantity;
      TextView itemOfferQuantity = (TextView) rootView.findViewById(id);
      if (itemOfferQuantity == null) {
        break missingId;
      }

      id = R.id.item_offer_remove;
      ImageView itemOfferRemove = (ImageView) rootView.findViewById(id);
      if (itemOfferRemove == null) {
        break missingId;
      }

      // The properties layout is required like the others, though no field keeps it.
      id = R.id.item_properties;
      LinearLayout itemProperties = (LinearLayout) rootView.findViewById(id);
      if (itemProperties == null) {
        break missingId;
      }

      id = R.id.item_save_btn;
      Button itemSaveBtn = (Button) rootView.findViewById(id);
      if (itemSaveBtn == null) {
        break missingId;
      }

      id = R.id.quantityCarousel;
      EpoxyRecyclerView quantityCarousel = (EpoxyRecyclerView) rootView.findViewById(id);
      if (quantityCarousel == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root of another type with all IDs
      // present throws ClassCastException, while one with a missing ID throws the missing-view
      // exception first.
      return new ShoppinglistItemEditorBinding((LinearLayout) rootView, divider, itemComment,
          itemFindOffer, itemName, itemOfferDays, itemOfferDealer, itemOfferDescription,
          itemOfferDuration, itemOfferHeadline, itemOfferImage, itemOfferLayout,
          itemOfferPrice, itemOfferPriceAndValidity, itemOfferPriceUnit,
          itemOfferQuantity, itemOfferRemove, itemProperties, itemSaveBtn, quantityCarousel);
    }
    // id holds the constant of the failed lookup, and getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
