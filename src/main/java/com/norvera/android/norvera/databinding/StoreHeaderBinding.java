/*
 * Looks up the required views of a store header under a root view and keeps typed references to
 * them. bind checks each ID in a fixed order and hands the nested info block to
 * StoreHeaderInfoBinding.bind. It then calls the private constructor, and the first missing view
 * stops it with an exception.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneLor.garneLor.R;

public final class StoreHeaderBinding {
  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final StoreHeaderInfoBinding vStoreHeaderInfo;

  private StoreHeaderBinding(@NonNull View rootView, @NonNull LinearLayout llStoreHeaderContainer,
      @NonNull LinearLayout llSubscribe, @NonNull TextView tvMessage,
      @NonNull StoreHeaderInfoBinding vStoreHeaderInfo) {
    this.llSubscribe = llSubscribe;
    this.tvMessage = tvMessage;
    this.vStoreHeaderInfo = vStoreHeaderInfo;
  }

  @NonNull
  public static StoreHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the ID that was
    // not found.
    missingId: {
      LinearLayout llStoreHeaderContainer = rootView.findViewById(R.id.llStoreHeaderContainer);
      id = R.id.llSubscribe;
      LinearLayout llSubscribe = rootView.findViewById(R.id.llSubscribe);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(R.id.tvMessage);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.vStoreHeaderInfo;
      View vStoreHeaderInfo = rootView.findViewById(R.id.vStoreHeaderInfo);
      if (vStoreHeaderInfo == null) {
        break missingId;
      }
      // This call runs only after the nested view itself was found, so a missing view inside that
      // block throws from StoreHeaderInfoBinding.bind with that block's own ID.
      StoreHeaderInfoBinding binding_vStoreHeaderInfo = StoreHeaderInfoBinding.bind(vStoreHeaderInfo);

      return new StoreHeaderBinding(rootView, llStoreHeaderContainer, llSubscribe, tvMessage,
          binding_vStoreHeaderInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
