/*
 * Binds a suggestion layout with a single required TextView under a FrameLayout root. A missing
 * view throws a NullPointerException naming its id.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneLor.garneLor.R;

public final class ShoppinglistSuggestionLayoutBinding {
  @NonNull
  public final TextView planningSuggestionText;

  private ShoppinglistSuggestionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView planningSuggestionText) {
    this.planningSuggestionText = planningSuggestionText;
  }

  @NonNull
  public static ShoppinglistSuggestionLayoutBinding bind(@NonNull View rootView) {
    // With only one view to find, the check throws directly instead of using a labeled block.
    int id = R.id.planningSuggestionText;
    TextView planningSuggestionText = rootView.findViewById(id);
    if (planningSuggestionText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to FrameLayout happens after the lookup, so a missing text view is reported before
    // a wrong root type could be.
    return new ShoppinglistSuggestionLayoutBinding((FrameLayout) rootView, planningSuggestionText);
  }
}
