/*
 * Binds a header whose RelativeLayout root holds three text views: list_header_btn, a description
 * and a title. bind checks the three IDs in order and throws with the first one missing. Otherwise
 * it casts the root and passes the views to the private constructor, which stores the three text
 * views.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneLor.garneLor.R;

public final class WidgetHeaderBinding {
  @NonNull
  public final TextView listHeaderBtn;

  @NonNull
  public final TextView listHeaderTxtDescription;

  @NonNull
  public final TextView listHeaderTxtTitle;

  private WidgetHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView listHeaderBtn,
      @NonNull TextView listHeaderTxtDescription, @NonNull TextView listHeaderTxtTitle,
      @NonNull RelativeLayout root) {
    this.listHeaderBtn = listHeaderBtn;
    this.listHeaderTxtDescription = listHeaderTxtDescription;
    this.listHeaderTxtTitle = listHeaderTxtTitle;
  }

  @NonNull
  public static WidgetHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the throw after this block can name the view that was
    // absent; for example, a missing title leaves id at R.id.list_header_txt_title.
    missingId: {
      id = R.id.list_header_btn;
      TextView listHeaderBtn = rootView.findViewById(R.id.list_header_btn);
      if (listHeaderBtn == null) {
        break missingId;
      }

      id = R.id.list_header_txt_description;
      TextView listHeaderTxtDescription = rootView.findViewById(R.id.list_header_txt_description);
      if (listHeaderTxtDescription == null) {
        break missingId;
      }

      id = R.id.list_header_txt_title;
      TextView listHeaderTxtTitle = rootView.findViewById(R.id.list_header_txt_title);
      if (listHeaderTxtTitle == null) {
        break missingId;
      }

      // The root is cast before construction, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view exception.
      RelativeLayout root = (RelativeLayout) rootView;

      return new WidgetHeaderBinding((RelativeLayout) rootView, listHeaderBtn,
          listHeaderTxtDescription, listHeaderTxtTitle, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
