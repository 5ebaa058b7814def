/*
 * Describes one Epoxy list row that inflates discovery_messageview_stub through data binding. The
 * row holds a message, left and right button texts, the leftBtnIsVisible flag and a click handler
 * per button. Chained setters call onMutation and then store each value. Epoxy later writes these
 * values into the binding, either all at once or, given a previous model of this type, only those
 * that differ. Texts and the flag count by value but listeners only by presence, in equals,
 * hashCode and the partial bind alike, so a changed string rebinds the row while a swapped
 * non-null handler does not.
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

public class DiscoveryMessageviewStubBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Optional bound callback, set through onBind and fired from handlePostBind; null means no
   * callback.
   */
  private OnModelBoundListener<DiscoveryMessageviewStubBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * The unbound and visibility callbacks are checked for null before each use, so an unset one
   * simply skips that notification.
   */
  private OnModelUnboundListener<DiscoveryMessageviewStubBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DiscoveryMessageviewStubBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DiscoveryMessageviewStubBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Written to the binding as a boolean; it stays false until a caller sets it.
   */
  private boolean leftBtnIsVisible;

  /**
   * Button texts and the message may be null; every comparison below treats two nulls as equal and
   * null against any string as different.
   */
  private String rightBtnText;

  private String leftBtnText;

  private String message;

  /**
   * Wrapped caller listener for the left button, or null; like rightClickListener it is compared
   * only by presence.
   */
  private View.OnClickListener leftClickListener;

  private View.OnClickListener rightClickListener;

  public DiscoveryMessageviewStubBindingModel_() {
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Runs after the binding variables for this position have been written.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  public DiscoveryMessageviewStubBindingModel_ onBind(
      OnModelBoundListener<DiscoveryMessageviewStubBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // Must come before the assignment so Epoxy can reject the change once this model is in a built
    // model list.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // The superclass cleanup runs first; the unbound callback is told afterwards.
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

  /**
   * Every setter in this class keeps the same order: onMutation, then store, then return this for
   * chaining.
   */
  public DiscoveryMessageviewStubBindingModel_ leftBtnIsVisible(boolean leftBtnIsVisible) {
    onMutation();
    this.leftBtnIsVisible = leftBtnIsVisible;
    return this;
  }

  public DiscoveryMessageviewStubBindingModel_ rightBtnText(String rightBtnText) {
    onMutation();
    this.rightBtnText = rightBtnText;
    return this;
  }

  public DiscoveryMessageviewStubBindingModel_ leftBtnText(String leftBtnText) {
    onMutation();
    this.leftBtnText = leftBtnText;
    return this;
  }

  public DiscoveryMessageviewStubBindingModel_ message(String message) {
    onMutation();
    this.message = message;
    return this;
  }

  public DiscoveryMessageviewStubBindingModel_ leftClickListener(
      OnModelClickListener<DiscoveryMessageviewStubBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // Null clears the handler, making this model unequal to one that has a left handler.
    if (listener == null) {
      this.leftClickListener = null;
    } else {
      // Wrapping turns the model-level listener into a View.OnClickListener the layout can use,
      // with Epoxy resolving model and position at click time.
      this.leftClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  public DiscoveryMessageviewStubBindingModel_ rightClickListener(
      OnModelClickListener<DiscoveryMessageviewStubBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    if (listener == null) {
      this.rightClickListener = null;
    } else {
      this.rightClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public DiscoveryMessageviewStubBindingModel_ id(long id) {
    // Returns this subtype so id fits in a setter chain without a cast.
    super.id(id);
    return this;
  }

  @Override
  public DiscoveryMessageviewStubBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  // Variable ids from the generated data binding class
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A full bind writes all six values, nulls included, so text and handlers left on a recycled
    // view by another row are overwritten; the ids must stay in step with the overload below.
    binding.setVariable(6, leftBtnIsVisible);
    binding.setVariable(11, rightBtnText);
    binding.setVariable(7, leftBtnText);
    binding.setVariable(9, message);
    binding.setVariable(8, leftClickListener);
    binding.setVariable(12, rightClickListener);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so every variable is
    // written.
    if (!(previousModel instanceof DiscoveryMessageviewStubBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    DiscoveryMessageviewStubBindingModel_ that = (DiscoveryMessageviewStubBindingModel_) previousModel;
    // Each value is written only if it differs from the previous model's. Example: previous
    // message "A" and new message "B" writes only the message, while a rightBtnText that is null
    // in both writes nothing for it.
    if (leftBtnIsVisible != that.leftBtnIsVisible) {
      binding.setVariable(6, leftBtnIsVisible);
    }
    // Null-safe comparison: when this text is null it differs only if the old one is non-null,
    // otherwise String.equals decides.
    if ((rightBtnText != null) ? !rightBtnText.equals(that.rightBtnText) : that.rightBtnText != null) {
      binding.setVariable(11, rightBtnText);
    }
    if ((leftBtnText != null) ? !leftBtnText.equals(that.leftBtnText) : that.leftBtnText != null) {
      binding.setVariable(7, leftBtnText);
    }
    if ((message != null) ? !message.equals(that.message) : that.message != null) {
      binding.setVariable(9, message);
    }
    // Listeners are rewritten only when they switch between absent and present, matching equals.
    if ((leftClickListener == null) != (that.leftClickListener == null)) {
      binding.setVariable(8, leftClickListener);
    }
    if ((rightClickListener == null) != (that.rightClickListener == null)) {
      binding.setVariable(12, rightClickListener);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DiscoveryMessageviewStubBindingModel_)) return false;
    // The superclass compares the base state (id, view type, shown flag) before the per-field
    // checks.
    if (!super.equals(o)) return false;
    DiscoveryMessageviewStubBindingModel_ that = (DiscoveryMessageviewStubBindingModel_) o;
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
    // The flag and the strings are compared by value, so editing any text makes the models unequal
    // and Epoxy rebinds the row.
    if (leftBtnIsVisible != that.leftBtnIsVisible) {
      return false;
    }
    if ((rightBtnText != null) ? !rightBtnText.equals(that.rightBtnText) : that.rightBtnText != null) {
      return false;
    }
    if ((leftBtnText != null) ? !leftBtnText.equals(that.leftBtnText) : that.leftBtnText != null) {
      return false;
    }
    if ((message != null) ? !message.equals(that.message) : that.message != null) {
      return false;
    }
    // Listeners count only by presence, so fresh lambda instances on each build do not break
    // equality.
    if ((leftClickListener == null) != (that.leftClickListener == null)) {
      return false;
    }
    if ((rightClickListener == null) != (that.rightClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Flags add 1 or 0 and strings add their String.hashCode, or 0 when null. For example, message
    // "A" adds 65 at its step, and that is then multiplied by 31 twice more by the listener steps.
    result = 31 * result + (leftBtnIsVisible ? 1 : 0);
    result = 31 * result + (rightBtnText != null ? rightBtnText.hashCode() : 0);
    result = 31 * result + (leftBtnText != null ? leftBtnText.hashCode() : 0);
    result = 31 * result + (message != null ? message.hashCode() : 0);
    result = 31 * result + (leftClickListener != null ? 1 : 0);
    result = 31 * result + (rightClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists all six fields, with listeners printed through their own toString, then appends the
    // base model's description.
    return "DiscoveryMessageviewStubBindingModel_{"
        + "leftBtnIsVisible=" + leftBtnIsVisible
        + ", rightBtnText=" + rightBtnText
        + ", leftBtnText=" + leftBtnText
        + ", message=" + message
        + ", leftClickListener=" + leftClickListener
        + ", rightClickListener=" + rightClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The binding for this layout must accept every variable id written in
    // setDataBindingVariables.
    return R.layout.discovery_messageview_stub;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
  }
}
