/*
 * Binds a toolbar layout: collapse and menu buttons, a caret icon, a title and a total inside
 * nested layouts. bind finds each view by id in a fixed order and treats the root view itself as
 * rootLayout. The first missing id produces a NullPointerException with its resource name.
 * ShoppinglistLayoutBinding builds this binding from its included toolbar view.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.widgets.IconTextView;

/**
 * Only six views are exposed as fields, though bind requires nine views and a ConstraintLayout
 * root.
 */
public final class ShoppinglistToolbarBinding {
  @NonNull
  public final FrameLayout collapseBtn;

  @NonNull
  public final FrameLayout menuBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleAndTotalLayout;

  @NonNull
  public final TextView total;

  @NonNull
  public final LinearLayout totalLayout;

  /**
   * rootView and rootLayout both receive the same object from bind.
   */
  private ShoppinglistToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView caret, @NonNull FrameLayout collapseBtn, @NonNull FrameLayout menuBtn,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView title,
      @NonNull LinearLayout titleAndTotalLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView total, @NonNull LinearLayout totalLayout) {
    this.collapseBtn = collapseBtn;
    this.menuBtn = menuBtn;
    this.title = title;
    this.titleAndTotalLayout = titleAndTotalLayout;
    this.total = total;
    this.totalLayout = totalLayout;
  }

  @NonNull
  public static ShoppinglistToolbarBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    missingId: {
      // The caret must be present or bind fails, even though no field exposes it.
      id = R.id.caret;
      IconTextView caret = rootView.findViewById(id);
      if (caret == null) {
        break missingId;
      }

      id = R.id.collapseBtn;
      FrameLayout collapseBtn = rootView.findViewById(id);
      if (collapseBtn == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      FrameLayout menuBtn = rootView.findViewById(id);
      if (menuBtn == null) {
        break missingId;
      }

      // Cast without a lookup: the root is both the searched tree and a bound view. The cast
      // throws if the root is not a ConstraintLayout, and because it sits between lookups, the
      // title lookup and every one after it never run in that case.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_and_total_layout;
      LinearLayout titleAndTotalLayout = rootView.findViewById(id);
      if (titleAndTotalLayout == null) {
        break missingId;
      }

      // Required like the others. A missing title_layout is reported by name even though no field
      // exposes it.
      id = R.id.title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_layout;
      LinearLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      // rootLayout fills both the root and the rootLayout argument.
      return new ShoppinglistToolbarBinding(rootLayout, caret, collapseBtn, menuBtn, rootLayout,
          title, titleAndTotalLayout, titleLayout, total, totalLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
