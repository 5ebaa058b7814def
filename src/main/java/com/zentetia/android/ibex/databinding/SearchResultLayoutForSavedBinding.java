/*
 * Wraps the layout for a saved search result. inflate builds the view tree, and bind checks for a
 * FrameLayout content area and a toolbar view, then returns a holder with typed fields. The
 * toolbar view is passed to BasicToolbarBinding.bind, and that result is kept instead of the raw
 * view.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;

public final class SearchResultLayoutForSavedBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout searchContent;

  @NonNull
  public final BasicToolbarBinding toolbar;

  private SearchResultLayoutForSavedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout searchContent, @NonNull BasicToolbarBinding toolbar) {
    this.rootView = rootView;
    this.searchContent = searchContent;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultLayoutForSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for the root's layout params but does
    // not add the root; the add happens below only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_result_layout_for_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultLayoutForSavedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_content;
      FrameLayout searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BasicToolbarBinding binding_toolbar = BasicToolbarBinding.bind(toolbar);

      return new SearchResultLayoutForSavedBinding((ConstraintLayout) rootView, searchContent,
          binding_toolbar);
    }
    // Reached only through a break, with id still set to the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
