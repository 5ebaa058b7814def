/*
 * Holds direct references to the views of the map_fragment_layout layout. inflate creates that
 * layout and hands its root to bind. bind looks up each required child by id and then builds the
 * holder through the private constructor; the first child it cannot find ends the lookup with an
 * exception that names that child's id. getRoot returns the ConstraintLayout at the top of the
 * tree.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

public final class MapFragmentLayoutBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton doneBtn;

  @NonNull
  public final FrameLayout gpsBtn;

  @NonNull
  public final ImageView gpsToggler;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final LinearLayout mapAddressFrame;

  @NonNull
  public final ConstraintLayout mapBottomLayout;

  @NonNull
  public final ProgressBar mapProgressBar;

  @NonNull
  public final View mapRadiusSeparator;

  @NonNull
  public final ConstraintLayout radiusAndGpsLayout;

  @NonNull
  public final Slider radiusBar;

  @NonNull
  public final FrameLayout radiusBarFrame;

  @NonNull
  public final TextView radiusText;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each field of a
   * constructed binding refers to an existing child.
   */
  private MapFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton doneBtn, @NonNull FrameLayout gpsBtn, @NonNull ImageView gpsToggler,
      @NonNull FragmentContainerView map, @NonNull LinearLayout mapAddressFrame,
      @NonNull ConstraintLayout mapBottomLayout, @NonNull ProgressBar mapProgressBar,
      @NonNull View mapRadiusSeparator, @NonNull ConstraintLayout radiusAndGpsLayout,
      @NonNull Slider radiusBar, @NonNull FrameLayout radiusBarFrame,
      @NonNull TextView radiusText) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.gpsBtn = gpsBtn;
    this.gpsToggler = gpsToggler;
    this.map = map;
    this.mapAddressFrame = mapAddressFrame;
    this.mapBottomLayout = mapBottomLayout;
    this.mapProgressBar = mapProgressBar;
    this.mapRadiusSeparator = mapRadiusSeparator;
    this.radiusAndGpsLayout = radiusAndGpsLayout;
    this.radiusBar = radiusBar;
    this.radiusBarFrame = radiusBarFrame;
    this.radiusText = radiusText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies the parent's layout parameters. The view is
    // then added by hand only when asked, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.map_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The result of bind also serves callers that inflated the layout themselves and only need the
    // references.
    return bind(root);
  }

  @NonNull
  public static MapFragmentLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.doneBtn;
      // findChildViewById searches the children of rootView for the id; a null result means no
      // such view exists under this root.
      MaterialButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.gpsBtn;
      FrameLayout gpsBtn = ViewBindings.findChildViewById(rootView, id);
      if (gpsBtn == null) {
        break missingId;
      }

      id = R.id.gpsToggler;
      ImageView gpsToggler = ViewBindings.findChildViewById(rootView, id);
      if (gpsToggler == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapAddressFrame;
      LinearLayout mapAddressFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapAddressFrame == null) {
        break missingId;
      }

      id = R.id.mapBottomLayout;
      ConstraintLayout mapBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapBottomLayout == null) {
        break missingId;
      }

      id = R.id.map_progressBar;
      ProgressBar mapProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mapProgressBar == null) {
        break missingId;
      }

      id = R.id.mapRadiusSeparator;
      View mapRadiusSeparator = ViewBindings.findChildViewById(rootView, id);
      if (mapRadiusSeparator == null) {
        break missingId;
      }

      id = R.id.radius_and_gps_layout;
      ConstraintLayout radiusAndGpsLayout = ViewBindings.findChildViewById(rootView, id);
      if (radiusAndGpsLayout == null) {
        break missingId;
      }

      id = R.id.radiusBar;
      Slider radiusBar = ViewBindings.findChildViewById(rootView, id);
      if (radiusBar == null) {
        break missingId;
      }

      id = R.id.radiusBarFrame;
      FrameLayout radiusBarFrame = ViewBindings.findChildViewById(rootView, id);
      if (radiusBarFrame == null) {
        break missingId;
      }

      id = R.id.radiusText;
      TextView radiusText = ViewBindings.findChildViewById(rootView, id);
      if (radiusText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded; the lookups run in a fixed order and
      // stop at the first missing view.
      return new MapFragmentLayoutBinding((ConstraintLayout) rootView, doneBtn, gpsBtn, gpsToggler,
          map, mapAddressFrame, mapBottomLayout, mapProgressBar, mapRadiusSeparator,
          radiusAndGpsLayout, radiusBar, radiusBarFrame, radiusText);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing gpsToggler
    // stops the lookup at the third check, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
