/*
 * Wraps a view tree with a ConstraintLayout root, which either inflate builds from its layout or
 * the caller passes to bind. bind finds three children by id and uses the root itself as
 * shoppinglistLayout. It also wraps the child found under the toolbar id in its own
 * ShoppinglistToolbarBinding. Any missing id makes bind throw a NullPointerException naming it.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;

public final class ShoppinglistLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyRV;

  @NonNull
  public final MaterialButton fab;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ConstraintLayout shoppinglistLayout;

  @NonNull
  public final ShoppinglistToolbarBinding shoppinglistToolbar;

  private ShoppinglistLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView epoxyRV, @NonNull MaterialButton fab, @NonNull Guideline guide,
      @NonNull ConstraintLayout shoppinglistLayout,
      @NonNull ShoppinglistToolbarBinding shoppinglistToolbar) {
    this.rootView = rootView;
    this.epoxyRV = epoxyRV;
    this.fab = fab;
    this.guide = guide;
    this.shoppinglistLayout = shoppinglistLayout;
    this.shoppinglistToolbar = shoppinglistToolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppinglistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.shoppinglist_layout, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppinglistLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.epoxyRV;
      EpoxyRecyclerView epoxyRV = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRV == null) {
        break missingId;
      }

      id = R.id.fab;
      MaterialButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      // The root itself serves as shoppinglistLayout, so that field and getRoot return the same
      // object.
      ConstraintLayout shoppinglistLayout = (ConstraintLayout) rootView;

      id = R.id.shoppinglist_toolbar;
      View shoppinglistToolbar = ViewBindings.findChildViewById(rootView, id);
      if (shoppinglistToolbar == null) {
        break missingId;
      }
      // The toolbar view found above is bound again by its own class, and its fields are reached
      // through this nested binding.
      ShoppinglistToolbarBinding binding_shoppinglistToolbar = ShoppinglistToolbarBinding.bind(shoppinglistToolbar);

      return new ShoppinglistLayoutBinding((ConstraintLayout) rootView, epoxyRV, fab, guide,
          shoppinglistLayout, binding_shoppinglistToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
