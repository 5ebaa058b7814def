/*
 * Describes a selectable numbered row that inflates quantity_item_layout and binds three values:
 * number to variable id 11, the click callback to id 3 and selected to id 14. Each setter calls
 * onMutation and returns this model for chaining. On rebind against a previous model of the same
 * class, each variable is written only when its own value differs. equals and hashCode compare
 * number and selected by value, but listeners only by whether they are set, so a new listener
 * instance on its own does not count as a change. No builder interface is implemented here, so
 * callers work with this concrete class.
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

public class QuantityItemLayoutBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Runs from handlePostBind when non-null; only its presence affects equality and hashing.
   */
  private OnModelBoundListener<QuantityItemLayoutBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<QuantityItemLayoutBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Any int is accepted and passed unchanged to binding variable id 11, and it feeds straight into
   * hashCode.
   */
  private int number;
  /**
   * Wrapped callback for binding variable id 3; null means no callback is wrapped.
   */
  private View.OnClickListener clickListener;
  /**
   * Written to binding variable id 14 and compared by value in equals and in the rebinding check.
   */
  private boolean selected;

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // With no bound listener, nothing happens after the row is bound.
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
    // The model's listener is told about the new state before the base class handles it.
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

  public QuantityItemLayoutBindingModel_ number(int number) {
    // onMutation runs before each field change so Epoxy can catch changes made after the model was
    // added.
    onMutation();
    this.number = number;
    return this;
  }

  public int number() {
    return this.number;
  }

  /**
   * Set the callback to run when the view is clicked.
   *
   * @param clickListener A new callback for the view being clicked.
   */
  public QuantityItemLayoutBindingModel_ clickListener(
      final OnModelClickListener<QuantityItemLayoutBindingModel_, DataBindingHolder> clickListener) {
    onMutation();
    // Null is stored without a wrapper so that the later null checks reflect the caller's choice.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      // The wrapper adapts the model-aware callback into a View.OnClickListener that the binding
      // can take.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public QuantityItemLayoutBindingModel_ selected(boolean selected) {
    // Marking the model as changed keeps a selection change visible to Epoxy's checks.
    onMutation();
    this.selected = selected;
    return this;
  }

  @Override
  public QuantityItemLayoutBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A full bind writes all three variables, whatever they held before.
    binding.setVariable(11, number);
    binding.setVariable(3, clickListener);
    binding.setVariable(14, selected);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff, so the full bind runs.
    if (!(previousModel instanceof QuantityItemLayoutBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    QuantityItemLayoutBindingModel_ that = (QuantityItemLayoutBindingModel_) previousModel;
    // Going from number 2 to 3 rewrites id 11, while the same number leaves it untouched.
    if (number != that.number) {
      binding.setVariable(11, number);
    }
    // Only a change between null and non-null rewrites id 3; a different non-null listener is not
    // written.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(3, clickListener);
    }
    if (selected != that.selected) {
      binding.setVariable(14, selected);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof QuantityItemLayoutBindingModel_)) {
      return false;
    }
    // The base class state is compared first, then the fields, starting with the listeners.
    if (!super.equals(o)) {
      return false;
    }
    QuantityItemLayoutBindingModel_ that = (QuantityItemLayoutBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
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
    // With no listeners or click callback, number 2 and selected true, the result is 31^8 × base +
    // 2 × 961 + 1, that is 31^8 × base + 1923, and int overflow wraps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // unused slot
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // unused slot
    result = 31 * result + 0;
    result = 31 * result + number;
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (selected ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "QuantityItemLayoutBindingModel_{"
        + "number=" + number
        + ", clickListener=" + clickListener
        + ", selected=" + selected
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Every instance inflates this layout unless the base class is given another one.
    return R.layout.quantity_item_layout;
  }

  /**
   * The body is empty, so nothing runs before the base bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
  }
}
