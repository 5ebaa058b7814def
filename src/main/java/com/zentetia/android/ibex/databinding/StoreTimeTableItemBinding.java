/*
 * Finds the day and hour text views inside a row's root and returns them together; bind is the
 * only way to build one, and it either finds both views or throws.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;

/**
 * One row of a store's opening hours: the day and its hours.
 */
public final class StoreTimeTableItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView hour;

  private StoreTimeTableItemBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull TextView hour) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreTimeTableItemBinding bind(@NonNull View rootView) {
    int id;
    // id names the view being looked up, so a break reports the first missing one.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new StoreTimeTableItemBinding((LinearLayout) rootView, day, hour);
    }
    // Turns the id of the failed lookup into its resource name for the message; for example, a
    // name ending in id/hour when only hour is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
