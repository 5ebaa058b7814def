/*
 * Describes one header row for an Epoxy list, inflated from the popular_offer_header layout and
 * filled through data binding with a single click listener. Callers configure it with chaining
 * setters that each run onMutation before changing state. The base model then binds it through
 * setDataBindingVariables, which writes the listener into binding slot 2: in full, or, when the
 * view's previous model is of this type, only if the listener's presence changed. equals and
 * hashCode look at each listener only for whether it is set, and the row diffing relies on that to
 * decide whether a row changed. Optional lifecycle listeners are called around bind, unbind and
 * visibility events.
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

public class PopularOfferHeaderBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Optional hooks for bind, unbind and visibility events. Each hook is skipped while null, and
   * equality checks only whether each one is set, not which instance it holds.
   */
  private OnModelBoundListener<PopularOfferHeaderBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PopularOfferHeaderBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PopularOfferHeaderBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PopularOfferHeaderBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Held already wrapped as a View.OnClickListener so it can be handed to the layout as is; null
   * means the row has no click handling.
   */
  private View.OnClickListener clickListener;

  public PopularOfferHeaderBindingModel_() {
  }

  /**
   * Satisfies the base id signature but routes through id_3, so both entry points set the same id
   * on the base model.
   */
  @Override
  public EpoxyModel id(long id) {
    id_3(id);return this;}

  @Override
  public void handlePostBind(final DataBindingHolder holder, final int position) {
    // Runs once the row is bound at the given position; does nothing unless a bound listener was
    // set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base unbind runs first and only then is the listener told, so the listener sees the
    // holder after the base class has finished with it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    // Here the listener is notified before the base handler, the reverse of the order used in
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public PopularOfferHeaderBindingModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PopularOfferHeaderBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    // Chaining setter; passing null removes the listener.
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public PopularOfferHeaderBindingModel_ clickListener(
      OnModelClickListener<PopularOfferHeaderBindingModel_, DataBindingHolder> clickListener) {
    // Wraps the model-aware listener so that a view click is forwarded to it along with this
    // model; passing null clears the stored listener.
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public PopularOfferHeaderBindingModel_ id_3(long id) {
    super.id(id);
    return this;
  }

  /**
   * Chaining form of spanSizeOverride that returns this type instead of the base type.
   */
  public PopularOfferHeaderBindingModel_ spanSizeOverride_2(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Full bind, used when there is no comparable previous model: writes the listener into binding
    // variable slot 2.
    binding.setVariable(2, clickListener);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of any other type gives nothing to compare against, so everything is bound
    // in full.
    if (!(previousModel instanceof PopularOfferHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    PopularOfferHeaderBindingModel_ that = (PopularOfferHeaderBindingModel_) previousModel;
    // Only a change in whether a listener is set causes a rebind. Swapping one non-null listener
    // for another leaves slot 2 untouched, which matches equals, since equals also checks only
    // presence.
    if (!(this.clickListener == null) != !(that.clickListener == null)) {
      binding.setVariable(2, clickListener);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PopularOfferHeaderBindingModel_)) return false;
    // The base model's equality must hold before this class's own fields are compared.
    if (!super.equals(o)) return false;

    PopularOfferHeaderBindingModel_ that = (PopularOfferHeaderBindingModel_) o;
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
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds presence flags into the base hash with factor 31. With only the click listener set and
    // base hash h, the result is 28629151*h + 1 (31 to the fifth power times h, plus 1), with int
    // overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists this model's field and then appends the base model's own text.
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
   * Nothing happens before binding; all view state is applied in setDataBindingVariables.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
  }
}
