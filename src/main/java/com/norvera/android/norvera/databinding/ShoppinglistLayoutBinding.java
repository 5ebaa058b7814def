/*
 * Binds the screen that holds the shopping list: an EpoxyRecyclerView, a floating action button
 * and an included toolbar. bind finds each by id under the root and wraps the toolbar's view in
 * its own ShoppinglistToolbarBinding. A missing id ends the lookup with a NullPointerException
 * that names it.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ShoppinglistLayoutBinding {
  @NonNull
  public final EpoxyRecyclerView epoxyRV;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * A nested binding rather than a raw view, so callers reach the toolbar's child views through
   * it.
   */
  @NonNull
  public final ShoppinglistToolbarBinding shoppinglistToolbar;

  private ShoppinglistLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView epoxyRV, @NonNull FloatingActionButton fab,
      @NonNull ShoppinglistToolbarBinding shoppinglistToolbar) {
    this.epoxyRV = epoxyRV;
    this.fab = fab;
    this.shoppinglistToolbar = shoppinglistToolbar;
  }

  @NonNull
  public static ShoppinglistLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.epoxyRV;
      EpoxyRecyclerView epoxyRV = rootView.findViewById(id);
      if (epoxyRV == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.shoppinglist_toolbar;
      View shoppinglistToolbar = rootView.findViewById(id);
      if (shoppinglistToolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found. Any required child that the toolbar lacks makes
      // ShoppinglistToolbarBinding.bind fail there, before this binding is built.
      ShoppinglistToolbarBinding binding_shoppinglistToolbar = ShoppinglistToolbarBinding.bind(shoppinglistToolbar);

      // The root must be a ConstraintLayout, or the cast throws.
      return new ShoppinglistLayoutBinding((ConstraintLayout) rootView, epoxyRV, fab,
          binding_shoppinglistToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
