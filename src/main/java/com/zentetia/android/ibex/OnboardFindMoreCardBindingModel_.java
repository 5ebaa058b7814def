/*
 * Describes the find-more card item of an Epoxy data-binding list, which inflates the
 * onboard_find_more_card layout and binds one click listener into it. The setters store values and
 * return this model for chaining. On a full bind the listener is written to binding variable 3.
 * When the previous model of the same type is known, the listener is rewritten only if it changed
 * between null and non-null. equals and hashCode judge the listener and both callbacks by presence
 * alone.
 */
package com.zentetia.android.ibex;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.garneLor.garneLor.R;

public class OnboardFindMoreCardBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, OnboardFindMoreCardBindingModelBuilder {
  private OnModelBoundListener<OnboardFindMoreCardBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<OnboardFindMoreCardBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Bound into the layout; a null value is passed to the binding as it is.
   */
  private View.OnClickListener clickListener;

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // Skipped when no bound listener is held; otherwise the listener gets this model, the holder
    // and the position.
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
      DataBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public OnboardFindMoreCardBindingModel_ clickListener(View.OnClickListener clickListener) {
    // The base mutation check runs before the listener is replaced.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public OnboardFindMoreCardBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public OnboardFindMoreCardBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // 3 is the binding variable id of clickListener
    binding.setVariable(3, clickListener);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A missing previous model, or one of another type, gives nothing to compare against, so every
    // variable is set.
    if (!(previousModel instanceof OnboardFindMoreCardBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    OnboardFindMoreCardBindingModel_ that = (OnboardFindMoreCardBindingModel_) previousModel;
    // Only a switch between null and non-null rewrites variable 3; when both listeners are set,
    // the binding is not touched.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(3, clickListener);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OnboardFindMoreCardBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OnboardFindMoreCardBindingModel_ that = (OnboardFindMoreCardBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Like the callbacks, the click listener is compared by presence, so a model with any non-null
    // listener equals another with any non-null listener when the rest match.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot that is always 0
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot that is always 0
    result = 31 * result + 0;
    // Adds 1 for a set click listener after the five earlier steps; with a super hash of 0 and
    // only this listener set, the result is 1.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the listener through its own toString, then appends the base description.
    return "OnboardFindMoreCardBindingModel_{"
        + "clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.onboard_find_more_card;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final DataBindingHolder object,
      final int position) {
  }
}
