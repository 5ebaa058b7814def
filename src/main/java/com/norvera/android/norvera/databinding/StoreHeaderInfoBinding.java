/*
 * Binds the distance, street and zipcode text views of a store header info block, whose root must
 * be a LinearLayout. bind looks each view up by ID in order and either builds the binding or
 * throws with the first missing ID. getRoot returns the root that was passed to bind.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneLor.garneLor.R;

public final class StoreHeaderInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStoreHeaderDistance;

  @NonNull
  public final TextView tvStoreHeaderStreet;

  @NonNull
  public final TextView tvStoreHeaderZipcode;

  private StoreHeaderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStoreHeaderDistance, @NonNull TextView tvStoreHeaderStreet,
      @NonNull TextView tvStoreHeaderZipcode) {
    this.rootView = rootView;
    this.tvStoreHeaderDistance = tvStoreHeaderDistance;
    this.tvStoreHeaderStreet = tvStoreHeaderStreet;
    this.tvStoreHeaderZipcode = tvStoreHeaderZipcode;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHeaderInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so the code after this block knows which lookup
    // failed; for example, a missing zipcode view leaves id at R.id.tvStoreHeaderZipcode.
    missingId: {
      id = R.id.tvStoreHeaderDistance;
      TextView tvStoreHeaderDistance = rootView.findViewById(R.id.tvStoreHeaderDistance);
      if (tvStoreHeaderDistance == null) {
        break missingId;
      }

      id = R.id.tvStoreHeaderStreet;
      TextView tvStoreHeaderStreet = rootView.findViewById(R.id.tvStoreHeaderStreet);
      if (tvStoreHeaderStreet == null) {
        break missingId;
      }

      id = R.id.tvStoreHeaderZipcode;
      TextView tvStoreHeaderZipcode = rootView.findViewById(R.id.tvStoreHeaderZipcode);
      if (tvStoreHeaderZipcode == null) {
        break missingId;
      }

      // The cast runs only after all three children were found, and it throws ClassCastException
      // if the root is not a LinearLayout.
      return new StoreHeaderInfoBinding((LinearLayout) rootView, tvStoreHeaderDistance,
          tvStoreHeaderStreet, tvStoreHeaderZipcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
