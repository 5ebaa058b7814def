/*
 * Holds a typed reference to each view of a layout whose root is a LinearLayout, found by id below
 * that root. The static bind method is the only way to get an instance. It looks the views up one
 * by one in a fixed order and leaves a labelled block at the first one that is missing, then
 * throws a NullPointerException naming that id. Otherwise it passes every view to the private
 * constructor. All fields are final, so a binding keeps the same views for its whole life, and a
 * different view tree needs a new bind.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.widgets.DealerLabel;
import com.zentetia.android.ibex.widgets.DurationTextView;

public final class ShoppinglistItemEditorBinding {
  /**
   * The root passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText itemComment;

  @NonNull
  public final LinearLayout itemFindOffer;

  @NonNull
  public final EditText itemName;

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
  public final ConstraintLayout itemOfferPriceAndValidity;

  @NonNull
  public final TextView itemOfferPriceUnit;

  @NonNull
  public final TextView itemOfferQuantity;

  @NonNull
  public final ImageView itemOfferRemove;

  @NonNull
  public final LinearLayout itemProperties;

  @NonNull
  public final Button itemSaveBtn;

  @NonNull
  public final EpoxyRecyclerView quantityCarousel;

  /**
   * Private and reached only through bind, which has already checked every view argument for null
   * before calling it.
   */
  private ShoppinglistItemEditorBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull EditText itemComment, @NonNull LinearLayout itemFindOffer,
      @NonNull EditText itemName, @NonNull DealerLabel itemOfferDealer,
      @NonNull TextView itemOfferDescription, @NonNull DurationTextView itemOfferDuration,
      @NonNull TextView itemOfferHeadline, @NonNull ImageView itemOfferImage,
      @NonNull ConstraintLayout itemOfferLayout, @NonNull TextView itemOfferPrice,
      @NonNull ConstraintLayout itemOfferPriceAndValidity, @NonNull TextView itemOfferPriceUnit,
      @NonNull TextView itemOfferQuantity, @NonNull ImageView itemOfferRemove,
      @NonNull LinearLayout itemProperties, @NonNull Button itemSaveBtn,
      @NonNull EpoxyRecyclerView quantityCarousel) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemComment = itemComment;
    this.itemFindOffer = itemFindOffer;
    this.itemName = itemName;
    this.itemOfferDealer = itemOfferDealer;
    this.itemOfferDescription = itemOfferDescription;
    this.itemOfferDuration = itemOfferDuration;
    this.itemOfferHeadline = itemOfferHeadline;
    this.itemOfferImage = itemOfferImage;
    this.itemOfferLayout = itemOfferLayout;
    this.itemOfferPrice = itemOfferPrice;
    this.itemOfferPriceAndValidity = itemOfferPriceAndValidity;
    this.itemOfferPriceUnit = itemOfferPriceUnit;
    this.itemOfferQuantity = itemOfferQuantity;
    this.itemOfferRemove = itemOfferRemove;
    this.itemProperties = itemProperties;
    this.itemSaveBtn = itemSaveBtn;
    this.quantityCarousel = quantityCarousel;
  }

  /**
   * Throws rather than returning a partial binding, so a layout that lacks any one of the eighteen
   * ids fails at bind time instead of at first use of the missing view.
   */
  @NonNull
  public static ShoppinglistItemEditorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break from this block skips the return and lands on the lines after the block, with id
    // still holding the id whose lookup failed.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that was not
      // found.
      id = R.id.divider;
      // findChildViewById searches below rootView, not rootView itself. The result is cast to the
      // declared type on assignment, so a view of another type with this id throws
      // ClassCastException.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_comment;
      EditText itemComment = ViewBindings.findChildViewById(rootView, id);
      if (itemComment == null) {
        break missingId;
      }

      id = R.id.item_find_offer;
      LinearLayout itemFindOffer = ViewBindings.findChildViewById(rootView, id);
      if (itemFindOffer == null) {
        break missingId;
      }

      id = R.id.item_name;
      EditText itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_offer_dealer;
      DealerLabel itemOfferDealer = ViewBindings.findChildViewById(rootView, id);
      if (itemOfferDealer == null) {
        break missingId;
      }

      id = R.id.item_offer_description;
      TextView itemOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemOfferDescription == null) {
        break missingId;
      }

      id = R.id.item_offer_duration;
      // DurationTextView here and DealerLabel above are project widgets, so the layout must use
      // exactly those classes (or subclasses) for these ids.
      DurationTextView itemOfferDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemOfferDuration == null) {
        break missingId;
      }

      id = R.id.item_offer_headline;
      TextView itemOfferHeadline = ViewBindings.findChildViewById(rootView, id);
      if (itemOfferHeadline == null) {
        break missingId;
      }

      id = R.id.item_offer_image;
      ImageView itemOfferImage = ViewBindings.findChildViewById(rootView, id);
      if (itemOfferImage == null) {
        break missingId;
      }

      id = R.id.item_offer_layout;
      ConstraintLayout itemOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOfferLayout == null) {
        break missingId;
      }

      id = R.id.item_offer_price;
      TextView itemOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemOfferPrice == null) {
        break missingId;
      }

      id = R.id.item_offer_price_and_validity;
      ConstraintLayout itemOfferPriceAndValidity = ViewBindings.findChildViewById(rootView, id);
      if (itemOfferPriceAndValidity == null) {
        break missingId;
      }

      id = R.id.item_offer_price_unit;
      TextView itemOfferPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemOfferPriceUnit == null) {
        break missingId;
      }

      id = R.id.item_offer_quantity;
      TextView itemOfferQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemOfferQuantity == null) {
        break missingId;
      }

      id = R.id.item_offer_remove;
      ImageView itemOfferRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemOfferRemove == null) {
        break missingId;
      }

      id = R.id.item_properties;
      LinearLayout itemProperties = ViewBindings.findChildViewById(rootView, id);
      if (itemProperties == null) {
        break missingId;
      }

      // The lookup order only decides which id is reported when several are missing: the first
      // missing one in this sequence wins.
      id = R.id.item_save_btn;
      Button itemSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemSaveBtn == null) {
        break missingId;
      }

      id = R.id.quantityCarousel;
      EpoxyRecyclerView quantityCarousel = ViewBindings.findChildViewById(rootView, id);
      if (quantityCarousel == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all lookups succeed, so a root of another type
      // throws ClassCastException here even when every child exists.
      return new ShoppinglistItemEditorBinding((LinearLayout) rootView, divider, itemComment,
          itemFindOffer, itemName, itemOfferDealer, itemOfferDescription, itemOfferDuration,
          itemOfferHeadline, itemOfferImage, itemOfferLayout, itemOfferPrice,
          itemOfferPriceAndValidity, itemOfferPriceUnit, itemOfferQuantity, itemOfferRemove,
          itemProperties, itemSaveBtn, quantityCarousel);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/item_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
