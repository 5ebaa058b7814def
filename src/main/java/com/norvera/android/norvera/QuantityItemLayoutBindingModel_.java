/*
 * Describes one selectable quantity row for an Epoxy list, inflated from the quantity_item_layout
 * layout. It binds three values: a number to slot 10, a click listener to slot 2 and a selected
 * flag to slot 13. Chaining setters record each value after onMutation. On rebind against a
 * previous model of the same type, setDataBindingVariables writes only the slots whose value
 * changed. equals and hashCode compare number and selected by value but the listeners only by
 * presence, so that comparison decides when the diff treats the row as changed. Optional lifecycle
 * listeners are called around bind, unbind and visibility events.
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

public class QuantityItemLayoutBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Optional lifecycle hooks, each skipped while null; equality compares only whether each hook is
   * set.
   */
  private OnModelBoundListener<QuantityItemLayoutBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<QuantityItemLayoutBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<QuantityItemLayoutBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<QuantityItemLayoutBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Plain int passed straight to binding slot 10; any value is accepted, including zero and
   * negatives.
   */
  private int number;

  /**
   * Held already wrapped as a View.OnClickListener for direct use by the layout; null means the
   * row has no click handling.
   */
  private View.OnClickListener clickListener;

  /**
   * Stays false until selected(true) is called; bound to slot 13.
   */
  private boolean selected;

  public QuantityItemLayoutBindingModel_() {
  }

  @Override
  public EpoxyModel id(long id) {
    // Routes the base id call through id_3 so both paths set the same id.
    id_3(id);return this;}

  @Override
  public void handlePostBind(final DataBindingHolder holder, final int position) {
    // Notifies the bound listener, if any, with the position just bound.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // Base unbind runs first, then the unbound listener is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    // The listener hears the new state before the base handler runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public QuantityItemLayoutBindingModel_ number(int number) {
    onMutation();
    this.number = number;
    return this;
  }

  /**
   * Plain getter that skips the mutation check, unlike the setters.
   */
  public int number() {
    return number;
  }

  public QuantityItemLayoutBindingModel_ clickListener(
      OnModelClickListener<QuantityItemLayoutBindingModel_, DataBindingHolder> clickListener) {
    // Wraps the model-aware listener so a view click reaches it with this model; null clears it.
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public QuantityItemLayoutBindingModel_ selected(boolean selected) {
    onMutation();
    this.selected = selected;
    return this;
  }

  public QuantityItemLayoutBindingModel_ id_3(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Full bind writes all three slots in a fixed order: number, listener, selected.
    binding.setVariable(10, number);
    binding.setVariable(2, clickListener);
    binding.setVariable(13, selected);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof QuantityItemLayoutBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    QuantityItemLayoutBindingModel_ that = (QuantityItemLayoutBindingModel_) previousModel;
    // Each field is rebound only if it differs from the previous model. Going from number 2 to 3
    // with selected false in both writes only slot 10.
    if (number != that.number) {
      binding.setVariable(10, number);
    }
    // The listener is rebound only when its presence changes, not when one non-null listener
    // replaces another.
    if (!(this.clickListener == null) != !(that.clickListener == null)) {
      binding.setVariable(2, clickListener);
    }
    if (selected != that.selected) {
      binding.setVariable(13, selected);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof QuantityItemLayoutBindingModel_)) return false;
    // Base equality must hold before the fields below are compared.
    if (!super.equals(o)) return false;

    QuantityItemLayoutBindingModel_ that = (QuantityItemLayoutBindingModel_) o;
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
    if (number != that.number) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if (selected != that.selected) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The number is added raw rather than as a flag. With number 3, a click listener, selected
    // true, no other listeners and base hash h, the result is 31^7*h + 2915 (wrapping on int
    // overflow).
    result = 31 * result + number;
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (selected ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints this model's three fields, then the base model's own text.
    return "QuantityItemLayoutBindingModel_{"
        + "number=" + number
        + ", clickListener=" + clickListener
        + ", selected=" + selected
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.quantity_item_layout;
  }

  /**
   * Does nothing before binding; all values are applied in setDataBindingVariables.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
  }
}
