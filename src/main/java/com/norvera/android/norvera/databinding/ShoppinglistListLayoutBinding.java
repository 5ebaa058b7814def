/*
 * Binds a row representing one shopping list: a name, a count, a swipe layout with a delete view,
 * and an inner ConstraintLayout. bind finds each view by id under the root in a fixed order and
 * casts the root to ConstraintLayout. The first missing id is reported by name in a
 * NullPointerException.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.widgets.SwipeLayout;

/**
 * Fields are public and final, so callers read the views directly and the set is fixed once bind
 * returns.
 */
public final class ShoppinglistListLayoutBinding {
  @NonNull
  public final TextView itemDelete;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final SwipeLayout itemSwipeLayout;

  @NonNull
  public final TextView shoppinglistCount;

  @NonNull
  public final TextView shopppinglistName;

  /**
   * rootView is cast and passed in by bind, but the object does not keep it among its fields.
   */
  private ShoppinglistListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDelete, @NonNull ConstraintLayout itemLayout,
      @NonNull SwipeLayout itemSwipeLayout, @NonNull TextView shoppinglistCount,
      @NonNull TextView shopppinglistName) {
    this.itemDelete = itemDelete;
    this.itemLayout = itemLayout;
    this.itemSwipeLayout = itemSwipeLayout;
    this.shoppinglistCount = shoppinglistCount;
    this.shopppinglistName = shopppinglistName;
  }

  /**
   * All five views are required. A row layout that leaves out even one of them, the count for
   * instance, fails here instead of later at first use.
   */
  @NonNull
  public static ShoppinglistListLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.itemDelete;
      TextView itemDelete = rootView.findViewById(id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemSwipeLayout;
      SwipeLayout itemSwipeLayout = rootView.findViewById(id);
      if (itemSwipeLayout == null) {
        break missingId;
      }

      // Resource ids use underscores, as in shoppinglist_count, while the matching field uses
      // camel case.
      id = R.id.shoppinglist_count;
      TextView shoppinglistCount = rootView.findViewById(id);
      if (shoppinglistCount == null) {
        break missingId;
      }

      // The resource id shopppinglist_name and the field shopppinglistName match character for
      // character.
      id = R.id.shopppinglist_name;
      TextView shopppinglistName = rootView.findViewById(id);
      if (shopppinglistName == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing view is reported before
      // a wrong root type could be.
      return new ShoppinglistListLayoutBinding((ConstraintLayout) rootView, itemDelete, itemLayout,
          itemSwipeLayout, shoppinglistCount, shopppinglistName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
