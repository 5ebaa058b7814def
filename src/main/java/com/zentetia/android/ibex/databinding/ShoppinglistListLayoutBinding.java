/*
 * Looks up the fixed set of child views of one shopping-list row and holds them as typed final
 * fields, so callers reach each widget without repeated view searches. The static bind takes an
 * already inflated row root and resolves seven children in a fixed order. It then hands them all
 * to the private constructor, and a row lacking any one of them is rejected with an exception
 * instead of producing a partly filled binding.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.widgets.SwipeLayout;

public final class ShoppinglistListLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDelete;

  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * Typed as the app's SwipeLayout, so the view carrying this id must be that class or a subclass
   * for the typed lookup in bind to succeed.
   */
  @NonNull
  public final SwipeLayout itemSwipeLayout;

  @NonNull
  public final TextView shoppinglistCount;

  @NonNull
  public final TextView shoppinglistName;

  @NonNull
  public final TextView shoppinglistOwner;

  @NonNull
  public final LinearLayout textLayout;

  private ShoppinglistListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDelete, @NonNull ConstraintLayout itemLayout,
      @NonNull SwipeLayout itemSwipeLayout, @NonNull TextView shoppinglistCount,
      @NonNull TextView shoppinglistName, @NonNull TextView shoppinglistOwner,
      @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.itemLayout = itemLayout;
    this.itemSwipeLayout = itemSwipeLayout;
    this.shoppinglistCount = shoppinglistCount;
    this.shoppinglistName = shoppinglistName;
    this.shoppinglistOwner = shoppinglistOwner;
    this.textLayout = textLayout;
  }

  @NonNull
  public static ShoppinglistListLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // absent.
    int id;
    // Lookups run in order and the first null result leaves the labelled block, skipping the
    // constructor; if shoppinglist_count is absent, the three earlier lookups succeed and the last
    // three never run.
    missingId: {
      id = R.id.itemDelete;
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemSwipeLayout;
      SwipeLayout itemSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSwipeLayout == null) {
        break missingId;
      }

      id = R.id.shoppinglist_count;
      TextView shoppinglistCount = ViewBindings.findChildViewById(rootView, id);
      if (shoppinglistCount == null) {
        break missingId;
      }

      id = R.id.shoppinglist_name;
      TextView shoppinglistName = ViewBindings.findChildViewById(rootView, id);
      if (shoppinglistName == null) {
        break missingId;
      }

      id = R.id.shoppinglist_owner;
      TextView shoppinglistOwner = ViewBindings.findChildViewById(rootView, id);
      if (shoppinglistOwner == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The cast requires the row root itself to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException rather than the missing-view message.
      return new ShoppinglistListLayoutBinding((ConstraintLayout) rootView, itemDelete, itemLayout,
          itemSwipeLayout, shoppinglistCount, shoppinglistName, shoppinglistOwner, textLayout);
    }
    // Turns the saved numeric id into its package:type/entry resource name, so the message names
    // the absent view instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
