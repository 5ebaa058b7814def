/*
 * Epoxy model for a fixed title row. The view is inflated from the layout returned by
 * getDefaultLayout, and binding sets no variables. handlePostBind reports each bind and its
 * position to the bound listener. onVisibilityStateChanged reports to the visibility listener
 * before the base model handles the change. Equality ignores which listener object is set, so
 * diffing sees two rows with the same id as unchanged even after a listener is swapped.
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

/**
 * Binds the subscription_dialog_recommended_title layout, which takes no data variables. Two
 * instances differ only in base-model state and in which listeners are present.
 */
public class SubscriptionDialogRecommendedTitleBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SubscriptionDialogRecommendedTitleBindingModelBuilder {
  /**
   * Read only in handlePostBind; when null, no one is told about binds.
   */
  private OnModelBoundListener<SubscriptionDialogRecommendedTitleBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Read only in onVisibilityStateChanged; when null, visibility changes go only to the base
   * model.
   */
  private OnModelVisibilityStateChangedListener<SubscriptionDialogRecommendedTitleBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public SubscriptionDialogRecommendedTitleBindingModel_() {
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object, final int position) {
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(DataBindingHolder object) {
    // Only the base unbind runs; this model leaves nothing of its own on the view to clear.
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The listener hears the change first, and then the base model handles it.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SubscriptionDialogRecommendedTitleBindingModel_ id(long id) {
    // Returns this model's own type, so calls can be chained with this class's other methods.
    super.id(id);
    return this;
  }

  @Override
  public SubscriptionDialogRecommendedTitleBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // The layout has no variables.
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type gets the full variable setup. A previous model of this type
    // needs nothing, because there are no variables that could differ.
    if (!(previousModel instanceof SubscriptionDialogRecommendedTitleBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SubscriptionDialogRecommendedTitleBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SubscriptionDialogRecommendedTitleBindingModel_ that = (SubscriptionDialogRecommendedTitleBindingModel_) o;
    // Two models with different listener objects still count as equal when both have one, or both
    // lack one.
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
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // The two presence bits end up multiplied by different powers of 31. With only the bound
    // listener set, it adds 31^3 = 29791; with only the visibility listener set, it adds 31. So
    // the two cases hash differently.
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    return result;
  }

  @Override
  public String toString() {
    // Shows no fields of its own, only the base model's text after the empty braces.
    return "SubscriptionDialogRecommendedTitleBindingModel_{"
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The data-binding base model inflates this layout and binds it for the row.
    return R.layout.subscription_dialog_recommended_title;
  }
}
