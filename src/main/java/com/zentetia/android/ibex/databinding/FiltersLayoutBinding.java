/*
 * Holds direct references to the views of the filters layout, including two included layouts
 * wrapped in their own binding classes, so screen code can reach the price, store, location and
 * deals controls without lookups. inflate builds the tree from R.layout.filters_layout and passes
 * it to bind; bind can also wrap a tree inflated elsewhere. bind resolves each child by id in a
 * fixed order, delegates the notify and toolbar includes to their own bind methods, and then calls
 * the private constructor. The first missing view ends binding with an exception that names its
 * resource id.
 */
package com.zentetia.android.ibex.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zentetia.android.ibex.widgets.rangeseekbar.RangeSeekBar;

public final class FiltersLayoutBinding {
  /**
   * Root of the bound tree. getRoot exposes it, and filterRoot refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat activeDealsSwitch;

  @NonNull
  public final TextView activeDealsTitle;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final MaterialButton deleteSearch;

  /**
   * Not looked up by id: bind fills it with the root itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout filterRoot;

  @NonNull
  public final MaterialButton locationEdit;

  @NonNull
  public final ConstraintLayout locationFilter;

  @NonNull
  public final RangeSeekBar locationRangeSeekbar;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final TextView noOffersMessage;

  /**
   * Binding for the included notify layout. Its children are resolved by
   * SearchNotifyMeLayoutBinding.bind, not by this class.
   */
  @NonNull
  public final SearchNotifyMeLayoutBinding notify;

  @NonNull
  public final ConstraintLayout otherFilter;

  @NonNull
  public final TextView otherTitle;

  @NonNull
  public final ConstraintLayout priceFilter;

  @NonNull
  public final MaterialButton priceMass;

  @NonNull
  public final MaterialButton pricePcs;

  @NonNull
  public final RangeSeekBar priceRangeSeekbar;

  @NonNull
  public final MaterialButton priceReset;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final MaterialButtonToggleGroup priceToggleUnit;

  @NonNull
  public final MaterialButton priceTotal;

  @NonNull
  public final MaterialButton priceVolume;

  @NonNull
  public final MaterialButton storeAddFavorites;

  @NonNull
  public final ConstraintLayout storeFilter;

  @NonNull
  public final TextView storeList;

  @NonNull
  public final LinearLayout storeOpenList;

  @NonNull
  public final MaterialButton storeReset;

  @NonNull
  public final TextView storeTitle;

  /**
   * Binding for the included toolbar layout, built by BasicToolbarBinding.bind from the view found
   * under R.id.toolbar.
   */
  @NonNull
  public final BasicToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind after every view has been found; the argument order
   * must match the call at the end of bind.
   */
  private FiltersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat activeDealsSwitch, @NonNull TextView activeDealsTitle,
      @NonNull ScrollView content, @NonNull MaterialButton deleteSearch,
      @NonNull ConstraintLayout filterRoot, @NonNull MaterialButton locationEdit,
      @NonNull ConstraintLayout locationFilter, @NonNull RangeSeekBar locationRangeSeekbar,
      @NonNull TextView locationTitle, @NonNull FragmentContainerView map,
      @NonNull TextView noOffersMessage, @NonNull SearchNotifyMeLayoutBinding notify,
      @NonNull ConstraintLayout otherFilter, @NonNull TextView otherTitle,
      @NonNull ConstraintLayout priceFilter, @NonNull MaterialButton priceMass,
      @NonNull MaterialButton pricePcs, @NonNull RangeSeekBar priceRangeSeekbar,
      @NonNull MaterialButton priceReset, @NonNull TextView priceTitle,
      @NonNull MaterialButtonToggleGroup priceToggleUnit, @NonNull MaterialButton priceTotal,
      @NonNull MaterialButton priceVolume, @NonNull MaterialButton storeAddFavorites,
      @NonNull ConstraintLayout storeFilter, @NonNull TextView storeList,
      @NonNull LinearLayout storeOpenList, @NonNull MaterialButton storeReset,
      @NonNull TextView storeTitle, @NonNull BasicToolbarBinding toolbar) {
    this.rootView = rootView;
    this.activeDealsSwitch = activeDealsSwitch;
    this.activeDealsTitle = activeDealsTitle;
    this.content = content;
    this.deleteSearch = deleteSearch;
    this.filterRoot = filterRoot;
    this.locationEdit = locationEdit;
    this.locationFilter = locationFilter;
    this.locationRangeSeekbar = locationRangeSeekbar;
    this.locationTitle = locationTitle;
    this.map = map;
    this.noOffersMessage = noOffersMessage;
    this.notify = notify;
    this.otherFilter = otherFilter;
    this.otherTitle = otherTitle;
    this.priceFilter = priceFilter;
    this.priceMass = priceMass;
    this.pricePcs = pricePcs;
    this.priceRangeSeekbar = priceRangeSeekbar;
    this.priceReset = priceReset;
    this.priceTitle = priceTitle;
    this.priceToggleUnit = priceToggleUnit;
    this.priceTotal = priceTotal;
    this.priceVolume = priceVolume;
    this.storeAddFavorites = storeAddFavorites;
    this.storeFilter = storeFilter;
    this.storeList = storeList;
    this.storeOpenList = storeOpenList;
    this.storeReset = storeReset;
    this.storeTitle = storeTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters. Attaching
    // is done separately below, and then bind wraps the new root.
    View root = inflater.inflate(R.layout.filters_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so both paths get the same
    // missing-view check.
    return bind(root);
  }

  @NonNull
  public static FiltersLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it identifies the view that was not found.
    int id;
    // Labeled block acting as a single failure exit: each null lookup breaks out here, skipping
    // all later lookups and the return, and control falls to the exception below. Lookups run in
    // the written order, so only the first missing id is ever reported.
    missingId: {
      id = R.id.active_deals_switch;
      // findChildViewById searches all descendants of the root for the id, so how deeply a view is
      // nested inside the layout does not matter.
      SwitchCompat activeDealsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activeDealsSwitch == null) {
        break missingId;
      }

      id = R.id.active_deals_title;
      TextView activeDealsTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeDealsTitle == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete_search;
      MaterialButton deleteSearch = ViewBindings.findChildViewById(rootView, id);
      if (deleteSearch == null) {
        break missingId;
      }

      // The root itself becomes filterRoot. A root of another type fails here with
      // ClassCastException, not with the missing-view error.
      ConstraintLayout filterRoot = (ConstraintLayout) rootView;

      id = R.id.location_edit;
      MaterialButton locationEdit = ViewBindings.findChildViewById(rootView, id);
      if (locationEdit == null) {
        break missingId;
      }

      id = R.id.location_filter;
      ConstraintLayout locationFilter = ViewBindings.findChildViewById(rootView, id);
      if (locationFilter == null) {
        break missingId;
      }

      id = R.id.location_range_seekbar;
      RangeSeekBar locationRangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (locationRangeSeekbar == null) {
        break missingId;
      }

      id = R.id.location_title;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.no_offers_message;
      TextView noOffersMessage = ViewBindings.findChildViewById(rootView, id);
      if (noOffersMessage == null) {
        break missingId;
      }

      id = R.id.notify;
      // Typed as a plain View because it is the root of an included layout; only its presence is
      // checked here before it is wrapped.
      View notify = ViewBindings.findChildViewById(rootView, id);
      if (notify == null) {
        break missingId;
      }
      // The include's own children are resolved inside SearchNotifyMeLayoutBinding.bind. If that
      // call throws, the error comes from there rather than from this labeled block.
      SearchNotifyMeLayoutBinding binding_notify = SearchNotifyMeLayoutBinding.bind(notify);

      id = R.id.other_filter;
      ConstraintLayout otherFilter = ViewBindings.findChildViewById(rootView, id);
      if (otherFilter == null) {
        break missingId;
      }

      id = R.id.other_title;
      TextView otherTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherTitle == null) {
        break missingId;
      }

      id = R.id.price_filter;
      ConstraintLayout priceFilter = ViewBindings.findChildViewById(rootView, id);
      if (priceFilter == null) {
        break missingId;
      }

      id = R.id.price_mass;
      MaterialButton priceMass = ViewBindings.findChildViewById(rootView, id);
      if (priceMass == null) {
        break missingId;
      }

      id = R.id.price_pcs;
      MaterialButton pricePcs = ViewBindings.findChildViewById(rootView, id);
      if (pricePcs == null) {
        break missingId;
      }

      id = R.id.price_range_seekbar;
      RangeSeekBar priceRangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeSeekbar == null) {
        break missingId;
      }

      id = R.id.price_reset;
      MaterialButton priceReset = ViewBindings.findChildViewById(rootView, id);
      if (priceReset == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.price_toggle_unit;
      MaterialButtonToggleGroup priceToggleUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceToggleUnit == null) {
        break missingId;
      }

      id = R.id.price_total;
      MaterialButton priceTotal = ViewBindings.findChildViewById(rootView, id);
      if (priceTotal == null) {
        break missingId;
      }

      id = R.id.price_volume;
      MaterialButton priceVolume = ViewBindings.findChildViewById(rootView, id);
      if (priceVolume == null) {
        break missingId;
      }

      id = R.id.store_add_favorites;
      MaterialButton storeAddFavorites = ViewBindings.findChildViewById(rootView, id);
      if (storeAddFavorites == null) {
        break missingId;
      }

      id = R.id.store_filter;
      ConstraintLayout storeFilter = ViewBindings.findChildViewById(rootView, id);
      if (storeFilter == null) {
        break missingId;
      }

      id = R.id.store_list;
      TextView storeList = ViewBindings.findChildViewById(rootView, id);
      if (storeList == null) {
        break missingId;
      }

      id = R.id.store_open_list;
      LinearLayout storeOpenList = ViewBindings.findChildViewById(rootView, id);
      if (storeOpenList == null) {
        break missingId;
      }

      id = R.id.store_reset;
      MaterialButton storeReset = ViewBindings.findChildViewById(rootView, id);
      if (storeReset == null) {
        break missingId;
      }

      id = R.id.store_title;
      TextView storeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same include pattern as notify: the toolbar root is checked here, and its children are
      // bound by BasicToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BasicToolbarBinding binding_toolbar = BasicToolbarBinding.bind(toolbar);

      // The root is passed twice, once as rootView and once as filterRoot. The two include
      // bindings take the place of the raw views found for notify and toolbar.
      return new FiltersLayoutBinding((ConstraintLayout) rootView, activeDealsSwitch,
          activeDealsTitle, content, deleteSearch, filterRoot, locationEdit, locationFilter,
          locationRangeSeekbar, locationTitle, map, noOffersMessage, binding_notify, otherFilter,
          otherTitle, priceFilter, priceMass, pricePcs, priceRangeSeekbar, priceReset, priceTitle,
          priceToggleUnit, priceTotal, priceVolume, storeAddFavorites, storeFilter, storeList,
          storeOpenList, storeReset, storeTitle, binding_toolbar);
    }
    // Converts the failing id to its full resource name for the message. For example, a layout
    // without price_title leaves id equal to R.id.price_title, every lookup after it is skipped,
    // and the message ends in id/price_title.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though no null is dereferenced, as the other view
    // bindings here also do.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
