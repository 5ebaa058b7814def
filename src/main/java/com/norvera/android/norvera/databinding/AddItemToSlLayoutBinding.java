/*
 * Binds a RelativeLayout root to typed references to its children for the add-item layout. bind
 * looks up each required child by id, stops at the first one that is absent and throws a
 * NullPointerException naming that id's resource. Otherwise it hands all the views to the private
 * constructor, which keeps them as public final fields. There is no inflate method, so callers
 * inflate the layout themselves and pass its root to bind.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;

public final class AddItemToSlLayoutBinding {
  @NonNull
  public final TextView addItemArrow;

  @NonNull
  public final EditText addItemComment;

  @NonNull
  public final LinearLayout addItemExtra;

  @NonNull
  public final FrameLayout addItemGo;

  /**
   * Holds the root view itself, not a looked-up child, so it is the same object bind received.
   */
  @NonNull
  public final RelativeLayout addItemLayout;

  @NonNull
  public final FrameLayout addItemMore;

  @NonNull
  public final TextView addItemMoreText;

  @NonNull
  public final EpoxyRecyclerView quantityCarousel;

  @NonNull
  public final EpoxyRecyclerView suggestionRV;

  @NonNull
  public final EditText text;

  /**
   * Receives only views that bind has already checked for null, so every field it assigns is
   * non-null, as the annotations state.
   */
  private AddItemToSlLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addItemArrow, @NonNull EditText addItemComment,
      @NonNull LinearLayout addItemExtra, @NonNull FrameLayout addItemGo,
      @NonNull RelativeLayout addItemLayout, @NonNull FrameLayout addItemMore,
      @NonNull TextView addItemMoreText, @NonNull EpoxyRecyclerView quantityCarousel,
      @NonNull EpoxyRecyclerView suggestionRV, @NonNull EditText text,
      @NonNull LinearLayout textInput) {
    this.addItemArrow = addItemArrow;
    this.addItemComment = addItemComment;
    this.addItemExtra = addItemExtra;
    this.addItemGo = addItemGo;
    this.addItemLayout = addItemLayout;
    this.addItemMore = addItemMore;
    this.addItemMoreText = addItemMoreText;
    this.quantityCarousel = quantityCarousel;
    this.suggestionRV = suggestionRV;
    this.text = text;
  }

  @NonNull
  public static AddItemToSlLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the block it still holds the id of the
    // view that was not found.
    int id;
    // The block ends either by returning a binding or by a break, so reaching the code after it
    // always means a lookup failed.
    missingId: {
      id = R.id.addItem_arrow;
      TextView addItemArrow = rootView.findViewById(id);
      if (addItemArrow == null) {
        break missingId;
      }

      id = R.id.addItem_comment;
      EditText addItemComment = rootView.findViewById(id);
      if (addItemComment == null) {
        break missingId;
      }

      id = R.id.addItem_extra;
      LinearLayout addItemExtra = rootView.findViewById(id);
      if (addItemExtra == null) {
        break missingId;
      }

      id = R.id.addItemGo;
      FrameLayout addItemGo = rootView.findViewById(id);
      if (addItemGo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-id error.
      RelativeLayout addItemLayout = (RelativeLayout) rootView;

      id = R.id.addItem_more;
      FrameLayout addItemMore = rootView.findViewById(id);
      if (addItemMore == null) {
        break missingId;
      }

      id = R.id.addItem_more_text;
      TextView addItemMoreText = rootView.findViewById(id);
      if (addItemMoreText == null) {
        break missingId;
      }

      id = R.id.quantityCarousel;
      EpoxyRecyclerView quantityCarousel = rootView.findViewById(id);
      if (quantityCarousel == null) {
        break missingId;
      }

      id = R.id.suggestionRV;
      EpoxyRecyclerView suggestionRV = rootView.findViewById(id);
      if (suggestionRV == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_input;
      LinearLayout textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      return new AddItemToSlLayoutBinding((RelativeLayout) rootView, addItemArrow, addItemComment,
          addItemExtra, addItemGo, addItemLayout, addItemMore, addItemMoreText, quantityCarousel,
          suggestionRV, text, textInput);
    }
    // getResourceName turns the numeric id into its package:type/name form, so if addItem_more is
    // absent, the message ends in id/addItem_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
