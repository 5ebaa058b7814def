/*
 * Describes a row that inflates search_list_header and binds one string, text, to variable id 18.
 * The text setter calls onMutation and returns this model so calls can be chained. When a previous
 * model of the same class is given, setDataBindingVariables rewrites the text only when it differs
 * by value. equals and hashCode use the text's value but only whether each listener is set, so the
 * rebinding check and the diffing agree.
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

public class SearchListHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SearchListHeaderBindingModelBuilder {
  /**
   * Runs from handlePostBind when non-null; only its presence takes part in equals and hashCode.
   */
  private OnModelBoundListener<SearchListHeaderBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SearchListHeaderBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * May be null; it is compared with String.equals and written to binding variable id 18.
   */
  private String text;

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // With no bound listener, binding ends without a callback.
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
    // The model's listener is told before the base class handles the new state.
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
  public SearchListHeaderBindingModel_ text(String text) {
    // onMutation runs before the assignment so Epoxy can catch changes after the model has been
    // added.
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public SearchListHeaderBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Takes a string-like key in place of a numeric id and returns this type to satisfy the builder
   * interface.
   */
  public SearchListHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A full bind always writes the text, null included.
    binding.setVariable(18, text);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class cannot be diffed, so a full bind runs.
    if (!(previousModel instanceof SearchListHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    SearchListHeaderBindingModel_ that = (SearchListHeaderBindingModel_) previousModel;
    // Null-safe comparison: going from null to "Offers" or from "Deals" to "Offers" rewrites id
    // 18, while equal strings skip the write.
    if ((text == null) ? (that.text != null) : !text.equals(that.text)) {
      binding.setVariable(18, text);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchListHeaderBindingModel_)) {
      return false;
    }
    // The base class state is compared first, then the listeners and the text.
    if (!super.equals(o)) {
      return false;
    }
    SearchListHeaderBindingModel_ that = (SearchListHeaderBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((text == null) ? (that.text != null) : !text.equals(that.text)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // unused slot
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // unused slot
    result = 31 * result + 0;
    // Null text adds 0. Otherwise the string's hash is added after five multiplications by 31, and
    // int overflow wraps.
    result = 31 * result + ((text != null) ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchListHeaderBindingModel_{"
        + "text=" + text
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.search_list_header;
  }

  /**
   * The body is empty, so nothing runs before the base bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
  }
}
