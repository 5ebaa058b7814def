/*
 * Binding for a layout whose root is itself a TextView, with no child views. bind rejects null and
 * casts the root, so another view type throws ClassCastException.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.TextView;

public final class PopupMenuItemLayoutBinding {
  private final TextView rootView;

  private PopupMenuItemLayoutBinding(TextView rootView) {
    this.rootView = rootView;
  }

  public TextView getRoot() {
    return rootView;
  }

  public static PopupMenuItemLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupMenuItemLayoutBinding((TextView) rootView);
  }
}
