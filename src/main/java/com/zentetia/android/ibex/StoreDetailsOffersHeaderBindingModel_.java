/*
 * Describes one Epoxy list row that inflates the store_details_offers_header layout and hands it
 * one click listener through data binding. Callers chain the id and listener setters, each
 * returning this. Epoxy then binds the row either fully or as a diff against the previous model at
 * that position. Equality, hashing and the diff bind look only at whether each listener is
 * present, not at which one it is.
 */
package com.zentetia.android.ibex;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.garneLor.garneLor.R;

public class StoreDetailsOffersHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, StoreDetailsOffersHeaderBindingModelBuilder {
  /**
   * When non-null, handlePostBind calls it with this model, the holder and the adapter position.
   * Only its presence counts in equals and hashCode.
   */
  private OnModelBoundListener<StoreDetailsOffersHeaderBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * When non-null, it is told of each visibility state change before the base class handles it.
   */
  private OnModelVisibilityStateChangedListener<StoreDetailsOffersHeaderBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Wrapped click callback given to binding variable 3, or null to clear it.
   */
  private View.OnClickListener clickListener;

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The listener sees the new state first. The base handling runs afterwards, whether or not a
    // listener is set.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StoreDetailsOffersHeaderBindingModel_ clickListener(
      final OnModelClickListener<StoreDetailsOffersHeaderBindingModel_, DataBindingHolder> clickListener) {
    // Runs before the field changes, so the Epoxy base class can check whether this model may
    // still be modified.
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      // The wrapper turns the model-aware callback into a plain View.OnClickListener the layout
      // can use. A null argument clears the field instead of being wrapped.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public StoreDetailsOffersHeaderBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public StoreDetailsOffersHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public StoreDetailsOffersHeaderBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    binding.setVariable(3, clickListener);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type has no matching fields to compare, so every variable is
    // rebound.
    if (!(previousModel instanceof StoreDetailsOffersHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    StoreDetailsOffersHeaderBindingModel_ that = (StoreDetailsOffersHeaderBindingModel_) previousModel;
    // Rebinds only when the listener goes from set to unset or back. Two different non-null
    // listeners count as unchanged here, as they do in equals.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(3, clickListener);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StoreDetailsOffersHeaderBindingModel_)) {
      return false;
    }
    // The base EpoxyModel comparison runs first, and any difference it finds ends the check.
    if (!super.equals(o)) {
      return false;
    }
    StoreDetailsOffersHeaderBindingModel_ that = (StoreDetailsOffersHeaderBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each presence flag adds 1 or 0 after a multiply by 31. With a base hash of 0 and only
    // clickListener set, the steps give 0, 0, 0, 0, then 1. With only the bound listener set, the
    // result is 31 to the fourth, 923521.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // reserved slot, always 0
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // reserved slot, always 0
    result = 31 * result + 0;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StoreDetailsOffersHeaderBindingModel_{"
        + "clickListener=" + clickListener
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.store_details_offers_header;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object, final int position) {
  }
}
