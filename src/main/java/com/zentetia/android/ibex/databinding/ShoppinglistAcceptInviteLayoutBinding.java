/*
 * Binds the screen for accepting a shopping list invite: a ConstraintLayout root with an accept
 * button, an image, a progress bar and three TextViews. inflate creates the tree and calls bind,
 * which resolves six ids in order. bind either returns a holder with typed public fields or
 * throws, naming the first absent id.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;

public final class ShoppinglistAcceptInviteLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptBtn;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private ShoppinglistAcceptInviteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptBtn, @NonNull TextView footer, @NonNull ImageView image,
      @NonNull ProgressBar loader, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.footer = footer;
    this.image = image;
    this.loader = loader;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppinglistAcceptInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and only when requested, so the binding always wraps the
    // new root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.shoppinglist_accept_invite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppinglistAcceptInviteLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the view just searched; for example, id is loader
    // when acceptBtn, footer and image were found but no view has the loader id.
    missingId: {
      id = R.id.acceptBtn;
      MaterialButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all six children were found; a root of another type
      // raises ClassCastException instead.
      return new ShoppinglistAcceptInviteLayoutBinding((ConstraintLayout) rootView, acceptBtn,
          footer, image, loader, message, title);
    }
    // getResourceName turns the id into a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
