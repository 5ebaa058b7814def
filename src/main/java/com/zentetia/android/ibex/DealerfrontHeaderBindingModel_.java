/*
 * Models a header row in an Epoxy list that binds a header string, a text string and a click
 * listener into the dealerfront_header layout. Callers set values through the chained setters,
 * each of which calls onMutation before storing the value. On bind, Epoxy calls
 * setDataBindingVariables: either the full version, which writes all three values, or the diff
 * version, which writes only values that changed from the previous model. equals and hashCode
 * compare the two strings by value but listeners only by presence, which governs when Epoxy treats
 * a row as changed.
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

public class DealerfrontHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, DealerfrontHeaderBindingModelBuilder {
  private OnModelBoundListener<DealerfrontHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DealerfrontHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Either string may be null, and null is handed to the binding as is.
   */
  private String header;

  private String text;

  /**
   * Holds the caller's model click listener adapted to a plain view listener, or null when none is
   * set.
   */
  private View.OnClickListener clickListener;

  public DealerfrontHeaderBindingModel_() {
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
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
      final DataBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DealerfrontHeaderBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DealerfrontHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation comes before the assignment so Epoxy can reject a change to a model already
    // handed to a controller.
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DealerfrontHeaderBindingModel_ header(String header) {
    onMutation();
    this.header = header;
    return this;
  }

  @Override
  public DealerfrontHeaderBindingModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public DealerfrontHeaderBindingModel_ clickListener(
      final OnModelClickListener<DealerfrontHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    onMutation();
    // A null listener clears the field rather than being wrapped. A non-null one is wrapped so a
    // view click reaches the caller together with this model.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public DealerfrontHeaderBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public DealerfrontHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public DealerfrontHeaderBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Writes all three values unconditionally. Epoxy uses this path for a first bind or when no
    // comparable previous model exists.
    binding.setVariable(7, header);
    binding.setVariable(18, text);
    binding.setVariable(3, clickListener);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof DealerfrontHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    DealerfrontHeaderBindingModel_ that = (DealerfrontHeaderBindingModel_) previousModel;
    // Each string is rewritten only if it differs from the previous model's. For example, going
    // from header "Dealers", text "Near" to header "Dealers", text "All" rewrites only the text.
    if ((header != null ? !header.equals(that.header) : that.header != null)) {
      binding.setVariable(7, header);
    }
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      binding.setVariable(18, text);
    }
    // The click listener is rewritten only when it goes from null to set or back. A new non-null
    // listener that replaces an old one leaves the bound listener in place.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(3, clickListener);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DealerfrontHeaderBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DealerfrontHeaderBindingModel_ that = (DealerfrontHeaderBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Strings are compared with equals, with two nulls counting as a match. Changing the header or
    // the text therefore makes the rows differ.
    if (header != null ? !header.equals(that.header) : that.header != null) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    // As with the other listeners, only presence counts, so two rows with different click handlers
    // are equal.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + (header != null ? header.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    // Adds 0 or 1 for the click listener, in line with equals comparing only whether it is null.
    result = 31 * result + (clickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Prints both strings and the wrapped listener, followed by the base model's own description.
    return "DealerfrontHeaderBindingModel_{"
        + "header=" + header
        + ", text=" + text
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.dealerfront_header;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
  }

}
