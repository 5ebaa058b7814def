/*
 * Describes one list row that inflates the popular_offer_header layout and hands a single click
 * callback to it through data binding. The setters call onMutation, store the value and return
 * this model so calls can be chained. When the row is bound, setDataBindingVariables writes the
 * callback into the binding, and when a previous model is given it rewrites only what differs.
 * equals and hashCode check only whether each listener is set, which matches the rebinding rule.
 * The bound and visibility listeners run, when present, after binding and ahead of the base
 * visibility handling.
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

public class PopularOfferHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, PopularOfferHeaderBindingModelBuilder {
  /**
   * Runs from handlePostBind when non-null; equals and hashCode only note whether it is null.
   */
  private OnModelBoundListener<PopularOfferHeaderBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PopularOfferHeaderBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Holds the wrapped click callback that is written to binding variable id 3, where null is
   * passed on as is.
   */
  private View.OnClickListener clickListener;

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // The null check means a row with no bound listener does nothing after it is bound.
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
    // The model's own listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PopularOfferHeaderBindingModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PopularOfferHeaderBindingModel_, DataBindingHolder> listener) {
    // onMutation runs before the field changes, so Epoxy can check that a model is not altered
    // after it has been added to a controller.
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Set the callback to run when the view is clicked.
   *
   * @param clickListener A new callback for the view being clicked.
   */
  @Override
  public PopularOfferHeaderBindingModel_ clickListener(
      final OnModelClickListener<PopularOfferHeaderBindingModel_, DataBindingHolder> clickListener) {
    onMutation();
    // Null is stored without a wrapper, so the null check that equals, hashCode and rebinding use
    // follows the caller's argument.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      // The wrapper adapts the model-aware callback into the plain View.OnClickListener that the
      // binding variable takes.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public PopularOfferHeaderBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public PopularOfferHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Hands the callback to the base class and returns this concrete type so the chain keeps its
   * setters.
   */
  public PopularOfferHeaderBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A full bind always writes the current listener, null included, to variable id 3.
    binding.setVariable(3, clickListener);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare with, so every variable is set as
    // on a first bind.
    if (!(previousModel instanceof PopularOfferHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    PopularOfferHeaderBindingModel_ that = (PopularOfferHeaderBindingModel_) previousModel;
    // Rebinding happens only when the listener goes from set to unset or back; swapping one
    // non-null listener for another keeps the one already in the binding.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(3, clickListener);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PopularOfferHeaderBindingModel_)) {
      return false;
    }
    // The base class state is compared first, and then this class's fields.
    if (!super.equals(o)) {
      return false;
    }
    PopularOfferHeaderBindingModel_ that = (PopularOfferHeaderBindingModel_) o;
    // Listeners are compared only by whether they are null, in line with the rebinding check.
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
    // Each listener adds 1 when present and 0 when absent. With only clickListener set the result
    // is 31^5 × base + 1, that is 28629151 × base + 1, and int overflow wraps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // unused slot
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // unused slot
    result = 31 * result + 0;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base class's own string comes after the closing brace.
    return "PopularOfferHeaderBindingModel_{"
        + "clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.popular_offer_header;
  }

  /**
   * The body is empty, so nothing runs before the base class binds.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
  }
}
