/*
 * Holds a typed reference to each view of a layout with a ConstraintLayout root and exposes that
 * root through getRoot. An instance is built only by bind. bind looks up fifteen views by id in a
 * fixed order, leaves a labelled block at the first one missing, and throws a NullPointerException
 * naming it. When every lookup succeeds, bind casts the root and hands all the views to the
 * private constructor. The references are final, so they stay tied to the view tree given to bind.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.widgets.DealerLabel;
import com.zentetia.android.ibex.widgets.PriceLabel;
import com.zentetia.android.ibex.widgets.SwipeLayout;

public final class ShoppinglistItemLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout itemCheckbox;

  @NonNull
  public final ImageView itemCheckboxTick;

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
   * A ConstraintLayout found by id below the root, so it is a separate view from rootView even
   * though both have the same type.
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
   * The SwipeLayout is found like any other child; nothing here attaches swipe handling, which is
   * left to the code holding the binding.
   */
  @NonNull
  public final SwipeLayout itemSwipeLayout;

  @NonNull
  public final View separator;

  /**
   * Guidelines draw nothing, yet bind still requires both ids, so removing a guideline from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline separatorGuidelineLeft;

  @NonNull
  public final Guideline separatorGuidelineRight;

  /**
   * Private; bind calls it only after every lookup has returned non-null.
   */
  private ShoppinglistItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout itemCheckbox, @NonNull ImageView itemCheckboxTick,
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

  /**
   * Returns the same view that was passed to bind, after it was cast to ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Either returns a binding with all fifteen views set or throws, so callers never see a field
   * that is null.
   */
  @NonNull
  public static ShoppinglistItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break jumps past the return to the error lines below, with id still holding the id of the
    // failed lookup.
    missingId: {
      // id is set before each lookup so that it names the missing view if this step breaks out.
      id = R.id.itemCheckbox;
      FrameLayout itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.itemCheckboxTick;
      ImageView itemCheckboxTick = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckboxTick == null) {
        break missingId;
      }

      id = R.id.itemComment;
      TextView itemComment = ViewBindings.findChildViewById(rootView, id);
      if (itemComment == null) {
        break missingId;
      }

      id = R.id.itemDealer;
      DealerLabel itemDealer = ViewBindings.findChildViewById(rootView, id);
      if (itemDealer == null) {
        break missingId;
      }

      id = R.id.itemDelete;
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.itemDescriptionLayout;
      LinearLayout itemDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.itemHeader;
      TextView itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemOffer;
      LinearLayout itemOffer = ViewBindings.findChildViewById(rootView, id);
      if (itemOffer == null) {
        break missingId;
      }

      id = R.id.itemOfferStatusText;
      TextView itemOfferStatusText = ViewBindings.findChildViewById(rootView, id);
      if (itemOfferStatusText == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      PriceLabel itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemSwipeLayout;
      SwipeLayout itemSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSwipeLayout == null) {
        break missingId;
      }

      // Declared as a plain View, so any view type with this id passes, unlike the typed lookups
      // that throw ClassCastException on a type mismatch.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_guideline_left;
      Guideline separatorGuidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (separatorGuidelineLeft == null) {
        break missingId;
      }

      id = R.id.separator_guideline_right;
      Guideline separatorGuidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (separatorGuidelineRight == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ShoppinglistItemLayoutBinding((ConstraintLayout) rootView, itemCheckbox,
          itemCheckboxTick, itemComment, itemDealer, itemDelete, itemDescriptionLayout, itemHeader,
          itemLayout, itemOffer, itemOfferStatusText, itemPrice, itemSwipeLayout, separator,
          separatorGuidelineLeft, separatorGuidelineRight);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
