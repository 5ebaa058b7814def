/*
 * Binds a small ConstraintLayout with a filter button and a save button. The one-argument inflate
 * delegates to the three-argument form with no parent. That form inflates the layout resource,
 * optionally adds it to the parent and passes the root to bind for the id lookups.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;

public final class SearchFilterAndSaveLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton searchFilter;

  @NonNull
  public final MaterialButton searchSave;

  private SearchFilterAndSaveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton searchFilter, @NonNull MaterialButton searchSave) {
    this.rootView = rootView;
    this.searchFilter = searchFilter;
    this.searchSave = searchSave;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterAndSaveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterAndSaveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_filter_and_save_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterAndSaveLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If either button is missing, the block ends early and the code below throws with that
    // button's resource name.
    missingId: {
      id = R.id.search_filter;
      MaterialButton searchFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }

      id = R.id.search_save;
      MaterialButton searchSave = ViewBindings.findChildViewById(rootView, id);
      if (searchSave == null) {
        break missingId;
      }

      return new SearchFilterAndSaveLayoutBinding((ConstraintLayout) rootView, searchFilter,
          searchSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
