/*
 * Binds a layout whose only required child is an included editor list, and wraps that child in its
 * own ShoppinglistEditorListBinding. Callers either inflate here or pass an existing root to bind,
 * and both paths end in bind.
 */
package com.norvera.android.norvera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneLor.garneLor.R;

public final class ShoppinglistEditorLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShoppinglistEditorListBinding editorLayout;

  private ShoppinglistEditorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShoppinglistEditorListBinding editorLayout) {
    this.rootView = rootView;
    this.editorLayout = editorLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppinglistEditorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppinglistEditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shoppinglist_editor_layout, parent, false);
    // parent is dereferenced here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppinglistEditorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editor_layout;
      View editorLayout = rootView.findViewById(id);
      if (editorLayout == null) {
        break missingId;
      }
      // A child missing inside the included layout makes this nested bind throw with that child's
      // ID rather than editor_layout.
      ShoppinglistEditorListBinding binding = ShoppinglistEditorListBinding.bind(editorLayout);

      return new ShoppinglistEditorLayoutBinding((LinearLayout) rootView, binding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
