/*
 * Epoxy model that inflates the subscription_header layout and hands one click listener to its
 * data binding. A caller sets an id and, if wanted, a click listener through the chained setters.
 * Epoxy then binds the model. With no usable previous model it sets the variable outright; with a
 * previous model of this class it sets it only when the listener's presence changed. equals and
 * hashCode look only at whether each listener is set, never at which listener it is, so replacing
 * one listener with another is not a change for Epoxy's diffing.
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

/**
 * Binding model for the subscription_header layout. Its one bound value is clickListener, which
 * goes to binding variable 3 here and in the diffing overload.
 */
public class SubscriptionHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * When non-null it is told of each finished bind; only whether it is set counts in equals and
   * hashCode.
   */
  private OnModelBoundListener<SubscriptionHeaderBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * When non-null it hears of each visibility state change before the base class handles that
   * change.
   */
  private OnModelVisibilityStateChangedListener<SubscriptionHeaderBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Holds the wrapped listener that goes to the binding, or null when no listener is set.
   */
  private View.OnClickListener clickListener;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object, final int position) {
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // Runs after the binding variables are set, with the holder and the adapter position of this
    // bind.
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
    // The listener sees the new state before the base class handles it.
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

  public SubscriptionHeaderBindingModel_ clickListener(
      final OnModelClickListener<SubscriptionHeaderBindingModel_, DataBindingHolder> clickListener) {
    // onMutation runs before the field changes, so Epoxy's check on changing a model it already
    // holds comes first.
    onMutation();
    // Null clears the listener. Any other value is wrapped so the view's clicks reach the
    // OnModelClickListener along with this model.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public SubscriptionHeaderBindingModel_ id(long id) {
    // Returns this so the id can be chained with clickListener.
    super.id(id);
    return this;
  }

  @Override
  public SubscriptionHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Sets the variable on every full bind, null included, so a recycled view does not keep a
    // listener from an earlier model.
    binding.setVariable(3, clickListener);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare, so the full bind is used
    // instead.
    if (!(previousModel instanceof SubscriptionHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    SubscriptionHeaderBindingModel_ that = (SubscriptionHeaderBindingModel_) previousModel;
    // Listeners are compared only by presence, as in equals.
    if ((clickListener == null) != (that.clickListener == null)) {
      // Example: the old model had no listener and this one has one, so the new listener is set;
      // when both have one, nothing is set here and the binding keeps the listener it already
      // holds.
      binding.setVariable(3, clickListener);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SubscriptionHeaderBindingModel_)) {
      return false;
    }
    // super.equals compares the state held by the base model before the listener checks run.
    if (!super.equals(o)) {
      return false;
    }
    SubscriptionHeaderBindingModel_ that = (SubscriptionHeaderBindingModel_) o;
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
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, and the fixed 0 steps still multiply by 31.
    // Example: with only clickListener set, the result is 31^5 times the base hash plus 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base class's toString is appended after the closing brace.
    return "SubscriptionHeaderBindingModel_{"
        + "clickListener=" + clickListener
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the layout when no other layout is set on the model.
    return R.layout.subscription_header;
  }
}
