/*
 * Wraps the filter-and-save bar, a ConstraintLayout holding a divider and two buttons, and exposes
 * the root and the filter button. Both inflate overloads end in bind. bind requires all three
 * children to be present and throws naming the first one missing, in lookup order: divider,
 * filter, save.
 */
package com.norvera.android.norvera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;

public final class SearchFilterAndSaveLayoutBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton searchFilter;

  private SearchFilterAndSaveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View searchDivider, @NonNull MaterialButton searchFilter,
      @NonNull MaterialButton searchSave) {
    this.rootView = rootView;
    this.searchFilter = searchFilter;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterAndSaveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterAndSaveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done separately below. A true
    // attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.search_filter_and_save_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterAndSaveLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_divider;
      View searchDivider = rootView.findViewById(R.id.search_divider);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.search_filter;
      MaterialButton searchFilter = rootView.findViewById(R.id.search_filter);
      if (searchFilter == null) {
        break missingId;
      }

      id = R.id.search_save;
      MaterialButton searchSave = rootView.findViewById(R.id.search_save);
      if (searchSave == null) {
        break missingId;
      }

      return new SearchFilterAndSaveLayoutBinding((ConstraintLayout) rootView, searchDivider,
          searchFilter, searchSave);
    }
    // Example: if the divider and filter button exist but search_save does not, id still holds
    // R.id.search_save and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
