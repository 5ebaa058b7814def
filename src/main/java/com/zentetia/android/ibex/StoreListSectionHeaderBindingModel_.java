/*
 * Describes one Epoxy list row that inflates the store_list_section_header layout and binds a
 * single string into it. Callers chain the id and text setters, each returning this. Epoxy then
 * binds the row fully, or only changed values when the previous model at that position is the same
 * type. Unlike the listener fields, the text is compared by content in equals, hashCode and the
 * diff bind, so a new string alone makes the row count as changed.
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

public class StoreListSectionHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, StoreListSectionHeaderBindingModelBuilder {
  /**
   * When non-null, handlePostBind calls it with this model, the holder and the position. Only its
   * presence affects equality.
   */
  private OnModelBoundListener<StoreListSectionHeaderBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StoreListSectionHeaderBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Header text pushed into binding variable 18; null is passed through as is.
   */
  private String text;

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
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The listener is told first; the base class then handles the same state.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StoreListSectionHeaderBindingModel_ text(String text) {
    // Lets the Epoxy base class check, before the assignment, whether this model may still be
    // changed.
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public StoreListSectionHeaderBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public StoreListSectionHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Full bind: the current text, even null, always goes into variable 18.
    binding.setVariable(18, text);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof StoreListSectionHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    StoreListSectionHeaderBindingModel_ that = (StoreListSectionHeaderBindingModel_) previousModel;
    // Null-safe content comparison. Previous "Nearby" and new "Nearby" skip the call. Previous
    // null and new "A", or "A" and then null, both rebind variable 18.
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      binding.setVariable(18, text);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StoreListSectionHeaderBindingModel_)) {
      return false;
    }
    // A difference found by the base EpoxyModel comparison ends the check before any field is
    // looked at.
    if (!super.equals(o)) {
      return false;
    }
    StoreListSectionHeaderBindingModel_ that = (StoreListSectionHeaderBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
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
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // reserved slot, always 0
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // reserved slot, always 0
    result = 31 * result + 0;
    // The text adds its own hash, or 0 when null, after the two listener flags and their fixed
    // zero slots.
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StoreListSectionHeaderBindingModel_{"
        + "text=" + text
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.store_list_section_header;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object, final int position) {
  }
}
