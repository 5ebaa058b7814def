/*
 * Declares a binding for the offer details layout that pairs direct view references with a
 * bindable OfferDetailsViewModel, on top of ViewDataBinding. The constructor stores every view
 * reference it is handed, while a subclass supplies setViewModel and the logic that applies the
 * model to the views. The static inflate methods inflate the offer_details_layout resource through
 * ViewDataBinding.inflateInternal and return the binding created for it, typed as this class.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailsViewModel;
import com.zentetia.android.ibex.widgets.DealerLabel;
import com.zentetia.android.ibex.widgets.DurationTextView;
import com.zentetia.android.ibex.widgets.onboardoverlay.OnboardView;

/**
 * Abstract because setViewModel has no body here; instances come only from inflate or from the
 * data binding utilities, never from direct construction.
 */
public abstract class OfferDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addToList;

  @NonNull
  public final FrameLayout addToListFrame;

  /**
   * A Barrier is a ConstraintLayout helper that takes its position from the edges of the views it
   * references; it has no drawn content.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView buyOnline;

  @NonNull
  public final MaterialCardView buyOnlineCard;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final DealerLabel dealer;

  @NonNull
  public final TextView description;

  @NonNull
  public final DurationTextView duration;

  @NonNull
  public final ConstraintLayout errorFrame;

  @NonNull
  public final Guideline errorGuide;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final MaterialCardView imageFrame;

  @NonNull
  public final FrameLayout loaderFrame;

  @NonNull
  public final ConstraintLayout offerContentConstraintLayout;

  @NonNull
  public final OnboardView onboard;

  @NonNull
  public final LinearLayout openCatalog;

  @NonNull
  public final LinearLayout openCatalogDescription;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceAndValidity;

  @NonNull
  public final MaterialCardView priceAndValidityCard;

  @NonNull
  public final TextView pricePerUnit;

  @NonNull
  public final TextView quantity;

  /**
   * Holds another binding object, not a View, for a nested layout; that layout's views are reached
   * through this object.
   */
  @NonNull
  public final QuantitySelectorBinding quantitySelector;

  @NonNull
  public final MaterialButton retry;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final ImageView saveLabelTriangle;

  @NonNull
  public final FrameLayout share;

  @NonNull
  public final FrameLayout shoppinglistButtonsFrame;

  @NonNull
  public final MaterialCardView shoppinglistLayout;

  /**
   * Space only takes up room in the layout and draws nothing.
   */
  @NonNull
  public final Space space;

  /**
   * EpoxyRecyclerView is a RecyclerView whose items come from Epoxy models; this class only holds
   * the reference and adds no items itself.
   */
  @NonNull
  public final EpoxyRecyclerView storesRV;

  @NonNull
  public final EpoxyRecyclerView suggestedDealsRV;

  @NonNull
  public final TextView suggestionHeader;

  @NonNull
  public final FrameLayout suggestionSectionHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final FrameLayout tabsContent;

  @NonNull
  public final ConstraintLayout texts;

  @NonNull
  public final MaterialCardView textsCard;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final Guideline verticalGuideEnd;

  @NonNull
  public final Guideline verticalGuideHalf;

  @NonNull
  public final Guideline verticalGuideStart;

  @Bindable
  protected OfferDetailsViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it as the number of observed-field slots
   * for this binding. The views arrive already found, and the constructor only stores them.
   */
  protected OfferDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addToList, FrameLayout addToListFrame, Barrier barrier, LinearLayout buttons,
      TextView buyOnline, MaterialCardView buyOnlineCard, FrameLayout close,
      NestedScrollView content, DealerLabel dealer, TextView description, DurationTextView duration,
      ConstraintLayout errorFrame, Guideline errorGuide, TextView errorText, ImageView image,
      ImageView imageBg, MaterialCardView imageFrame, FrameLayout loaderFrame,
      ConstraintLayout offerContentConstraintLayout, OnboardView onboard, LinearLayout openCatalog,
      LinearLayout openCatalogDescription, TextView price, LinearLayout priceAndValidity,
      MaterialCardView priceAndValidityCard, TextView pricePerUnit, TextView quantity,
      QuantitySelectorBinding quantitySelector, MaterialButton retry, TextView saveLabel,
      ImageView saveLabelTriangle, FrameLayout share, FrameLayout shoppinglistButtonsFrame,
      MaterialCardView shoppinglistLayout, Space space, EpoxyRecyclerView storesRV,
      EpoxyRecyclerView suggestedDealsRV, TextView suggestionHeader,
      FrameLayout suggestionSectionHeader, TabLayout tabs, FrameLayout tabsContent,
      ConstraintLayout texts, MaterialCardView textsCard, ImageView thumbImage, TextView title,
      ConstraintLayout toolbar, Guideline verticalGuideEnd, Guideline verticalGuideHalf,
      Guideline verticalGuideStart) {
    // The super call must come first; the view fields are assigned only after the base binding has
    // been set up with the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToList = addToList;
    this.addToListFrame = addToListFrame;
    this.barrier = barrier;
    this.buttons = buttons;
    this.buyOnline = buyOnline;
    this.buyOnlineCard = buyOnlineCard;
    this.close = close;
    this.content = content;
    this.dealer = dealer;
    this.description = description;
    this.duration = duration;
    this.errorFrame = errorFrame;
    this.errorGuide = errorGuide;
    this.errorText = errorText;
    this.image = image;
    this.imageBg = imageBg;
    this.imageFrame = imageFrame;
    this.loaderFrame = loaderFrame;
    this.offerContentConstraintLayout = offerContentConstraintLayout;
    this.onboard = onboard;
    this.openCatalog = openCatalog;
    this.openCatalogDescription = openCatalogDescription;
    this.price = price;
    this.priceAndValidity = priceAndValidity;
    this.priceAndValidityCard = priceAndValidityCard;
    this.pricePerUnit = pricePerUnit;
    this.quantity = quantity;
    this.quantitySelector = quantitySelector;
    this.retry = retry;
    this.saveLabel = saveLabel;
    this.saveLabelTriangle = saveLabelTriangle;
    this.share = share;
    this.shoppinglistButtonsFrame = shoppinglistButtonsFrame;
    this.shoppinglistLayout = shoppinglistLayout;
    this.space = space;
    this.storesRV = storesRV;
    this.suggestedDealsRV = suggestedDealsRV;
    this.suggestionHeader = suggestionHeader;
    this.suggestionSectionHeader = suggestionSectionHeader;
    this.tabs = tabs;
    this.tabsContent = tabsContent;
    this.texts = texts;
    this.textsCard = textsCard;
    this.thumbImage = thumbImage;
    this.title = title;
    this.toolbar = toolbar;
    this.verticalGuideEnd = verticalGuideEnd;
    this.verticalGuideHalf = verticalGuideHalf;
    this.verticalGuideStart = verticalGuideStart;
  }

  /**
   * The subclass stores the model in mViewModel and schedules a rebind; passing null is allowed,
   * as the annotation shows.
   */
  public abstract void setViewModel(@Nullable OfferDetailsViewModel viewModel);

  /**
   * Returns null until setViewModel has been called with a model, and afterwards returns whatever
   * model was last set.
   */
  @Nullable
  public OfferDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil, so callers that don't supply a
   * DataBindingComponent get the app-wide one.
   */
  @NonNull
  public static OfferDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; kept for callers that pass their own component. A null component is
   * allowed.
   */
  @NonNull
  @Deprecated
  public static OfferDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the offer_details_layout resource and creates the binding for it.
    // The explicit type argument types the result as this abstract class.
    return ViewDataBinding.<OfferDetailsLayoutBinding>inflateInternal(inflater, R.layout.offer_details_layout, root, attachToRoot, component);
  }
}
