/*
 * Binds a store detail screen: an included store header, an EpoxyRecyclerView and a
 * NestedScrollView under a LinearLayout root. bind wraps the header view in a StoreHeaderBinding,
 * requires the other two views by id, and reports the first missing id in a NullPointerException.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;

/**
 * Keeps the header binding and the recycler view. The scroll view must be present for bind to
 * succeed but is not exposed.
 */
public final class StoreDetailLayoutBinding {
  @NonNull
  public final StoreHeaderBinding storeHeader;

  @NonNull
  public final EpoxyRecyclerView storeRv;

  private StoreDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull StoreHeaderBinding storeHeader, @NonNull EpoxyRecyclerView storeRv,
      @NonNull NestedScrollView storeScrollView) {
    this.storeHeader = storeHeader;
    this.storeRv = storeRv;
  }

  @NonNull
  public static StoreDetailLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.store_header;
      View storeHeader = rootView.findViewById(id);
      if (storeHeader == null) {
        break missingId;
      }
      // Bound as soon as the header view is found. Any failure inside StoreHeaderBinding.bind
      // happens before store_rv and store_scrollView are checked.
      StoreHeaderBinding binding_storeHeader = StoreHeaderBinding.bind(storeHeader);

      id = R.id.store_rv;
      EpoxyRecyclerView storeRv = rootView.findViewById(id);
      if (storeRv == null) {
        break missingId;
      }

      // The NestedScrollView is required, so a layout without store_scrollView fails here.
      id = R.id.store_scrollView;
      NestedScrollView storeScrollView = rootView.findViewById(id);
      if (storeScrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout. It runs only after
      // the three lookups succeed.
      return new StoreDetailLayoutBinding((LinearLayout) rootView, binding_storeHeader, storeRv,
          storeScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
