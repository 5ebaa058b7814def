/*
 * Creates or wraps a store list filter screen under a ConstraintLayout root: a search input, an
 * Epoxy recycler list and an included toolbar. inflate builds the layout detached and then defers
 * to bind. bind looks up the three views in order, binds the toolbar through BasicToolbarBinding,
 * and throws with the first missing ID.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;
import com.google.android.material.textfield.TextInputLayout;

public final class StoreListFilterLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout searchInput;

  @NonNull
  public final EpoxyRecyclerView storeList;

  private StoreListFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout searchInput, @NonNull EpoxyRecyclerView storeList,
      @NonNull BasicToolbarBinding toolbar) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.storeList = storeList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets parent supply layout params, while bind
    // still receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.store_list_filter_layout, parent, false);
    // When attachToParent is true, parent must be non-null for this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreListFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_input;
      TextInputLayout searchInput = rootView.findViewById(R.id.search_input);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.store_list;
      EpoxyRecyclerView storeList = rootView.findViewById(R.id.store_list);
      if (storeList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is made only after the null check, so an absent toolbar reports
      // R.id.toolbar rather than failing inside BasicToolbarBinding.
      BasicToolbarBinding binding_toolbar = BasicToolbarBinding.bind(toolbar);

      return new StoreListFilterLayoutBinding((ConstraintLayout) rootView, searchInput, storeList,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
