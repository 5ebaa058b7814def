/*
 * Looks up, by resource ID, each required view of an offer details screen under a given root and
 * returns one holder whose public final fields point at them. The static bind method is the only
 * way to build it. It runs a chain of findViewById calls in a fixed order and throws at the first
 * one that returns null. Otherwise it passes the found views to the private constructor, which
 * keeps those exposed as fields. The nested toolbar is bound through its own BasicToolbarBinding
 * before construction. Nothing in the holder changes after bind returns.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;
import com.norvera.android.norvera.widgets.DurationTextView;
import com.norvera.android.norvera.widgets.IconTextView;

public final class OfferDetailsLayoutBinding {
  /**
   * The layout's top view, kept so getRoot can return it. bind casts the passed view to
   * ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final FrameLayout mapFrame;

  @NonNull
  public final FrameLayout mapOverlay;

  @NonNull
  public final Button offerAddToList;

  @NonNull
  public final NestedScrollView offerContent;

  @NonNull
  public final TextView offerDays;

  @NonNull
  public final TextView offerDealerName;

  @NonNull
  public final TextView offerDescription;

  /**
   * A project widget type, so the view with ID offer_duration must really be a DurationTextView,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DurationTextView offerDuration;

  @NonNull
  public final TextView offerHeading;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final TextView offerPrice;

  @NonNull
  public final ConstraintLayout offerPriceContainer;

  @NonNull
  public final TextView offerPriceUnit;

  @NonNull
  public final TextView offerQuantity;

  @NonNull
  public final LinearLayout offerStoresHeader;

  @NonNull
  public final TextView offerStoresHeaderName;

  @NonNull
  public final LinearLayout offerStoresMore;

  @NonNull
  public final TextView offerSuggestedHeader;

  /**
   * An Epoxy library list view. Like every typed field here, the view found under its ID must have
   * this type, or bind throws ClassCastException.
   */
  @NonNull
  public final EpoxyRecyclerView suggestedOfferRV;

  /**
   * Private, so it is reached only from bind, which has already checked every argument for null.
   * Arguments without a matching field, such as map, offerPriceGuide and toolbar, are not stored
   * and can't be reached through this object.
   */
  private OfferDetailsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loader,
      @NonNull FrameLayout map, @NonNull FrameLayout mapFrame, @NonNull FrameLayout mapOverlay,
      @NonNull Button offerAddToList, @NonNull NestedScrollView offerContent,
      @NonNull TextView offerDays, @NonNull TextView offerDealerName,
      @NonNull TextView offerDescription, @NonNull DurationTextView offerDuration,
      @NonNull TextView offerHeading, @NonNull ImageView offerImage, @NonNull TextView offerPrice,
      @NonNull ConstraintLayout offerPriceContainer, @NonNull Guideline offerPriceGuide,
      @NonNull TextView offerPriceUnit, @NonNull TextView offerQuantity,
      @NonNull IconTextView offerStoreMoreIcon, @NonNull TextView offerStoreMoreTv,
      @NonNull LinearLayout offerStoresHeader, @NonNull TextView offerStoresHeaderName,
      @NonNull LinearLayout offerStoresMore, @NonNull TextView offerSuggestedHeader,
      @NonNull EpoxyRecyclerView suggestedOfferRV, @NonNull BasicToolbarBinding toolbar) {
    this.rootView = rootView;
    this.loader = loader;
    this.mapFrame = mapFrame;
    this.mapOverlay = mapOverlay;
    this.offerAddToList = offerAddToList;
    this.offerContent = offerContent;
    this.offerDays = offerDays;
    this.offerDealerName = offerDealerName;
    this.offerDescription = offerDescription;
    this.offerDuration = offerDuration;
    this.offerHeading = offerHeading;
    this.offerImage = offerImage;
    this.offerPrice = offerPrice;
    this.offerPriceContainer = offerPriceContainer;
    this.offerPriceUnit = offerPriceUnit;
    this.offerQuantity = offerQuantity;
    this.offerStoresHeader = offerStoresHeader;
    this.offerStoresHeaderName = offerStoresHeaderName;
    this.offerStoresMore = offerStoresMore;
    this.offerSuggestedHeader = offerSuggestedHeader;
    this.suggestedOfferRV = suggestedOfferRV;
  }

  /**
   * Returns the very view passed to bind, after its cast, so adding it to a parent or window is
   * left to the caller.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Preconditions: rootView must be a ConstraintLayout and must contain every ID checked below. A
   * missing ID ends in a NullPointerException that names it, and a view of the wrong type ends in
   * a ClassCastException.
   */
  @NonNull
  public static OfferDetailsLayoutBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // A null lookup breaks out past the return, so the only ways out are a fully built binding or
    // the exception below. The lookup order decides which ID is reported when several are absent:
    // if both loader and map are missing, the message names loader.
    missingId: {
      id = R.id.loader;
      ProgressBar loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapFrame;
      FrameLayout mapFrame = rootView.findViewById(id);
      if (mapFrame == null) {
        break missingId;
      }

      id = R.id.mapOverlay;
      FrameLayout mapOverlay = rootView.findViewById(id);
      if (mapOverlay == null) {
        break missingId;
      }

      id = R.id.offer_add_to_list;
      Button offerAddToList = rootView.findViewById(id);
      if (offerAddToList == null) {
        break missingId;
      }

      id = R.id.offer_content;
      NestedScrollView offerContent = rootView.findViewById(id);
      if (offerContent == null) {
        break missingId;
      }

      id = R.id.offer_days;
      TextView offerDays = rootView.findViewById(id);
      if (offerDays == null) {
        break missingId;
      }

      id = R.id.offer_dealer_name;
      TextView offerDealerName = rootView.findViewById(id);
      if (offerDealerName == null) {
        break missingId;
      }

      id = R.id.offer_description;
      TextView offerDescription = rootView.findViewById(id);
      if (offerDescription == null) {
        break missingId;
      }

      id = R.id.offer_duration;
      DurationTextView offerDuration = rootView.findViewById(id);
      if (offerDuration == null) {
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

      id = R.id.offer_price;
      TextView offerPrice = rootView.findViewById(id);
      if (offerPrice == null) {
        break missingId;
      }

      id = R.id.offer_price_container;
      ConstraintLayout offerPriceContainer = rootView.findViewById(id);
      if (offerPriceContainer == null) {
        break missingId;
      }

      id = R.id.offer_price_guide;
      Guideline offerPriceGuide = rootView.findViewById(id);
      if (offerPriceGuide == null) {
        break missingId;
      }

      id = R.id.offer_price_unit;
      TextView offerPriceUnit = rootView.findViewById(id);
      if (offerPriceUnit == null) {
        break missingId;
      }

      id = R.id.offer_quantity;
      TextView offerQuantity = rootView.findViewById(id);
      if (offerQuantity == null) {
        break missingId;
      }

      id = R.id.offer_store_more_icon;
      IconTextView offerStoreMoreIcon = rootView.findViewById(id);
      if (offerStoreMoreIcon == null) {
        break missingId;
      }

      id = R.id.offer_store_more_tv;
      TextView offerStoreMoreTv = rootView.findViewById(id);
      if (offerStoreMoreTv == null) {
        break missingId;
      }

      id = R.id.offer_stores_header;
      LinearLayout offerStoresHeader = rootView.findViewById(id);
      if (offerStoresHeader == null) {
        break missingId;
      }

      id = R.id.offer_stores_header_name;
      TextView offerStoresHeaderName = rootView.findViewById(id);
      if (offerStoresHeaderName == null) {
        break missingId;
      }

      id = R.id.offer_stores_more;
      LinearLayout offerStoresMore = rootView.findViewById(id);
      if (offerStoresMore == null) {
        break missingId;
      }

      id = R.id.offer_suggested_header;
      TextView offerSuggestedHeader = rootView.findViewById(id);
      if (offerSuggestedHeader == null) {
        break missingId;
      }

      id = R.id.suggestedOfferRV;
      EpoxyRecyclerView suggestedOfferRV = rootView.findViewById(id);
      if (suggestedOfferRV == null) {
        break missingId;
      }

      // The toolbar is an included layout, so its root is fetched as a plain View and then bound
      // by BasicToolbarBinding.bind, which runs its own checks on the views inside it.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      BasicToolbarBinding binding_toolbar = BasicToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs only
      // after every lookup has succeeded.
      return new OfferDetailsLayoutBinding((ConstraintLayout) rootView, loader, map, mapFrame,
          mapOverlay, offerAddToList, offerContent, offerDays, offerDealerName, offerDescription,
          offerDuration, offerHeading, offerImage, offerPrice, offerPriceContainer, offerPriceGuide,
          offerPriceUnit, offerQuantity, offerStoreMoreIcon, offerStoreMoreTv, offerStoresHeader,
          offerStoresHeaderName, offerStoresMore, offerSuggestedHeader, suggestedOfferRV,
          binding_toolbar);
    }
    // Turns the numeric ID into its full resource name for a readable message. getResourceName
    // throws Resources.NotFoundException if the ID has no name in the current resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
