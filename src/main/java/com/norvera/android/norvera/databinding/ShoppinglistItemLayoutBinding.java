/*
 * Wraps an inflated shopping-list row, a checkbox with tick, header, comment, dealer and price
 * labels, an offer block, a swipe layout with a delete view and a separator between two
 * guidelines, in one object holding typed references to each. The static bind looks the views up
 * by id under a given root and passes them to the private constructor. The first id it cannot find
 * stops the lookup and becomes the message of a NullPointerException. getRoot returns the root
 * view, which bind casts to ConstraintLayout.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.widgets.DealerLabel;
import com.norvera.android.norvera.widgets.IconTextView;
import com.norvera.android.norvera.widgets.PriceLabel;
import com.norvera.android.norvera.widgets.SwipeLayout;

/**
 * Can only be built through bind, so every field refers to a view that was found when the binding
 * was created.
 */
public final class ShoppinglistItemLayoutBinding {
  /**
   * Kept private and returned only through getRoot; bind sets it to the view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout itemCheckbox;

  @NonNull
  public final IconTextView itemCheckboxTick;

  @NonNull
  public final TextView itemComment;

  @NonNull
  public final DealerLabel itemDealer;

  @NonNull
  public final TextView itemDelete;

  @NonNull
  public final LinearLayout itemDescriptionLayout;

  @NonNull
  public final TextView itemHeader;

  /**
   * Found by id under the root, so it is a separate ConstraintLayout from rootView unless the root
   * itself carries this id.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final LinearLayout itemOffer;

  @NonNull
  public final TextView itemOfferStatusText;

  @NonNull
  public final PriceLabel itemPrice;

  /**
   * Found under the same root as itemDelete; both are returned as plain references and nothing
   * here wires them together.
   */
  @NonNull
  public final SwipeLayout itemSwipeLayout;

  @NonNull
  public final View separator;

  /**
   * The left and right guidelines are both required, just as the visible views are, so a layout
   * without them fails in bind.
   */
  @NonNull
  public final Guideline separatorGuidelineLeft;

  @NonNull
  public final Guideline separatorGuidelineRight;

  /**
   * Private, so the only way in is bind, which passes a non-null view for every parameter.
   */
  private ShoppinglistItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout itemCheckbox, @NonNull IconTextView itemCheckboxTick,
      @NonNull TextView itemComment, @NonNull DealerLabel itemDealer, @NonNull TextView itemDelete,
      @NonNull LinearLayout itemDescriptionLayout, @NonNull TextView itemHeader,
      @NonNull ConstraintLayout itemLayout, @NonNull LinearLayout itemOffer,
      @NonNull TextView itemOfferStatusText, @NonNull PriceLabel itemPrice,
      @NonNull SwipeLayout itemSwipeLayout, @NonNull View separator,
      @NonNull Guideline separatorGuidelineLeft, @NonNull Guideline separatorGuidelineRight) {
    this.rootView = rootView;
    this.itemCheckbox = itemCheckbox;
    this.itemCheckboxTick = itemCheckboxTick;
    this.itemComment = itemComment;
    this.itemDealer = itemDealer;
    this.itemDelete = itemDelete;
    this.itemDescriptionLayout = itemDescriptionLayout;
    this.itemHeader = itemHeader;
    this.itemLayout = itemLayout;
    this.itemOffer = itemOffer;
    this.itemOfferStatusText = itemOfferStatusText;
    this.itemPrice = itemPrice;
    this.itemSwipeLayout = itemSwipeLayout;
    this.separator = separator;
    this.separatorGuidelineLeft = separatorGuidelineLeft;
    this.separatorGuidelineRight = separatorGuidelineRight;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView and its descendants, so each id may sit at any depth. Lookups
   * run in a fixed order and stop at the first miss. For example, if itemDealer is absent, id
   * still holds R.id.itemDealer at the break, and the ids after it are never looked up.
   */
  @NonNull
  public static ShoppinglistItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    // A break from this labeled block skips the return and falls through to the error report below
    // it. A successful pass never reaches that code.
    missingId: {
      // id is assigned before each lookup so that, at any break, it names the view that was just
      // searched for.
      id = R.id.itemCheckbox;
      FrameLayout itemCheckbox = rootView.findViewById(id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.itemCheckboxTick;
      IconTextView itemCheckboxTick = rootView.findViewById(id);
      if (itemCheckboxTick == null) {
        break missingId;
      }

      id = R.id.itemComment;
      TextView itemComment = rootView.findViewById(id);
      if (itemComment == null) {
        break missingId;
      }

      id = R.id.itemDealer;
      DealerLabel itemDealer = rootView.findViewById(id);
      if (itemDealer == null) {
        break missingId;
      }

      id = R.id.itemDelete;
      TextView itemDelete = rootView.findViewById(id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.itemDescriptionLayout;
      LinearLayout itemDescriptionLayout = rootView.findViewById(id);
      if (itemDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.itemHeader;
      TextView itemHeader = rootView.findViewById(id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemOffer;
      LinearLayout itemOffer = rootView.findViewById(id);
      if (itemOffer == null) {
        break missingId;
      }

      id = R.id.itemOfferStatusText;
      TextView itemOfferStatusText = rootView.findViewById(id);
      if (itemOfferStatusText == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      PriceLabel itemPrice = rootView.findViewById(id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemSwipeLayout;
      SwipeLayout itemSwipeLayout = rootView.findViewById(id);
      if (itemSwipeLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_guideline_left;
      Guideline separatorGuidelineLeft = rootView.findViewById(id);
      if (separatorGuidelineLeft == null) {
        break missingId;
      }

      id = R.id.separator_guideline_right;
      Guideline separatorGuidelineRight = rootView.findViewById(id);
      if (separatorGuidelineRight == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a ConstraintLayout. That
      // cast runs only after all fifteen lookups have succeeded.
      return new ShoppinglistItemLayoutBinding((ConstraintLayout) rootView, itemCheckbox,
          itemCheckboxTick, itemComment, itemDealer, itemDelete, itemDescriptionLayout, itemHeader,
          itemLayout, itemOffer, itemOfferStatusText, itemPrice, itemSwipeLayout, separator,
          separatorGuidelineLeft, separatorGuidelineRight);
    }
    // getResourceName turns the numeric id into its resource name, which goes into the exception
    // message and makes the missing view easy to spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
