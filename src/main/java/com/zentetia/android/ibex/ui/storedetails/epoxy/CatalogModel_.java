/*
 * An Epoxy model for one store catalog entry that extends CatalogModel with chainable setters for
 * label, image URL, validity, read state and click listener, plus optional bound and visibility
 * callbacks. Each setter calls onMutation before writing its field. The class also supplies the
 * holder factory and the default layout. equals and hashCode compare the data fields by value but
 * compare listeners only by whether they are set, so Epoxy's diffing sees a change when a listener
 * is added or removed, not when one listener is swapped for another.
 */
package com.zentetia.android.ibex.ui.storedetails.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.utils.DurationState;

public class CatalogModel_ extends CatalogModel
    implements GeneratedModel<CatalogModel.Holder> {
  /**
   * Notified from handlePostBind with this model, the holder and the adapter position; while null,
   * binding notifies no one.
   */
  private OnModelBoundListener<CatalogModel_, CatalogModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CatalogModel_, CatalogModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(CatalogModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(CatalogModel.Holder object) {
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CatalogModel.Holder object) {
    // The visibility listener is told of the new state before the superclass handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CatalogModel.Holder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public CatalogModel_ label(String label) {
    // onMutation runs before each write so Epoxy can reject changes to a model that is already
    // part of a controller's built list.
    onMutation();
    this.label = label;
    return this;
  }

  public CatalogModel_ imageUrl(String imageUrl) {
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public CatalogModel_ validity(DurationState validity) {
    onMutation();
    this.validity = validity;
    return this;
  }

  public CatalogModel_ isRead(boolean isRead) {
    onMutation();
    this.isRead = isRead;
    return this;
  }

  public CatalogModel_ clickListener(OnModelClickListener<CatalogModel_, CatalogModel.Holder> clickListener) {
    onMutation();
    // Null clears the listener; otherwise it is wrapped so the field holds a view click listener
    // that passes this model and holder to the caller's listener.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Both id overrides only narrow the return type so id can be chained with the setters above.
   */
  @Override
  public CatalogModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CatalogModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected CatalogModel.Holder createNewHolder(ViewParent parent) {
    // A fresh empty holder is returned; the parent view is not used.
    return new CatalogModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.store_details_catalog_layout;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CatalogModel_)) return false;
    // Base-model state is compared first, then this class's fields.
    if (!super.equals(o)) return false;
    CatalogModel_ that = (CatalogModel_) o;
    // Listeners count only by presence: two models with different non-null listeners compare equal
    // here.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (label != null ? !label.equals(that.label) : that.label != null) {
      return false;
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    if (validity != null ? !validity.equals(that.validity) : that.validity != null) {
      return false;
    }
    if (isRead != that.isRead) {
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
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // The constant zero terms only multiply the running value by 31 and add nothing of their own.
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (validity != null ? validity.hashCode() : 0);
    result = 31 * result + (isRead ? 1 : 0);
    // Presence-only, matching how equals treats the click listener.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CatalogModel_{" +
        "label=" + label +
        ", imageUrl=" + imageUrl +
        ", validity=" + validity +
        ", isRead=" + isRead +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }

  /**
   * No pre-bind work is done for this model.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, CatalogModel.Holder object,
      final int position) {
  }
}
