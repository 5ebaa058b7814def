/*
 * Supplies an Epoxy list model for the top-anchor layout that carries no data of its own, so
 * binding sets no variables. Equality and hashing rest on the base model plus whether each of the
 * two optional listeners is present. handlePostBind forwards to the bound listener, and
 * visibility-state changes reach their listener before the base model handles them. The id
 * overloads return this concrete type so calls can be chained.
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

public class EpoxyRvTopAnchorBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, EpoxyRvTopAnchorBindingModelBuilder {
  /**
   * Stays null unless assigned; only whether it is null counts in equals and hashCode, never which
   * listener it is.
   */
  private OnModelBoundListener<EpoxyRvTopAnchorBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EpoxyRvTopAnchorBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // With no listener registered, the post-bind step does nothing.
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
    // The listener is told about the new state before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EpoxyRvTopAnchorBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public EpoxyRvTopAnchorBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type has no fields to compare, so the full bind runs instead;
    // with no variables in this layout, both paths leave the binding untouched.
    if (!(previousModel instanceof EpoxyRvTopAnchorBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    EpoxyRvTopAnchorBindingModel_ that = (EpoxyRvTopAnchorBindingModel_) previousModel;
  }

  /**
   * The layout declares no binding variables, so a full bind sets nothing.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EpoxyRvTopAnchorBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EpoxyRvTopAnchorBindingModel_ that = (EpoxyRvTopAnchorBindingModel_) o;
    // Listeners are compared by presence only, so two models that each hold a different listener
    // still count as equal.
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
    // Presence flags are mixed into the base hash; with a base hash of 0 and only the bound
    // listener set, result runs 1, 31, 961, 29791.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result;
    return result;
  }

  @Override
  public String toString() {
    // There are no fields of its own to print, so the braces stay empty and the base description
    // follows.
    return "EpoxyRvTopAnchorBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated when no other layout is chosen for this model.
    return R.layout.epoxy_rv_top_anchor;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
  }
}
