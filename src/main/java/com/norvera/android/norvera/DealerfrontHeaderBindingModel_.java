/*
 * Describes one Epoxy list item that shows the dealerfront_header layout through data binding,
 * carrying a text string and a click listener. Fluent setters record state and return the model.
 * On bind, setDataBindingVariables pushes the values into the ViewDataBinding, either all at once
 * or only those that differ from the previously bound model. Optional bound, unbound and
 * visibility listeners are called from the matching lifecycle hooks. equals and hashCode compare
 * text by value but each listener only by whether it is set.
 */
package com.norvera.android.norvera;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.garneLor.garneLor.R;

public class DealerfrontHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * The four listener fields are optional, and when one is null the matching hook below skips its
   * callback. They enter equals and hashCode only through their null-ness.
   */
  private OnModelBoundListener<DealerfrontHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DealerfrontHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DealerfrontHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DealerfrontHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private String text;

  private View.OnClickListener clickListener;

  @Override
  public EpoxyModel id(long id) {
    id_3(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, int position) {
  }

  /**
   * The bound listener runs only after binding, since handlePreBind does nothing.
   */
  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * The base unbind runs first, and the unbound listener, if set, is called afterwards with the
   * same holder.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * onMutation() runs before the field changes so the base model can check that changes are still
   * allowed, and clickListener follows the same order.
   */
  public DealerfrontHeaderBindingModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  public DealerfrontHeaderBindingModel_ clickListener(
      OnModelClickListener<DealerfrontHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    onMutation();
    // A null listener clears the field. Otherwise the model-level listener is wrapped so it can be
    // stored and passed to the binding as a plain View.OnClickListener.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public DealerfrontHeaderBindingModel_ id_3(long id) {
    super.id(id);
    return this;
  }

  public DealerfrontHeaderBindingModel_ spanSizeOverride_2(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback_2) {
    super.spanSizeOverride(spanSizeCallback_2);
    return this;
  }

  // 15 and 2 are the binding variable ids of text and clickListener
  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding) {
    binding.setVariable(15, this.text);
    binding.setVariable(2, this.clickListener);
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this same class nothing can be compared, so every variable is
    // set.
    if (!(previousModel instanceof DealerfrontHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    DealerfrontHeaderBindingModel_ that = (DealerfrontHeaderBindingModel_) previousModel;
    // Text is rebound only when it differs by equals, with two nulls counted as equal. Example:
    // old "A" and new "A" sets nothing, while old null and new "B" sets variable 15.
    if ((this.text != null ? !this.text.equals(that.text) : that.text != null)) {
      binding.setVariable(15, this.text);
    }
    // The click listener is compared only by null-ness. Replacing one non-null listener with
    // another non-null one makes no setVariable call, while going from null to non-null, or back,
    // does.
    if ((this.clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(2, this.clickListener);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DealerfrontHeaderBindingModel_)) return false;
    if (!super.equals(o)) return false;
    DealerfrontHeaderBindingModel_ that = (DealerfrontHeaderBindingModel_) o;
    // Listeners count as equal here when both are set or both are null, matching hashCode, which
    // adds 1 for a set listener and 0 otherwise.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Example: with only text set to a string whose hashCode is h and a base hash b, the result is
   * 31^6·b + 31·h, with int overflow wrapping silently.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DealerfrontHeaderBindingModel_{"
        + "text=" + text
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  /**
   * This layout is entry 1 in DataBinderMapperImpl, whose binding requires the root view's tag to
   * be layout/dealerfront_header_0.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.dealerfront_header;
  }
}
