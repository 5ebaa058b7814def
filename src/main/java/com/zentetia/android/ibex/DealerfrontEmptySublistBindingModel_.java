/*
 * Describes one row of an Epoxy list that shows the dealerfront_empty_sublist layout through data
 * binding and holds no data of its own. Epoxy inflates the layout named by getDefaultLayout, then
 * calls the bind hooks below. Because neither setDataBindingVariables overload writes anything,
 * the bound and visibility listeners, when set, are the only per-row behaviour. Equality and
 * hashing use only the state the base model compares plus whether each listener is set, so two
 * instances with the same id count as the same row when Epoxy diffs a list.
 */
package com.zentetia.android.ibex;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.garneLor.garneLor.R;

public class DealerfrontEmptySublistBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, DealerfrontEmptySublistBindingModelBuilder {
  private OnModelBoundListener<DealerfrontEmptySublistBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DealerfrontEmptySublistBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public DealerfrontEmptySublistBindingModel_() {
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // Runs after Epoxy has bound the row and passes on the adapter position it was given. With no
    // listener set, the call does nothing.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingHolder object) {
    // The listener hears the new state first, and then the base model receives the same state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Returns this so setters chain, e.g. new
   * DealerfrontEmptySublistBindingModel_().id(1L).spanSizeOverride(cb).
   */
  @Override
  public DealerfrontEmptySublistBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public DealerfrontEmptySublistBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public DealerfrontEmptySublistBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel previousModel) {
    // A previous model of another type offers no fields to compare against, so a full bind runs
    // instead. Here that full bind writes nothing.
    if (!(previousModel instanceof DealerfrontEmptySublistBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    DealerfrontEmptySublistBindingModel_ that = (DealerfrontEmptySublistBindingModel_) previousModel;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DealerfrontEmptySublistBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DealerfrontEmptySublistBindingModel_ that = (DealerfrontEmptySublistBindingModel_) o;
    // Only whether each listener is set is compared, not which object it is. Two rows holding
    // different listener instances therefore still count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows equals: each listener adds 1 when set and 0 when not, never its own hash code, so
    // equal models get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    return result;
  }

  @Override
  public String toString() {
    return "DealerfrontEmptySublistBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates this layout for the row unless another layout is set on the model.
    return R.layout.dealerfront_empty_sublist;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }
}
