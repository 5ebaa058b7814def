/*
 * Binds a fragment root, cast to ConstraintLayout, to its single EpoxyRecyclerView of search
 * history. With only one view to find, bind skips the labeled block and throws directly when the
 * list is absent. The root is not stored, so only the list is reachable from the binding.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;

public final class SearchListFragmentBinding {

  @NonNull
  public final EpoxyRecyclerView searchHistoryList;

  private SearchListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView searchHistoryList) {
    this.searchHistoryList = searchHistoryList;
  }

  @NonNull
  public static SearchListFragmentBinding bind(@NonNull View rootView) {
    int id = R.id.search_history_list;
    EpoxyRecyclerView searchHistoryList = rootView.findViewById(id);
    if (searchHistoryList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new SearchListFragmentBinding((ConstraintLayout) rootView, searchHistoryList);
  }
}
