/*
 * Wraps an already inflated search dialog layout, holding its text input and the Epoxy list view
 * beneath it. bind looks up both ids in order and throws a NullPointerException naming the first
 * one that is missing. It requires the root to be a LinearLayout; any other root type fails the
 * cast with a ClassCastException.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;
import com.google.android.material.textfield.TextInputEditText;

public final class IncitoSearchDialogLayoutBinding {
  @NonNull
  public final TextInputEditText incitoSearchInput;

  @NonNull
  public final EpoxyRecyclerView incitoSearchRv;

  private IncitoSearchDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText incitoSearchInput, @NonNull EpoxyRecyclerView incitoSearchRv) {
    this.incitoSearchInput = incitoSearchInput;
    this.incitoSearchRv = incitoSearchRv;
  }

  @NonNull
  public static IncitoSearchDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the view that was not found.
    int id;
    missingId: {
      // The input is checked first, so if both views are absent, the input's id is the one
      // reported.
      id = R.id.incito_search_input;
      TextInputEditText incitoSearchInput = rootView.findViewById(id);
      if (incitoSearchInput == null) {
        break missingId;
      }

      id = R.id.incito_search_rv;
      EpoxyRecyclerView incitoSearchRv = rootView.findViewById(id);
      if (incitoSearchRv == null) {
        break missingId;
      }

      return new IncitoSearchDialogLayoutBinding((LinearLayout) rootView, incitoSearchInput,
          incitoSearchRv);
    }
    // getResourceName makes the failing numeric id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
