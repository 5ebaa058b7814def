/*
 * Binds a layout whose root is a FrameLayout and has no child views to look up; bind rejects a
 * null root with a NullPointerException, then casts it.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class ProfileSeparatorViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ProfileSeparatorViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ProfileSeparatorViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProfileSeparatorViewBinding((FrameLayout) rootView);
  }
}
