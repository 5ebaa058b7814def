/*
 * Binds a LinearLayout root to its empty, loader, refresh and list views by looking each one up by
 * id in bind. The first missing one ends the lookups and raises a NullPointerException with its
 * resource name; otherwise the private constructor stores all five as public final fields.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;

public final class BaseDiscoveryLayoutBinding {
  @NonNull
  public final FrameLayout empty;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Refers to the root LinearLayout itself, taken by casting the view passed to bind rather than
   * by an id lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  private BaseDiscoveryLayoutBinding(@NonNull LinearLayout root, @NonNull FrameLayout empty,
      @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull RelativeLayout loader,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout rootView) {
    this.empty = empty;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.loader = loader;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
  }

  @NonNull
  public static BaseDiscoveryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      FrameLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = rootView.findViewById(id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.loader;
      RelativeLayout loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; this variable and
      // the constructor's first argument are the same object.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new BaseDiscoveryLayoutBinding((LinearLayout) rootView, empty, epoxyRecyclerView,
          loader, refreshLayout, rootView2);
    }
    // Reached only after a break, so id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
