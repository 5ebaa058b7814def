/*
 * Describes one Epoxy list row that inflates the subscription_dialog_footer layout and gives it
 * one View.OnClickListener through data binding. The listener is stored exactly as passed, with no
 * wrapping. Callers chain setters that each return this. Epoxy then binds fully, or diffs against
 * a previous model of the same type. Equality, hashing and the diff bind consider only whether
 * each listener is set, not which object it is.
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

public class SubscriptionDialogFooterBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SubscriptionDialogFooterBindingModelBuilder {
  private OnModelBoundListener<SubscriptionDialogFooterBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SubscriptionDialogFooterBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Listener handed to binding variable 3 as given; null clears it.
   */
  private View.OnClickListener clickListener;

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs after every bind when set, receiving this model, the holder and the position.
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
    // The base visibility handling runs after the optional listener, in every case.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SubscriptionDialogFooterBindingModel_ clickListener(View.OnClickListener clickListener) {
    // Gives the Epoxy base class a chance to check, before the field changes, whether this model
    // may still be modified.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public SubscriptionDialogFooterBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public SubscriptionDialogFooterBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Full bind: the stored listener, null included, always goes into variable 3.
    binding.setVariable(3, clickListener);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no previous model of this type to compare against, every variable is rebound.
    if (!(previousModel instanceof SubscriptionDialogFooterBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    SubscriptionDialogFooterBindingModel_ that = (SubscriptionDialogFooterBindingModel_) previousModel;
    // Rebinds only when the listener goes from null to set or back. Replacing one non-null
    // listener with another leaves the bound one in place, consistent with equals.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(3, clickListener);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SubscriptionDialogFooterBindingModel_)) {
      return false;
    }
    // A difference found by the base EpoxyModel comparison ends the check first.
    if (!super.equals(o)) {
      return false;
    }
    SubscriptionDialogFooterBindingModel_ that = (SubscriptionDialogFooterBindingModel_) o;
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
    // Flags are folded in order with multiply by 31. With a base hash of 0 and only clickListener
    // set, the result is 1. With only the visibility listener set, it is 1 times 31 twice, 961.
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
    return "SubscriptionDialogFooterBindingModel_{"
        + "clickListener=" + clickListener
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.subscription_dialog_footer;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object, final int position) {
  }
}
