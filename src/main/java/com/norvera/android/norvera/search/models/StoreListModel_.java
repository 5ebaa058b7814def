/*
 * Adds chainable setters, bind/unbind and visibility callbacks, and value equality to the
 * store-list model, so an Epoxy adapter can diff and render store rows. Each setter calls
 * onMutation() before writing a field inherited from StoreListModel and returns this, so calls can
 * be chained. Each of the four optional listener fields is invoked only when it is non-null,
 * alongside the parent's own lifecycle handling. equals and hashCode compare title, logo, color
 * and checked state by value but listeners only by presence, and Epoxy uses that equality to
 * decide whether a row's content changed.
 */
package com.norvera.android.norvera.search.models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.garneLor.garneLor.R;

public class StoreListModel_ extends StoreListModel
    implements GeneratedModel<StoreListModel.Holder>
{
  /**
   * Optional lifecycle callbacks; null means no callback, and equality only looks at whether each
   * one is set, not which instance it is.
   */
  private OnModelBoundListener<StoreListModel_, StoreListModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StoreListModel_, StoreListModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StoreListModel_, StoreListModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StoreListModel_, StoreListModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StoreListModel.Holder dataBindingHolder,
      final int position) {
  }

  @Override
  protected StoreListModel.Holder createNewHolder(ViewParent parent) {
    return new StoreListModel.Holder();
  }

  @Override
  public void handlePostBind(final StoreListModel.Holder object, int position) {
    // The bound listener fires after the holder is bound and receives the adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(StoreListModel.Holder object) {
    // The parent's unbind runs first, so the listener sees the holder after the parent's own
    // unbind work is done.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, StoreListModel.Holder object) {
    // Unlike unbind, the listener is told before the parent handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, StoreListModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public StoreListModel_ title(String title) {
    // onMutation() runs before every field write so Epoxy can check that the model is not changed
    // after it has been handed to the adapter.
    onMutation();
    this.title = title;
    return this;
  }

  public StoreListModel_ logo(String logo) {
    onMutation();
    this.logo = logo;
    return this;
  }

  public StoreListModel_ brandColor(int brandColor) {
    onMutation();
    this.brandColor = brandColor;
    return this;
  }

  public StoreListModel_ isChecked(boolean isChecked) {
    onMutation();
    this.isChecked = isChecked;
    return this;
  }

  /**
   * Only the presence of a click listener affects equals and hashCode, so replacing one non-null
   * listener with another leaves the model equal and Epoxy may skip rebinding the row.
   */
  public StoreListModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Every instance inflates this one layout unless a different layout is set through the parent.
    return R.layout.store_list_element_layout;
  }

  @Override
  public StoreListModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StoreListModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StoreListModel_)) {
      return false;
    }
    // The parent's equality checks must pass before any field here is compared.
    if (!super.equals(o)) {
      return false;
    }
    StoreListModel_ that = (StoreListModel_) o;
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
    // Null-safe comparison: two null titles are equal, while null against non-null is not.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (logo != null ? !logo.equals(that.logo) : that.logo != null) {
      return false;
    }
    if (brandColor != that.brandColor) {
      return false;
    }
    if (isChecked != that.isChecked) {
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
    // Each field folds in with the usual multiply-by-31 step, and listeners add 1 or 0 so the hash
    // stays consistent with equals; for example, two models differing only in which non-null click
    // listener they hold both add 1 in the last step and hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (logo != null ? logo.hashCode() : 0);
    result = 31 * result + brandColor;
    result = 31 * result + (isChecked ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints this model's fields first, then appends the parent's string.
    return "StoreListModel_{"
        + "title=" + title
        + ", logo=" + logo
        + ", brandColor=" + brandColor
        + ", isChecked=" + isChecked
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
