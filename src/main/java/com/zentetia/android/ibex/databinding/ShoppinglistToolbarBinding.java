/*
 * Binds the shopping-list toolbar, whose ConstraintLayout root holds title and subtitle texts, a
 * title chevron and title layout, collapse and menu controls, a share control with its icon and
 * checkmark, and two guidelines. bind resolves eleven children by id in order and reuses the root
 * itself for the shoppinglistToolbar field. It builds the binding only when every lookup
 * succeeded.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;

public final class ShoppinglistToolbarBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout collapseBtn;

  @NonNull
  public final Guideline guideH;

  @NonNull
  public final Guideline guideV;

  @NonNull
  public final FrameLayout menuBtn;

  /**
   * shareBtn is typed as a ConstraintLayout, not a button widget, so the view with this id must be
   * that layout class for the lookup to succeed.
   */
  @NonNull
  public final ConstraintLayout shareBtn;

  @NonNull
  public final FrameLayout shareCheckmark;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Refers to the same object as rootView; both come from casting the one root in bind.
   */
  @NonNull
  public final ConstraintLayout shoppinglistToolbar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleChevron;

  @NonNull
  public final ConstraintLayout titleLayout;

  private ShoppinglistToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout collapseBtn, @NonNull Guideline guideH, @NonNull Guideline guideV,
      @NonNull FrameLayout menuBtn, @NonNull ConstraintLayout shareBtn,
      @NonNull FrameLayout shareCheckmark, @NonNull ImageView shareIcon,
      @NonNull ConstraintLayout shoppinglistToolbar, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull ImageView titleChevron,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.collapseBtn = collapseBtn;
    this.guideH = guideH;
    this.guideV = guideV;
    this.menuBtn = menuBtn;
    this.shareBtn = shareBtn;
    this.shareCheckmark = shareCheckmark;
    this.shareIcon = shareIcon;
    this.shoppinglistToolbar = shoppinglistToolbar;
    this.subtitle = subtitle;
    this.title = title;
    this.titleChevron = titleChevron;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ShoppinglistToolbarBinding bind(@NonNull View rootView) {
    // Tracks the id of the most recent lookup so that the error after a break names the view that
    // was absent.
    int id;
    missingId: {
      // Children are checked in field order; if both menuBtn and title are absent, only menuBtn is
      // reported, since the block is left at the first null.
      id = R.id.collapseBtn;
      FrameLayout collapseBtn = ViewBindings.findChildViewById(rootView, id);
      if (collapseBtn == null) {
        break missingId;
      }

      id = R.id.guide_h;
      Guideline guideH = ViewBindings.findChildViewById(rootView, id);
      if (guideH == null) {
        break missingId;
      }

      id = R.id.guide_v;
      Guideline guideV = ViewBindings.findChildViewById(rootView, id);
      if (guideV == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      FrameLayout menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ConstraintLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_checkmark;
      FrameLayout shareCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (shareCheckmark == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // The root itself is used here instead of a child lookup; this cast and the one passed to
      // the constructor both require a ConstraintLayout root and fail with ClassCastException
      // otherwise.
      ConstraintLayout shoppinglistToolbar = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_chevron;
      ImageView titleChevron = ViewBindings.findChildViewById(rootView, id);
      if (titleChevron == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ShoppinglistToolbarBinding((ConstraintLayout) rootView, collapseBtn, guideH,
          guideV, menuBtn, shareBtn, shareCheckmark, shareIcon, shoppinglistToolbar, subtitle,
          title, titleChevron, titleLayout);
    }
    // getResourceName turns the saved id into its package:type/entry name for the message, so an
    // absent title_chevron is named rather than given as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
