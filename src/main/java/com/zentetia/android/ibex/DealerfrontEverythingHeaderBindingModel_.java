/*
 * Backs a static header row in an Epoxy list, bound to the dealerfront_everything_header layout
 * and carrying no fields for the binding. Epoxy inflates the layout, calls
 * setDataBindingVariables, then handlePostBind, which is where an optional bound listener runs.
 * Visibility events reach an optional listener before the base model sees them. When Epoxy diffs a
 * list, equals and hashCode decide whether two instances describe the same row, using the base
 * model's state and the presence of each listener.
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

public class DealerfrontEverythingHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, DealerfrontEverythingHeaderBindingModelBuilder {
  private OnModelBoundListener<DealerfrontEverythingHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DealerfrontEverythingHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public DealerfrontEverythingHeaderBindingModel_() {
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // Runs once binding is done. The holder and position are passed through unchanged, and nothing
    // happens while the listener is null.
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
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is called ahead of the base model, so it observes each state change first.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DealerfrontEverythingHeaderBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public DealerfrontEverythingHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public DealerfrontEverythingHeaderBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel previousModel) {
    // Diffing is only possible against the same model type. For any other previous model, the
    // full-bind path runs, and that path sets no variables here.
    if (!(previousModel instanceof DealerfrontEverythingHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    DealerfrontEverythingHeaderBindingModel_ that = (DealerfrontEverythingHeaderBindingModel_) previousModel;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DealerfrontEverythingHeaderBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DealerfrontEverythingHeaderBindingModel_ that = (DealerfrontEverythingHeaderBindingModel_) o;
    // Listener identity is ignored: a row whose listener is replaced by another non-null listener
    // still equals the old row.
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
    // Mirrors equals by mixing in 1 or 0 for each listener's presence rather than its hash code.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    return result;
  }

  @Override
  public String toString() {
    return "DealerfrontEverythingHeaderBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is inflated for the row whenever no other layout has been set on the model.
    return R.layout.dealerfront_everything_header;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }
}
