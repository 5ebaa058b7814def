/*
 * Declares the view references and the view-model variable for the store details screen, and
 * creates them from the store_details_layout resource. The three-argument inflate fetches the
 * default binding component and passes it to the four-argument form. That form has ViewDataBinding
 * inflate the layout and return an instance of a concrete subclass, since this class is abstract.
 * That subclass receives every view through the protected constructor and must implement
 * setViewModel. getViewModel just returns whatever is in mViewModel.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;
import com.zentetia.android.ibex.ui.storedetails.StoreDetailsViewModel;
import com.zentetia.android.ibex.widgets.DealerLabel;

public abstract class StoreDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressArea;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout catalogHeader;

  @NonNull
  public final EpoxyRecyclerView catalogsAndDeals;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final NestedScrollView content;

  /**
   * Each of day1 to day7 is the binding of an included StoreTimeTableItem layout, so its views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final StoreTimeTableItemBinding day1;

  @NonNull
  public final StoreTimeTableItemBinding day2;

  @NonNull
  public final StoreTimeTableItemBinding day3;

  @NonNull
  public final StoreTimeTableItemBinding day4;

  @NonNull
  public final StoreTimeTableItemBinding day5;

  @NonNull
  public final StoreTimeTableItemBinding day6;

  @NonNull
  public final StoreTimeTableItemBinding day7;

  @NonNull
  public final DealerLabel dealer;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final ConstraintLayout errorFrame;

  @NonNull
  public final Guideline errorGuide;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout loaderFrame;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final FrameLayout mapFrame;

  @NonNull
  public final TextView noCatalog;

  @NonNull
  public final MaterialButton retry;

  @NonNull
  public final Space space;

  @NonNull
  public final FrameLayout storeContent;

  @NonNull
  public final ConstraintLayout storeContentConstraintLayout;

  @NonNull
  public final TextView street;

  @NonNull
  public final LinearLayout timeTable;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final Guideline verticalGuideEnd;

  @NonNull
  public final Guideline verticalGuideLandscape;

  @NonNull
  public final Guideline verticalGuideStart;

  @NonNull
  public final TextView zipcodeCity;

  /**
   * Returned as is by getViewModel, so it reads null until a subclass assigns it.
   */
  @Bindable
  protected StoreDetailsViewModel mViewModel;

  /**
   * Only assigns fields after calling ViewDataBinding's constructor, so every view must already be
   * found by the caller. _localFieldCount is passed to the base class unchanged.
   */
  protected StoreDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressArea, Barrier barrier, FrameLayout catalogHeader,
      EpoxyRecyclerView catalogsAndDeals, FrameLayout close, NestedScrollView content,
      StoreTimeTableItemBinding day1, StoreTimeTableItemBinding day2,
      StoreTimeTableItemBinding day3, StoreTimeTableItemBinding day4,
      StoreTimeTableItemBinding day5, StoreTimeTableItemBinding day6,
      StoreTimeTableItemBinding day7, DealerLabel dealer, TextView distanceLabel,
      ConstraintLayout errorFrame, Guideline errorGuide, TextView errorText, FrameLayout loaderFrame,
      FragmentContainerView map, FrameLayout mapFrame, TextView noCatalog, MaterialButton retry,
      Space space, FrameLayout storeContent, ConstraintLayout storeContentConstraintLayout,
      TextView street, LinearLayout timeTable, ConstraintLayout toolbar,
      Guideline verticalGuideEnd, Guideline verticalGuideLandscape, Guideline verticalGuideStart,
      TextView zipcodeCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressArea = addressArea;
    this.barrier = barrier;
    this.catalogHeader = catalogHeader;
    this.catalogsAndDeals = catalogsAndDeals;
    this.close = close;
    this.content = content;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.dealer = dealer;
    this.distanceLabel = distanceLabel;
    this.errorFrame = errorFrame;
    this.errorGuide = errorGuide;
    this.errorText = errorText;
    this.loaderFrame = loaderFrame;
    this.map = map;
    this.mapFrame = mapFrame;
    this.noCatalog = noCatalog;
    this.retry = retry;
    this.space = space;
    this.storeContent = storeContent;
    this.storeContentConstraintLayout = storeContentConstraintLayout;
    this.street = street;
    this.timeTable = timeTable;
    this.toolbar = toolbar;
    this.verticalGuideEnd = verticalGuideEnd;
    this.verticalGuideLandscape = verticalGuideLandscape;
    this.verticalGuideStart = verticalGuideStart;
    this.zipcodeCity = zipcodeCity;
  }

  public abstract void setViewModel(@Nullable StoreDetailsViewModel viewModel);

  @Nullable
  public StoreDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same as the four-argument form with DataBindingUtil.getDefaultComponent() as the component.
   * With attachToRoot true and a non-null root, the inflated layout is added to root, as with
   * LayoutInflater.
   */
  @NonNull
  public static StoreDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Still reachable despite being deprecated, since the three-argument inflate routes through it.
   */
  @NonNull
  @Deprecated
  public static StoreDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so this class only ever binds store_details_layout.
    return ViewDataBinding.<StoreDetailsLayoutBinding>inflateInternal(inflater, R.layout.store_details_layout, root, attachToRoot, component);
  }
}
