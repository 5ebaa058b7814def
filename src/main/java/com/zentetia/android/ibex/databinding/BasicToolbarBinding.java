package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

/**
 * Binding for the included basic_toolbar layout. The layout is the toolbar alone, so rootView and
 * toolbar are the same view.
 */
public final class BasicToolbarBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private BasicToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an androidx Toolbar, or this cast throws ClassCastException.
    Toolbar toolbar = (Toolbar) rootView;

    return new BasicToolbarBinding((Toolbar) rootView, toolbar);
  }
}
