/*
 * Holds the single text child of a suggestion layout whose root is a FrameLayout; bind finds that
 * child by id and throws, naming the id, when it is absent.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;

public final class ShoppinglistSuggestionLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView planningSuggestionText;

  private ShoppinglistSuggestionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView planningSuggestionText) {
    this.rootView = rootView;
    this.planningSuggestionText = planningSuggestionText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppinglistSuggestionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned inside the call, so it is already set if the lookup fails and the block
      // is left, which the resource-name lookup below depends on.
      TextView planningSuggestionText = ViewBindings.findChildViewById(rootView, id = R.id.planningSuggestionText);
      if (planningSuggestionText == null) {
        break missingId;
      }

      return new ShoppinglistSuggestionLayoutBinding((FrameLayout) rootView, planningSuggestionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
