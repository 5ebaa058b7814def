/*
 * Gives typed access to the views of the add-item dialog layout and holds the AddItemViewModel it
 * is bound to. Callers create it through inflate, which inflates R.layout.add_item_dialog_layout
 * and has the data binding library build the concrete subclass. That subclass supplies the views
 * to the constructor and implements setViewModel. Each view field is final and set once, so the
 * same view objects stay in place for the life of the binding.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.AddItemViewModel;

/**
 * Binding for the add-item dialog, driven by an AddItemViewModel.
 */
public abstract class AddItemDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout add;

  @NonNull
  public final AppCompatImageView addIcon;

  @NonNull
  public final LinearLayout addItemLayout;

  @NonNull
  public final EditText comment;

  @NonNull
  public final LinearLayout extraFieldsLayout;

  @NonNull
  public final EditText input;

  @NonNull
  public final FrameLayout more;

  @NonNull
  public final ImageView moreMinus;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final EpoxyRecyclerView quantityCarousel;

  @NonNull
  public final EpoxyRecyclerView suggestionRV;

  @NonNull
  public final FrameLayout suggestionsFrame;

  @Bindable
  protected AddItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it goes straight
   * to ViewDataBinding. Each view argument is stored unchanged in its field.
   */
  protected AddItemDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout add, AppCompatImageView addIcon, LinearLayout addItemLayout, EditText comment,
      LinearLayout extraFieldsLayout, EditText input, FrameLayout more, ImageView moreMinus,
      TextView moreText, EpoxyRecyclerView quantityCarousel, EpoxyRecyclerView suggestionRV,
      FrameLayout suggestionsFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.addIcon = addIcon;
    this.addItemLayout = addItemLayout;
    this.comment = comment;
    this.extraFieldsLayout = extraFieldsLayout;
    this.input = input;
    this.more = more;
    this.moreMinus = moreMinus;
    this.moreText = moreText;
    this.quantityCarousel = quantityCarousel;
    this.suggestionRV = suggestionRV;
    this.suggestionsFrame = suggestionsFrame;
  }

  /**
   * Implemented by the concrete subclass, which decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable AddItemViewModel viewModel);

  /**
   * Returns the field as it is, so the result is null until a view model has been stored.
   */
  @Nullable
  public AddItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default component from DataBindingUtil, so a binding component set there also
   * applies to this dialog.
   */
  @NonNull
  public static AddItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, yet the three-argument inflate goes through it. The component is handed to
   * inflateInternal unchanged. When attachToRoot is true and root is non-null, the inflated view
   * is added to root.
   */
  @NonNull
  @Deprecated
  public static AddItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddItemDialogLayoutBinding>inflateInternal(inflater, R.layout.add_item_dialog_layout, root, attachToRoot, component);
  }
}
