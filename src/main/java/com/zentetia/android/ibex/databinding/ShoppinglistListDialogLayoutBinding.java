/*
 * Wraps a view tree with a LinearLayout root. inflate builds that tree from its layout and passes
 * it to bind. bind requires two children by id and throws a NullPointerException naming the first
 * one that is missing.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;

public final class ShoppinglistListDialogLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyRV;

  @NonNull
  public final Button newList;

  private ShoppinglistListDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView epoxyRV, @NonNull Button newList) {
    this.rootView = rootView;
    this.epoxyRV = epoxyRV;
    this.newList = newList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppinglistListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below only on request; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.shoppinglist_list_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppinglistListDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break leaves id on the failed lookup and skips the return.
    missingId: {
      id = R.id.epoxyRV;
      EpoxyRecyclerView epoxyRV = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRV == null) {
        break missingId;
      }

      id = R.id.newList;
      Button newList = ViewBindings.findChildViewById(rootView, id);
      if (newList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new ShoppinglistListDialogLayoutBinding((LinearLayout) rootView, epoxyRV, newList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
