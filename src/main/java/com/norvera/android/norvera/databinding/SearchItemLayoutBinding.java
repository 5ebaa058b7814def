/*
 * Binds a swipeable search-history row. The root ConstraintLayout contains a SwipeLayout, a delete
 * text view, an inner item layout, an icon view, a text view and a separator guideline. bind looks
 * up all six by ID and fails on the first one missing. The root itself is not stored, so callers
 * reach the row only through the exposed children.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.widgets.IconTextView;
import com.norvera.android.norvera.widgets.SwipeLayout;

public final class SearchItemLayoutBinding {

  @NonNull
  public final TextView itemDelete;

  /**
   * Found by ID within the root's subtree; findViewById also checks the root itself, so this is
   * the root only if the root carries this ID.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final SwipeLayout itemSwipeLayout;

  @NonNull
  public final IconTextView searchItemIcon;

  @NonNull
  public final TextView searchItemText;

  private SearchItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDelete,
      @NonNull ConstraintLayout itemLayout, @NonNull SwipeLayout itemSwipeLayout,
      @NonNull IconTextView searchItemIcon, @NonNull TextView searchItemText,
      @NonNull Guideline separatorGuideline) {
    this.itemDelete = itemDelete;
    this.itemLayout = itemLayout;
    this.itemSwipeLayout = itemSwipeLayout;
    this.searchItemIcon = searchItemIcon;
    this.searchItemText = searchItemText;
  }

  @NonNull
  public static SearchItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // IDs here mix camelCase and snake_case names. Each id is set before its lookup, so the
    // message names the first missing view in the order delete, layout, swipe layout, icon, text,
    // guideline.
    missingId: {
      id = R.id.itemDelete;
      TextView itemDelete = rootView.findViewById(R.id.itemDelete);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = rootView.findViewById(R.id.itemLayout);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemSwipeLayout;
      SwipeLayout itemSwipeLayout = rootView.findViewById(R.id.itemSwipeLayout);
      if (itemSwipeLayout == null) {
        break missingId;
      }

      id = R.id.search_item_icon;
      IconTextView searchItemIcon = rootView.findViewById(R.id.search_item_icon);
      if (searchItemIcon == null) {
        break missingId;
      }

      id = R.id.search_item_text;
      TextView searchItemText = rootView.findViewById(R.id.search_item_text);
      if (searchItemText == null) {
        break missingId;
      }

      // The guideline is checked last. A missing separator is reported only after the five other
      // views were found.
      id = R.id.separator_guideline;
      Guideline separatorGuideline = rootView.findViewById(R.id.separator_guideline);
      if (separatorGuideline == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new SearchItemLayoutBinding((ConstraintLayout) rootView, itemDelete, itemLayout,
          itemSwipeLayout, searchItemIcon, searchItemText, separatorGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
