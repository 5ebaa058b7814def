/*
 * Binds a dialog layout with an EpoxyRecyclerView and a newList button. bind finds both by id,
 * casts the root to LinearLayout and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;

public final class ShoppinglistListDialogLayoutBinding {
  @NonNull
  public final EpoxyRecyclerView epoxyRV;

  @NonNull
  public final Button newList;

  private ShoppinglistListDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView epoxyRV, @NonNull Button newList) {
    this.epoxyRV = epoxyRV;
    this.newList = newList;
  }

  @NonNull
  public static ShoppinglistListDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    // Lookup stops at the first missing view, so if epoxyRV is absent, newList is never searched
    // for.
    missingId: {
      id = R.id.epoxyRV;
      EpoxyRecyclerView epoxyRV = rootView.findViewById(id);
      if (epoxyRV == null) {
        break missingId;
      }

      id = R.id.newList;
      Button newList = rootView.findViewById(id);
      if (newList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout. It runs only after
      // both lookups succeed.
      return new ShoppinglistListDialogLayoutBinding((LinearLayout) rootView, epoxyRV, newList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
