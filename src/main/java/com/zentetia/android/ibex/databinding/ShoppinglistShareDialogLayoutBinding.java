/*
 * Binds the share dialog layout, exposing a close control, three MaterialButtons, a title,
 * description and privacy texts, a QR container, a spinner, a divider and two guidelines. inflate
 * builds the tree and defers to bind. bind resolves thirteen children by id in a fixed order and
 * creates the binding in a single constructor call once all are found, so no partly bound instance
 * is returned.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;

public final class ShoppinglistShareDialogLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final MaterialButton copyBtn;

  @NonNull
  public final TextView copyDesc;

  /**
   * Declared as plain View, so any widget class carrying the divider id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final TextView privacyText;

  /**
   * Here the qr id must resolve to a FrameLayout container, while the QR screen binding expects an
   * ImageView under the same id; each binding checks only its own layout.
   */
  @NonNull
  public final FrameLayout qr;

  @NonNull
  public final MaterialButton removeBtn;

  @NonNull
  public final MaterialButton shareBtn;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView title;

  private ShoppinglistShareDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout close, @NonNull MaterialButton copyBtn, @NonNull TextView copyDesc,
      @NonNull View divider, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull TextView privacyText, @NonNull FrameLayout qr, @NonNull MaterialButton removeBtn,
      @NonNull MaterialButton shareBtn, @NonNull TextView shareDesc, @NonNull ProgressBar spinner,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.copyBtn = copyBtn;
    this.copyDesc = copyDesc;
    this.divider = divider;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.privacyText = privacyText;
    this.qr = qr;
    this.removeBtn = removeBtn;
    this.shareBtn = shareBtn;
    this.shareDesc = shareDesc;
    this.spinner = spinner;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppinglistShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root, which bind later
    // casts to ConstraintLayout; if attachToParent is true, parent must not be null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.shoppinglist_share_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppinglistShareDialogLayoutBinding bind(@NonNull View rootView) {
    // Remembers which id was looked up last, so after a break it identifies the absent child for
    // the error message.
    int id;
    missingId: {
      // Lookups follow field order, so when several children are absent only the first in this
      // sequence, starting with close, is reported.
      id = R.id.close;
      FrameLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      MaterialButton copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.copyDesc;
      TextView copyDesc = ViewBindings.findChildViewById(rootView, id);
      if (copyDesc == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.qr;
      FrameLayout qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      MaterialButton removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      MaterialButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.shareDesc;
      TextView shareDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareDesc == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ShoppinglistShareDialogLayoutBinding((ConstraintLayout) rootView, close, copyBtn,
          copyDesc, divider, guideEnd, guideStart, privacyText, qr, removeBtn, shareBtn, shareDesc,
          spinner, title);
    }
    // getResourceName yields the package:type/entry name, so a missing spinner, for example, is
    // reported by its id name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
