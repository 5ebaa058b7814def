/*
 * Epoxy model that shows one string in the search result header layout through data binding, and
 * passes bind, unbind and visibility callbacks on to optional listeners. The text setter calls
 * onMutation before it stores the value, so Epoxy's mutation check runs first. The two
 * setDataBindingVariables overloads write the same binding variable: one on a full bind, the other
 * only when the text differs from the previous model's. equals and hashCode look only at whether
 * each listener is present, not at which instance it is, so models that differ only in listener
 * objects count as equal when Epoxy diffs them.
 */
package com.norvera.android.norvera;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.garneLor.garneLor.R;

/**
 * Generated file. Do not modify! 
 */
public class SearchResultHeaderBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Each listener field is optional, and every callback below checks it for null before calling
   * it.
   */
  private OnModelBoundListener<SearchResultHeaderBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SearchResultHeaderBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SearchResultHeaderBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SearchResultHeaderBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * The value written to the layout; null is allowed, and the comparisons below treat two nulls as
   * equal.
   */
  private String text;

  /**
   * Nothing needs preparing before a bind, so this required override does no work.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingHolder dataBindingHolder, final int position) {
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // Runs after Epoxy has bound the model, and passes the adapter position the bind used.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base class unbinds first, so the listener is only told after that cleanup has finished.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder object) {
    // The listener hears the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public SearchResultHeaderBindingModel_ text(String text) {
    // Called before the field changes so Epoxy can check the mutation while the model still holds
    // its old value.
    onMutation();
    this.text = text;
    return this;
  }

  public SearchResultHeaderBindingModel_ id(long id) {
    // Overridden only so the call returns this type, which keeps a chain of setters typed as this
    // model.
    super.id(id);
    return this;
  }

  public SearchResultHeaderBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.search_result_header;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // The integer is the data binding variable id for this value; the diff-aware overload below
    // uses the same id, so both must change together.
    binding.setVariable(15, text);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type holds no text to compare against, so every variable is
    // written.
    if (!(previousModel instanceof SearchResultHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    SearchResultHeaderBindingModel_ that = (SearchResultHeaderBindingModel_) previousModel;
    // Null-safe comparison. If the previous text is "Milk" and the new text is "Milk", nothing is
    // written; "Milk" to null writes null; null to null writes nothing.
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      binding.setVariable(15, text);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SearchResultHeaderBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchResultHeaderBindingModel_ that = (SearchResultHeaderBindingModel_) o;
    // Only presence is compared, so two models with different listener instances can still be
    // equal.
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
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 according to presence, which matches how equals compares them.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchResultHeaderBindingModel_{"
        + "text=" + text
        + "}"
        + super.toString();
  }
}
