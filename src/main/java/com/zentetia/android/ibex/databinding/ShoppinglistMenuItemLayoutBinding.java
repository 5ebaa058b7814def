/*
 * Wraps a layout whose root is itself a single TextView; bind checks for null and casts the given
 * view, so a view of any other class fails with a ClassCastException.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ShoppinglistMenuItemLayoutBinding {
  @NonNull
  private final TextView rootView;

  private ShoppinglistMenuItemLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppinglistMenuItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShoppinglistMenuItemLayoutBinding((TextView) rootView);
  }
}
