/*
 * Describes one Epoxy list row that inflates discovery_empty_subs_message through data binding and
 * gives it two click handlers, dismissListener and getStartedListener. Callers chain setters, each
 * calling onMutation before storing, then add the model to an Epoxy controller. On bind,
 * setDataBindingVariables writes the handlers into the binding, and writes only the changed ones
 * when a previous model of this type is given. handlePostBind then fires the optional bound
 * callback. Equality and hashing look only at whether each listener is present, so replacing one
 * non-null handler with another does not make Epoxy rebind the row.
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

public class DiscoveryEmptySubsMessageBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Optional callback set through onBind and fired from handlePostBind; while null, binding runs
   * with no callback.
   */
  private OnModelBoundListener<DiscoveryEmptySubsMessageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Each of these callbacks is checked for null before use, so leaving any of them unset just
   * skips that notification.
   */
  private OnModelUnboundListener<DiscoveryEmptySubsMessageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DiscoveryEmptySubsMessageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DiscoveryEmptySubsMessageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Holds the caller's model-level listener wrapped as a plain View.OnClickListener, or null when
   * none was given; getStartedListener below follows the same rule.
   */
  private View.OnClickListener dismissListener;

  private View.OnClickListener getStartedListener;

  public DiscoveryEmptySubsMessageBindingModel_() {
  }

  /**
   * Runs after the binding variables have been written, so a bound callback sees the holder
   * already filled for this position.
   */
  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  public DiscoveryEmptySubsMessageBindingModel_ onBind(
      OnModelBoundListener<DiscoveryEmptySubsMessageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // Must come before the assignment so Epoxy can reject the change if this model is already part
    // of a built model list.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // The superclass cleanup runs first, and only then is the unbound callback told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder object) {
    // The caller's listener is told before the superclass handles the new state.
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

  public DiscoveryEmptySubsMessageBindingModel_ dismissListener(
      OnModelClickListener<DiscoveryEmptySubsMessageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // Passing null clears the handler; the layout then receives null, and equals treats this model
    // as different from one that has a handler.
    if (listener == null) {
      this.dismissListener = null;
    } else {
      // Wrapping turns the model-level listener into a View.OnClickListener the layout can use
      // directly, with Epoxy resolving the model and position when the click happens.
      this.dismissListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  public DiscoveryEmptySubsMessageBindingModel_ getStartedListener(
      OnModelClickListener<DiscoveryEmptySubsMessageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    if (listener == null) {
      this.getStartedListener = null;
    } else {
      this.getStartedListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public DiscoveryEmptySubsMessageBindingModel_ id(long id) {
    // Calls super and returns this subtype, so id can sit in the middle of a setter chain without
    // a cast.
    super.id(id);
    return this;
  }

  @Override
  public DiscoveryEmptySubsMessageBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  // Variable ids from the generated data binding class
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A full bind writes both listeners, null or not, so handlers left by an earlier row on a
    // recycled view are overwritten; these ids must match the ones in the overload below.
    binding.setVariable(4, dismissListener);
    binding.setVariable(5, getStartedListener);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this same type there is nothing to diff against, so every
    // variable is written.
    if (!(previousModel instanceof DiscoveryEmptySubsMessageBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    DiscoveryEmptySubsMessageBindingModel_ that = (DiscoveryEmptySubsMessageBindingModel_) previousModel;
    // A listener is rewritten only when it changes between absent and present, which matches how
    // equals compares listeners.
    if ((dismissListener == null) != (that.dismissListener == null)) {
      binding.setVariable(4, dismissListener);
    }
    if ((getStartedListener == null) != (that.getStartedListener == null)) {
      binding.setVariable(5, getStartedListener);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DiscoveryEmptySubsMessageBindingModel_)) return false;
    // The superclass compares the base state (id, view type, shown flag) before the per-field
    // checks.
    if (!super.equals(o)) return false;
    DiscoveryEmptySubsMessageBindingModel_ that = (DiscoveryEmptySubsMessageBindingModel_) o;
    // Listeners are compared only by presence, so two models built with fresh lambda instances
    // stay equal.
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
    if ((dismissListener == null) != (that.dismissListener == null)) {
      return false;
    }
    if ((getStartedListener == null) != (that.getStartedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only a 1 or 0 flag, consistent with equals. With base hash h and only
    // dismissListener set, the steps give 31^6·h + 31, while only getStartedListener set gives
    // 31^6·h + 1. Overflow wraps silently.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (dismissListener != null ? 1 : 0);
    result = 31 * result + (getStartedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the two listener objects, then appends the base model's own description.
    return "DiscoveryEmptySubsMessageBindingModel_{"
        + "dismissListener=" + dismissListener
        + ", getStartedListener=" + getStartedListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The binding for this layout must accept the variable ids written in setDataBindingVariables.
    return R.layout.discovery_empty_subs_message;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
  }
}
