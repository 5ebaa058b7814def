/*
 * Describes one item in an Epoxy data-binding list that inflates the loader layout and binds no
 * variables. The setters for id, span size and the bound listener return this same model, so calls
 * can be chained. The bound listener is called after each bind through handlePostBind, and a
 * visibility-state listener, when present, runs before the base class handling. equals and
 * hashCode look at listeners only by whether they are null.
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

public class LoaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, LoaderBindingModelBuilder {
  /**
   * Set through onBind; null means no callback after binding.
   */
  private OnModelBoundListener<LoaderBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LoaderBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // Does nothing when no listener was set; otherwise the listener receives this model, the
    // holder and the adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  public LoaderBindingModel_ onBind(
      OnModelBoundListener<LoaderBindingModel_, DataBindingHolder> listener) {
    // Lets the base class check whether this model may still be changed before the field is
    // replaced.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingHolder object) {
    // The listener is told first, then the base class handles the same state.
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

  @Override
  public LoaderBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public LoaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public LoaderBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare, so the full bind path runs;
    // with one, there are no variables to update and nothing is done.
    if (!(previousModel instanceof LoaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    LoaderBindingModel_ that = (LoaderBindingModel_) previousModel;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LoaderBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoaderBindingModel_ that = (LoaderBindingModel_) o;
    // Listeners count only by presence: one null and one set makes the models differ, while two
    // different non-null listeners still compare equal.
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
    // Each listener adds 1 when set; with a super hash of 0 and only the bound listener set, the
    // steps give 1, 31, 961 and 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot that is always 0
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot that is always 0
    result = 31 * result + 0;
    return result;
  }

  @Override
  public String toString() {
    // With no bindable fields the braces stay empty, and the base description follows them.
    return "LoaderBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.loader;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final DataBindingHolder object,
      final int position) {
  }
}
