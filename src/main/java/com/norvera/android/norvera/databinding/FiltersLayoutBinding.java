/*
 * Gives typed access to the views of a filter screen layout, either by inflating it or by binding
 * to an existing view tree. bind looks up twenty-six child views by id in a fixed order and stops
 * at the first missing one with a NullPointerException that names its id. The included toolbar is
 * wrapped in its own BasicToolbarBinding. The constructor receives every looked-up view but keeps
 * only the root, the fifteen views exposed as fields and the toolbar binding, so the others are
 * checked for presence and then dropped.
 */
package com.norvera.android.norvera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.norvera.android.norvera.widgets.rangeseekbar.RangeSeekBar;

public final class FiltersLayoutBinding {
  /**
   * The root passed to bind and returned by getRoot; bind also passes the same object as
   * rootContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat activeDealsSwitch;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final MaterialButton locationEdit;

  @NonNull
  public final RangeSeekBar locationRangeSeekbar;

  @NonNull
  public final TextView noOffersMessage;

  @NonNull
  public final MaterialButton priceMass;

  @NonNull
  public final MaterialButton pricePcs;

  @NonNull
  public final RangeSeekBar priceRangeSeekbar;

  @NonNull
  public final MaterialButton priceReset;

  @NonNull
  public final MaterialButtonToggleGroup priceToggleUnit;

  @NonNull
  public final MaterialButton priceTotal;

  @NonNull
  public final MaterialButton priceVolume;

  @NonNull
  public final TextView storeList;

  @NonNull
  public final LinearLayout storeOpenList;

  @NonNull
  public final MaterialButton storeReset;

  /**
   * A nested binding for the included toolbar, not a view; the toolbar's child views are reached
   * through its own fields.
   */
  @NonNull
  public final BasicToolbarBinding toolbar;

  /**
   * Parameters follow bind's lookup order, with the root first and rootContainer after content.
   * Those not assigned below are dropped once the constructor returns.
   */
  private FiltersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat activeDealsSwitch, @NonNull TextView activeDealsTitle,
      @NonNull ScrollView content, @NonNull ConstraintLayout rootContainer,
      @NonNull MaterialButton locationEdit, @NonNull ConstraintLayout locationFilter,
      @NonNull RangeSeekBar locationRangeSeekbar, @NonNull MaterialButton locationTitle,
      @NonNull FragmentContainerView map, @NonNull TextView noOffersMessage,
      @NonNull ConstraintLayout otherFilter, @NonNull MaterialButton otherTitle,
      @NonNull ConstraintLayout priceFilter, @NonNull MaterialButton priceMass,
      @NonNull MaterialButton pricePcs, @NonNull RangeSeekBar priceRangeSeekbar,
      @NonNull MaterialButton priceReset, @NonNull MaterialButton priceTitle,
      @NonNull MaterialButtonToggleGroup priceToggleUnit, @NonNull MaterialButton priceTotal,
      @NonNull MaterialButton priceVolume, @NonNull ConstraintLayout storeFilter,
      @NonNull TextView storeList, @NonNull LinearLayout storeOpenList,
      @NonNull MaterialButton storeReset, @NonNull MaterialButton storeTitle,
      @NonNull BasicToolbarBinding toolbar) {
    this.rootView = rootView;
    this.activeDealsSwitch = activeDealsSwitch;
    this.content = content;
    this.locationEdit = locationEdit;
    this.locationRangeSeekbar = locationRangeSeekbar;
    this.noOffersMessage = noOffersMessage;
    this.priceMass = priceMass;
    this.pricePcs = pricePcs;
    this.priceRangeSeekbar = priceRangeSeekbar;
    this.priceReset = priceReset;
    this.priceToggleUnit = priceToggleUnit;
    this.priceTotal = priceTotal;
    this.priceVolume = priceVolume;
    this.storeList = storeList;
    this.storeOpenList = storeOpenList;
    this.storeReset = storeReset;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from it, and the
    // attach is then done by hand. A true attachToParent needs a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.filters_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FiltersLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.active_deals_switch;
      SwitchCompat activeDealsSwitch = rootView.findViewById(id);
      if (activeDealsSwitch == null) {
        break missingId;
      }

      id = R.id.active_deals_title;
      TextView activeDealsTitle = rootView.findViewById(id);
      if (activeDealsTitle == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root itself is the container, so no lookup is made. This cast throws
      // ClassCastException for a root that is not a ConstraintLayout, once the first three lookups
      // have passed.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.location_edit;
      MaterialButton locationEdit = rootView.findViewById(id);
      if (locationEdit == null) {
        break missingId;
      }

      id = R.id.location_filter;
      ConstraintLayout locationFilter = rootView.findViewById(id);
      if (locationFilter == null) {
        break missingId;
      }

      id = R.id.location_range_seekbar;
      RangeSeekBar locationRangeSeekbar = rootView.findViewById(id);
      if (locationRangeSeekbar == null) {
        break missingId;
      }

      id = R.id.location_title;
      MaterialButton locationTitle = rootView.findViewById(id);
      if (locationTitle == null) {
        break missingId;
      }

      // The map container is only checked for presence; the fragment it hosts is not touched here.
      id = R.id.map;
      FragmentContainerView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.no_offers_message;
      TextView noOffersMessage = rootView.findViewById(id);
      if (noOffersMessage == null) {
        break missingId;
      }

      id = R.id.other_filter;
      ConstraintLayout otherFilter = rootView.findViewById(id);
      if (otherFilter == null) {
        break missingId;
      }

      id = R.id.other_title;
      MaterialButton otherTitle = rootView.findViewById(id);
      if (otherTitle == null) {
        break missingId;
      }

      id = R.id.price_filter;
      ConstraintLayout priceFilter = rootView.findViewById(id);
      if (priceFilter == null) {
        break missingId;
      }

      id = R.id.price_mass;
      MaterialButton priceMass = rootView.findViewById(id);
      if (priceMass == null) {
        break missingId;
      }

      id = R.id.price_pcs;
      MaterialButton pricePcs = rootView.findViewById(id);
      if (pricePcs == null) {
        break missingId;
      }

      id = R.id.price_range_seekbar;
      RangeSeekBar priceRangeSeekbar = rootView.findViewById(id);
      if (priceRangeSeekbar == null) {
        break missingId;
      }

      id = R.id.price_reset;
      MaterialButton priceReset = rootView.findViewById(id);
      if (priceReset == null) {
        break missingId;
      }

      id = R.id.price_title;
      MaterialButton priceTitle = rootView.findViewById(id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.price_toggle_unit;
      MaterialButtonToggleGroup priceToggleUnit = rootView.findViewById(id);
      if (priceToggleUnit == null) {
        break missingId;
      }

      id = R.id.price_total;
      MaterialButton priceTotal = rootView.findViewById(id);
      if (priceTotal == null) {
        break missingId;
      }

      id = R.id.price_volume;
      MaterialButton priceVolume = rootView.findViewById(id);
      if (priceVolume == null) {
        break missingId;
      }

      id = R.id.store_filter;
      ConstraintLayout storeFilter = rootView.findViewById(id);
      if (storeFilter == null) {
        break missingId;
      }

      id = R.id.store_list;
      TextView storeList = rootView.findViewById(id);
      if (storeList == null) {
        break missingId;
      }

      id = R.id.store_open_list;
      LinearLayout storeOpenList = rootView.findViewById(id);
      if (storeOpenList == null) {
        break missingId;
      }

      id = R.id.store_reset;
      MaterialButton storeReset = rootView.findViewById(id);
      if (storeReset == null) {
        break missingId;
      }

      id = R.id.store_title;
      MaterialButton storeTitle = rootView.findViewById(id);
      if (storeTitle == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View because it is an included layout whose children
      // are bound separately.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // BasicToolbarBinding.bind resolves the toolbar's own child views, and any failure for a
      // missing child comes from there.
      BasicToolbarBinding binding_toolbar = BasicToolbarBinding.bind(toolbar);

      // The root is cast again here; it is the same object as rootContainer, which is passed as
      // its own argument.
      return new FiltersLayoutBinding((ConstraintLayout) rootView, activeDealsSwitch,
          activeDealsTitle, content, rootContainer, locationEdit, locationFilter,
          locationRangeSeekbar, locationTitle, map, noOffersMessage, otherFilter, otherTitle,
          priceFilter, priceMass, pricePcs, priceRangeSeekbar, priceReset, priceTitle,
          priceToggleUnit, priceTotal, priceVolume, storeFilter, storeList, storeOpenList,
          storeReset, storeTitle, binding_toolbar);
    }
    // id still holds the id of the failed lookup; getResourceName turns it into its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
