/*
 * Wraps the save-search screen: a root ConstraintLayout holding a scroll area, five filter summary
 * TextViews, two buttons, a summary block and two included layouts. bind checks eleven ids in a
 * fixed order and stops at the first one not found. The notify and toolbar views are handed to
 * their own bind methods, so a missing child inside notify raises that method's exception. The
 * root is stored both as the private rootView and as the public saveSearchRoot.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;

public final class SearchSaveLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView filterDeals;

  @NonNull
  public final TextView filterLocation;

  @NonNull
  public final TextView filterPrice;

  @NonNull
  public final TextView filterQuery;

  @NonNull
  public final TextView filterStores;

  @NonNull
  public final MaterialButton filtersEdit;

  @NonNull
  public final MaterialButton filtersTitle;

  @NonNull
  public final SearchNotifyMeLayoutBinding notify;

  @NonNull
  public final ConstraintLayout saveSearchRoot;

  @NonNull
  public final ConstraintLayout summary;

  @NonNull
  public final BasicToolbarBinding toolbar;

  private SearchSaveLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView content,
      @NonNull TextView filterDeals, @NonNull TextView filterLocation, @NonNull TextView filterPrice,
      @NonNull TextView filterQuery, @NonNull TextView filterStores,
      @NonNull MaterialButton filtersEdit, @NonNull MaterialButton filtersTitle,
      @NonNull SearchNotifyMeLayoutBinding notify, @NonNull ConstraintLayout saveSearchRoot,
      @NonNull ConstraintLayout summary, @NonNull BasicToolbarBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.filterDeals = filterDeals;
    this.filterLocation = filterLocation;
    this.filterPrice = filterPrice;
    this.filterQuery = filterQuery;
    this.filterStores = filterStores;
    this.filtersEdit = filtersEdit;
    this.filtersTitle = filtersTitle;
    this.notify = notify;
    this.saveSearchRoot = saveSearchRoot;
    this.summary = summary;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSaveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument uses parent only for layout params; attaching is done separately, so bind
    // always receives the inflated root itself, whatever attachToParent says.
    View root = inflater.inflate(R.layout.search_save_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSaveLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is reassigned just before each search, so when any check breaks out of this
    // labelled block, the code after it knows which view was absent.
    missingId: {
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.filter_deals;
      TextView filterDeals = ViewBindings.findChildViewById(rootView, id);
      if (filterDeals == null) {
        break missingId;
      }

      id = R.id.filter_location;
      TextView filterLocation = ViewBindings.findChildViewById(rootView, id);
      if (filterLocation == null) {
        break missingId;
      }

      id = R.id.filter_price;
      TextView filterPrice = ViewBindings.findChildViewById(rootView, id);
      if (filterPrice == null) {
        break missingId;
      }

      id = R.id.filter_query;
      TextView filterQuery = ViewBindings.findChildViewById(rootView, id);
      if (filterQuery == null) {
        break missingId;
      }

      id = R.id.filter_stores;
      TextView filterStores = ViewBindings.findChildViewById(rootView, id);
      if (filterStores == null) {
        break missingId;
      }

      id = R.id.filters_edit;
      MaterialButton filtersEdit = ViewBindings.findChildViewById(rootView, id);
      if (filtersEdit == null) {
        break missingId;
      }

      id = R.id.filters_title;
      MaterialButton filtersTitle = ViewBindings.findChildViewById(rootView, id);
      if (filtersTitle == null) {
        break missingId;
      }

      id = R.id.notify;
      View notify = ViewBindings.findChildViewById(rootView, id);
      if (notify == null) {
        break missingId;
      }
      // SearchNotifyMeLayoutBinding.bind casts this view to ConstraintLayout and looks up its six
      // children, throwing if any is absent, so a bad notify include fails here before summary and
      // toolbar are checked.
      SearchNotifyMeLayoutBinding binding_notify = SearchNotifyMeLayoutBinding.bind(notify);

      // No search is needed here: the root is the save-search container, and the same cast is
      // repeated for rootView in the constructor call.
      ConstraintLayout saveSearchRoot = (ConstraintLayout) rootView;

      id = R.id.summary;
      ConstraintLayout summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Handled the same way as notify: the toolbar field holds this result, not the raw view.
      BasicToolbarBinding binding_toolbar = BasicToolbarBinding.bind(toolbar);

      return new SearchSaveLayoutBinding((ConstraintLayout) rootView, content, filterDeals,
          filterLocation, filterPrice, filterQuery, filterStores, filtersEdit, filtersTitle,
          binding_notify, saveSearchRoot, summary, binding_toolbar);
    }
    // Turns the failing id into its resource name so the NullPointerException names the view, for
    // example the filter_price entry if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
