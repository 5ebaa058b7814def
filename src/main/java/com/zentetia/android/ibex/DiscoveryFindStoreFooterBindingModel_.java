/*
 * Describes a footer row whose only content is a click listener: the chainable clickListener
 * setter stores it, and binding hands it to the discovery_find_store_footer layout as data-binding
 * variable slot 3. A bind either sets the listener outright or, given the previously bound model,
 * sets it only when its presence changed. After binding, an optional bound listener is notified.
 * Both equals and hashCode treat every listener, including the click listener, by whether it is
 * null rather than by which object it is.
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

public class DiscoveryFindStoreFooterBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, DiscoveryFindStoreFooterBindingModelBuilder {
  private OnModelBoundListener<DiscoveryFindStoreFooterBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DiscoveryFindStoreFooterBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * The handler bound into the footer layout. Only its nullness takes part in the rebind check,
   * equals and hashCode.
   */
  private View.OnClickListener clickListener;

  @Override
  public void handlePreBind(EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
  }

  /**
   * Runs after the variables are bound, so a bound listener sees the footer already wired at the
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
   * Notifies the optional listener first, then passes the same state to the base class.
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
  public DiscoveryFindStoreFooterBindingModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Calls the base id setter but returns this concrete type, so chained calls keep access to
   * clickListener.
   */
  @Override
  public DiscoveryFindStoreFooterBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public DiscoveryFindStoreFooterBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public DiscoveryFindStoreFooterBindingModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    binding.setVariable(3, clickListener);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof DiscoveryFindStoreFooterBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    DiscoveryFindStoreFooterBindingModel_ that = (DiscoveryFindStoreFooterBindingModel_) previousModel;
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(3, clickListener);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DiscoveryFindStoreFooterBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DiscoveryFindStoreFooterBindingModel_ that = (DiscoveryFindStoreFooterBindingModel_) o;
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
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot for a listener this model does not have
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot for a listener this model does not have
    result = 31 * result + 0;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DiscoveryFindStoreFooterBindingModel_{"
        + "clickListener=" + clickListener
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.discovery_find_store_footer;
  }
}
