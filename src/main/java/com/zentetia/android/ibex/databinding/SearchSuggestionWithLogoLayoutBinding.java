/*
 * Holds typed references to the views of a search suggestion row with a logo: three ImageViews, a
 * FrameLayout around the logo and a title TextView under a ConstraintLayout root. inflate creates
 * the tree and bind checks each id in turn. A caller gets either a fully filled holder or an
 * exception naming the first absent view.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;

public final class SearchSuggestionWithLogoLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bulb;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout logoFrame;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final ImageView separator;

  private SearchSuggestionWithLogoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bulb, @NonNull ImageView logo, @NonNull FrameLayout logoFrame,
      @NonNull TextView searchTitle, @NonNull ImageView separator) {
    this.rootView = rootView;
    this.bulb = bulb;
    this.logo = logo;
    this.logoFrame = logoFrame;
    this.searchTitle = searchTitle;
    this.separator = separator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionWithLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added afterwards when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.search_suggestion_with_logo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionWithLogoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Searches run below rootView. If a view of another type has one of these ids, the typed
    // assignment fails with ClassCastException rather than with the missing-view exception.
    missingId: {
      id = R.id.bulb;
      ImageView bulb = ViewBindings.findChildViewById(rootView, id);
      if (bulb == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoFrame;
      FrameLayout logoFrame = ViewBindings.findChildViewById(rootView, id);
      if (logoFrame == null) {
        break missingId;
      }

      id = R.id.searchTitle;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a ConstraintLayout is detected
      // after all five children were found.
      return new SearchSuggestionWithLogoLayoutBinding((ConstraintLayout) rootView, bulb, logo,
          logoFrame, searchTitle, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
