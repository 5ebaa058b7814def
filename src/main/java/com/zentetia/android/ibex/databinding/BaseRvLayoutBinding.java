/*
 * Wraps the root LinearLayout of a list layout and four required child views, which it finds by
 * id, in a holder of final fields. bind is the only way to create one; it checks each child in
 * turn and throws as soon as one is missing.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;

public final class BaseRvLayoutBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout empty;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * rootView and the private rootView_ hold the same object, the bound root cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  private BaseRvLayoutBinding(@NonNull LinearLayout rootView_, @NonNull FrameLayout empty,
      @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull RelativeLayout loader,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.empty = empty;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.loader = loader;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
  }

  @NonNull
  public static BaseRvLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each lookup exit early while id still holds the id of the missing
    // view, and the code after the block builds the error message from it.
    missingId: {
      id = R.id.empty;
      FrameLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.loader;
      RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after all four
      // lookups have succeeded.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new BaseRvLayoutBinding((LinearLayout) rootView, empty, epoxyRecyclerView, loader,
          refreshLayout, rootView_);
    }
    // getResourceName turns the numeric id into its resource name, so the NullPointerException
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
