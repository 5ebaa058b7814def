/*
 * Inflates or wraps the map screen layout and exposes its done button, location toggle, address
 * area, progress bar, and the radius seek bar with its label. inflate builds the tree detached,
 * adds it to the parent only when asked, and then binds it. bind requires nine ids, checked one
 * after another, and throws a NullPointerException naming the first absent one. getRoot returns
 * the ConstraintLayout root that holds all of these views.
 */
package com.norvera.android.norvera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.widgets.rangeseekbar.RangeSeekBar;

public final class MapFragmentLayoutBinding {
  /**
   * This is the root of the bound tree, returned by getRoot. bind obtains it by casting the
   * supplied view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final ImageView gpsToggler;

  @NonNull
  public final LinearLayout mapAddressFrame;

  @NonNull
  public final ProgressBar mapProgressBar;

  @NonNull
  public final RangeSeekBar radiusBar;

  @NonNull
  public final TextView radiusText;

  /**
   * Only bind calls this, after all nine lookups have succeeded, so each stored field is non-null.
   */
  private MapFragmentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView doneBtn,
      @NonNull ImageView gpsToggler, @NonNull FragmentContainerView map,
      @NonNull LinearLayout mapAddressFrame, @NonNull LinearLayout mapController,
      @NonNull ProgressBar mapProgressBar, @NonNull View mapRadiusTopSeparator,
      @NonNull RangeSeekBar radiusBar, @NonNull TextView radiusText) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.gpsToggler = gpsToggler;
    this.mapAddressFrame = mapAddressFrame;
    this.mapProgressBar = mapProgressBar;
    this.radiusBar = radiusBar;
    this.radiusText = radiusText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form is offered, so callers always state the parent and whether to
   * attach.
   */
  @NonNull
  public static MapFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually afterwards. With attachToParent true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.map_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the view that was not found.
    int id;
    missingId: {
      // Ids are checked in this fixed order. If both doneBtn and radiusText are absent, doneBtn is
      // reported because its lookup runs first.
      id = R.id.doneBtn;
      TextView doneBtn = rootView.findViewById(id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.gpsToggler;
      ImageView gpsToggler = rootView.findViewById(id);
      if (gpsToggler == null) {
        break missingId;
      }

      // The result of findViewById is assigned to the declared type. A view with this id but of a
      // different class therefore fails with a ClassCastException rather than the missing-id
      // error.
      id = R.id.map;
      FragmentContainerView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapAddressFrame;
      LinearLayout mapAddressFrame = rootView.findViewById(id);
      if (mapAddressFrame == null) {
        break missingId;
      }

      id = R.id.mapController;
      LinearLayout mapController = rootView.findViewById(id);
      if (mapController == null) {
        break missingId;
      }

      id = R.id.map_progressBar;
      ProgressBar mapProgressBar = rootView.findViewById(id);
      if (mapProgressBar == null) {
        break missingId;
      }

      // The separator is required only as a plain View, so a view of any class with this id
      // satisfies the check.
      id = R.id.mapRadiusTopSeparator;
      View mapRadiusTopSeparator = rootView.findViewById(id);
      if (mapRadiusTopSeparator == null) {
        break missingId;
      }

      id = R.id.radiusBar;
      RangeSeekBar radiusBar = rootView.findViewById(id);
      if (radiusBar == null) {
        break missingId;
      }

      id = R.id.radiusText;
      TextView radiusText = rootView.findViewById(id);
      if (radiusText == null) {
        break missingId;
      }

      return new MapFragmentLayoutBinding((ConstraintLayout) rootView, doneBtn, gpsToggler, map,
          mapAddressFrame, mapController, mapProgressBar, mapRadiusTopSeparator, radiusBar,
          radiusText);
    }
    // id still holds the lookup that returned null. getResourceName turns it into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
