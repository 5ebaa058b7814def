/*
 * Supplies an Epoxy list model that binds a title, a description and a click listener into the
 * search-title layout. Each setter calls onMutation before writing its field. A full bind pushes
 * all three values into the data binding; a rebind over a previous model of the same class pushes
 * only those that changed. equals, hashCode and toString cover the same fields, counting listeners
 * only by whether they are set.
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

public class IncitoSearchTitleLayoutBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  private OnModelBoundListener<IncitoSearchTitleLayoutBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<IncitoSearchTitleLayoutBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Plain text values; null is allowed and is compared null-safely both on rebind and in equals.
   */
  private String title;

  private String description;

  /**
   * Held as a plain View listener so data binding can attach it to a view; the clickListener
   * setter builds it from the model-aware form.
   */
  private View.OnClickListener clickListener;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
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
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public IncitoSearchTitleLayoutBindingModel_ title(String title) {
    // onMutation runs before the write so the base model can check that changes are still allowed.
    onMutation();
    this.title = title;
    return this;
  }

  public IncitoSearchTitleLayoutBindingModel_ description(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  public IncitoSearchTitleLayoutBindingModel_ clickListener(
      OnModelClickListener<IncitoSearchTitleLayoutBindingModel_, DataBindingHolder> clickListener) {
    onMutation();
    // Null clears the listener; otherwise the model-aware listener is wrapped so that a plain view
    // click reaches it with this model and its holder.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<IncitoSearchTitleLayoutBindingModel_, DataBindingHolder>(clickListener);
    }
    return this;
  }

  @Override
  public IncitoSearchTitleLayoutBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public IncitoSearchTitleLayoutBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // The numbers are binding variable ids; the partial rebind must use the same id for each
    // field.
    binding.setVariable(19, title);
    binding.setVariable(5, description);
    binding.setVariable(3, clickListener);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof IncitoSearchTitleLayoutBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    IncitoSearchTitleLayoutBindingModel_ that = (IncitoSearchTitleLayoutBindingModel_) previousModel;
    // The variable is re-set only if the value differs: old "A" and new "A" is skipped, while old
    // "A" and new null sets it to null.
    if ((title != null) ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(19, title);
    }
    if ((description != null) ? !description.equals(that.description) : that.description != null) {
      binding.setVariable(5, description);
    }
    // The listener is re-set only when it switches between null and set, matching how equals
    // treats it.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(3, clickListener);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof IncitoSearchTitleLayoutBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    IncitoSearchTitleLayoutBindingModel_ that = (IncitoSearchTitleLayoutBindingModel_) o;
    // Listener fields count only by presence, so models with different listeners of the same kind
    // still compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Strings are compared null-safely: two nulls match, and a null never matches a non-null
    // value.
    if ((title != null) ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if ((description != null) ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With a base hash of 0, no listeners, title "a" (hash 97) and nothing else set, result stays
    // 0 through the listener steps, then becomes 97, 3007 and 93217.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click listener is printed through its own toString, so the output shows the wrapper
    // rather than the model-aware listener.
    return "IncitoSearchTitleLayoutBindingModel_{"
        + "title=" + title
        + ", description=" + description
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated when no other layout is chosen for this model.
    return R.layout.incito_search_title_layout;
  }
}
