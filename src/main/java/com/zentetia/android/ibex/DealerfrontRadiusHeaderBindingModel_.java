/*
 * Describes one list row showing a radius string: the chainable radius setter stores the value,
 * and binding pushes it into the data binding as variable slot 13 of the dealerfront_radius_header
 * layout. A bind either writes the value outright or, given the previously bound model, writes it
 * only when it changed. After binding, an optional bound listener is notified. equals and hashCode
 * combine the base model state, whether each listener is present, and the radius, so the list can
 * tell unchanged rows from changed ones.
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

public class DealerfrontRadiusHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, DealerfrontRadiusHeaderBindingModelBuilder {
  private OnModelBoundListener<DealerfrontRadiusHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DealerfrontRadiusHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * The text bound into the layout. Null is allowed and is compared null-safely in the rebind
   * check, equals and hashCode.
   */
  private String radius;

  @Override
  public void handlePreBind(EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
  }

  /**
   * Runs once the variables are set, so a bound listener sees the row already populated at the
   * given position.
   */
  @Override
  public void handlePostBind(final DataBindingHolder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(DataBindingHolder object) {
    super.unbind(object);
  }

  /**
   * The optional listener is told first, then the base class receives the same call.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder object) {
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

  @Override
  public DealerfrontRadiusHeaderBindingModel_ radius(String radius) {
    onMutation();
    this.radius = radius;
    return this;
  }

  /**
   * Calls the base id setter and narrows the return type, so chaining can continue with this
   * model's own setters.
   */
  @Override
  public DealerfrontRadiusHeaderBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public DealerfrontRadiusHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public DealerfrontRadiusHeaderBindingModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Full bind: writes radius to slot 13 regardless of what the view held before.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    binding.setVariable(13, radius);
  }

  /**
   * Partial rebind: a previous model of another type falls back to a full bind. Otherwise radius
   * is written only when it differs. For example, previous "5" and new "5" skip the write, while
   * previous null and new "10" write it.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof DealerfrontRadiusHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    DealerfrontRadiusHeaderBindingModel_ that = (DealerfrontRadiusHeaderBindingModel_) previousModel;
    if ((radius != null ? !radius.equals(that.radius) : that.radius != null)) {
      binding.setVariable(13, radius);
    }
  }

  /**
   * Listeners are compared by presence only, not identity, so two headers with the same base state
   * and radius but different non-null bound listeners are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DealerfrontRadiusHeaderBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DealerfrontRadiusHeaderBindingModel_ that = (DealerfrontRadiusHeaderBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((radius != null ? !radius.equals(that.radius) : that.radius != null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 or 0, the absent slots add 0, and radius adds its hash,
   * with the running value multiplied by 31 at every step. With everything null the result is
   * super.hashCode() times 31^5, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot for a listener this model does not have
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot for a listener this model does not have
    result = 31 * result + 0;
    result = 31 * result + (radius != null ? radius.hashCode() : 0);
    return result;
  }

  /**
   * Shows the radius first, then appends the base model's own description.
   */
  @Override
  public String toString() {
    return "DealerfrontRadiusHeaderBindingModel_{"
        + "radius=" + radius
        + "}" + super.toString();
  }

  /**
   * The layout this row inflates unless another layout is chosen for it.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.dealerfront_radius_header;
  }
}
